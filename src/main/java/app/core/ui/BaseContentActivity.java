package app.core.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.R;
import app.core.activity.BaseActionBarActivity;

/**
 * A screen with a toolbar and a navigation drawer; its layout holds the drawer (content_holder).
 */
public class BaseContentActivity extends BaseActionBarActivity {

    public DrawerLayout drawerLayout;
    public View drawerView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up again on every setContentView; each is null if the layout lacks its id.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerView = findViewById(R.id.drawer_view);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs each time a toolbar is set; subclasses override setupToolbarNavigation to change
        // the button.
        setupToolbarNavigation();
    }

    /** What the toolbar's navigation button does: here, it opens the drawer. */
    public void setupToolbarNavigation() {
        // The fields are read at tap time, so setContentView must run before the first tap.
        setOnNavigationClickListener(view -> drawerLayout.openDrawer(drawerView));
    }

    public void setOnNavigationClickListener(View.OnClickListener listener) {
        setNavigationClickListener(listener);
    }
}
