/*
 * Hosts a single WebViewWithControlsFragment, named by class in the launching intent, inside the
 * content frame. onCreate reads the target name and arguments, installs the toolbar with an empty
 * custom title, and adds a back-navigation button when opened from the shopping cart. It then sets
 * up cart mode and adds the fragment only on a fresh start, so a restored instance keeps its own
 * fragment. Back presses go first to the current fragment, and the options menu's refresh and
 * close actions reach the fragment and the activity. A layout listener hides the bottom navigation
 * while the keyboard is shown.
 */
package com.torlanix.web;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.CartModeHelper;
import app.core.IdIds;
import app.core.LayoutIds;
import app.core.activity.BaseActionBarActivity;
import app.core.base.common.BackHandlingFragment;
import app.core.common.util.route.FragmentReplacer;
import app.core.base.widget.menu.MenuActionListener;
import app.core.base.widget.menu.WebMenuHelper;
import app.core.web.Refreshable;
import app.core.web.WebViewWithControlsFragment;

public class WebViewContentActivity extends BaseActionBarActivity {

    /**
     * Created in onCreateOptionsMenu. A call to applyMenuState before that point finds menuHelper
     * null.
     */
    public WebMenuHelper menuHelper;

    public Toolbar toolbar;

    public void applyMenuState(boolean showButton, boolean showBadge) {
        // The middle flag is always passed as false.
        menuHelper.updateItems(showButton, false, showBadge);
    }

    /**
     * The navigation click goes through onBackPressed, so the fragment still gets the first chance
     * to consume back.
     */
    public void setupBackButton() {
        setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed(){
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(IdIds.content_frame);

        // The default back behavior runs when the fragment is not a BackHandlingFragment or its
        // handler returns false.
        if (!(currentFragment instanceof BackHandlingFragment) || !((BackHandlingFragment) currentFragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.content_holder);

        String targetName = getIntent().getStringExtra("com.torlanix.extra.targetName");
        Bundle targetArguments = getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
        // A missing arguments bundle becomes an empty one, so the cart flag lookup and fragment
        // creation below always get a non-null bundle.
        if (targetArguments == null) {
            targetArguments = new Bundle();
        }

        // Hide the bottom navigation view while the soft keyboard is shown.
        final View contentView = findViewById(IdIds.content_drawer_layout);
        final View navigationView = findViewById(IdIds.bottom_navigation_view);
        // Compares the content view's bottom edge across layout changes. A drop of more than 300
        // px counts as the keyboard opening, and a rise of more than 300 px counts as it closing;
        // smaller changes leave the bar as it is.
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //這邊是有下方menu的情況
                if((getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                {
                    // For example, a bottom moving from 1800 to 1000 is a drop of 800, so the bar
                    // is hidden.
                    if (oldBottom - bottom > 300) { //keyboard is open

                        navigationView.setVisibility(View.GONE);
                        // After the bar is hidden, the content view is re-measured and laid out
                        // again at its current size.
                        relayoutView(WebViewContentActivity.this, v);

                    } else if (bottom - oldBottom > 300) {
                        navigationView.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        //從購物車開啟
        boolean isFromShoppingCart = targetArguments.getBoolean("com.torlanix.extra.is.open.from.shopping.cart", false);

        toolbar = findViewById(IdIds.toolbar);
        this.setSupportActionBar(toolbar);
        // setSupportActionBar must come first, because setSmartView reads getSupportActionBar.
        setSmartView();

        if(isFromShoppingCart){
            setupBackButton();
        }

        CartModeHelper.INSTANCE.setup(this,isFromShoppingCart);

        // On recreation, the fragment manager restores the fragment itself, so adding one here
        // would create a second copy.
        if (savedInstanceState == null) {
            // targetName must name a fragment class. A null or unknown name makes instantiate
            // throw.
            Fragment targetFragment = Fragment.instantiate(this, targetName, targetArguments);

            // Any other fragment type stops the launch with a RuntimeException.
            if (!(targetFragment instanceof WebViewWithControlsFragment)) {
                throw new RuntimeException("必須是WebViewWithControlsFragment 才能使用該Activity");
            }

            FragmentReplacer fragmentReplacer = new FragmentReplacer();
            fragmentReplacer.fragment = targetFragment;
            fragmentReplacer.containerId = IdIds.content_frame;
            fragmentReplacer.replace(this);
        }
    }
    private void setSmartView() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ActionBarTitleHelper.setTitle("", this);
    }
    /**
     * Re-measures the content view at its current size and lays it out again.
     */
    public static void relayoutView(WebViewContentActivity activity, View contentView) {
        // EXACTLY specs built from the current measured size keep the view's size unchanged while
        // its children are measured again.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentView.getMeasuredWidth(),
                View.MeasureSpec.EXACTLY);

        int heightSpec = View.MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(),
                View.MeasureSpec.EXACTLY);

        contentView.measure(widthSpec, heightSpec);
        contentView.layout(contentView.getLeft(),
                contentView.getTop(),
                contentView.getRight(),
                contentView.getBottom());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Refresh reaches only a fragment that implements Refreshable; any other fragment is left
        // alone. Close finishes the activity.
        menuHelper = new WebMenuHelper(this, menu, new MenuActionListener() {
            @Override
            public void onRefresh() {
                Fragment fragment = WebViewContentActivity.this.getSupportFragmentManager()
                        .findFragmentById(IdIds.content_frame);
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }

            @Override
            public void onClose() {
                WebViewContentActivity.this.finish();
            }
        });
        // Returning true shows the menu.
        return true;
    }

}
