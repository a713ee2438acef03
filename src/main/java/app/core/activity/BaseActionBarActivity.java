package app.core.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen whose action bar is a Toolbar of its layout; the toolbar's navigation click can be set.
 */
public class BaseActionBarActivity extends AppCompatActivity {

    private Toolbar actionBarToolbar;

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Kept because getSupportActionBar gives back an ActionBar, not the Toolbar the navigation
        // click needs.
        actionBarToolbar = toolbar;
    }

    /** Call after setSupportActionBar: the action bar sets its own navigation click there. */
    public void setNavigationClickListener(View.OnClickListener listener) {
        // Throws NullPointerException if setSupportActionBar has not been called with a toolbar
        // first.
        actionBarToolbar.setNavigationOnClickListener(listener);
    }
}
