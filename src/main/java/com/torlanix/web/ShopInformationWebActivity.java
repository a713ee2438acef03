package com.torlanix.web;

import android.view.ScaleGestureDetector;

import androidx.appcompat.app.ActionBar;

import app.core.StringIds;
import app.core.webview.page.BaseWebActivity;

/**
 * Web page for shop information whose title comes from the shop_information string.
 */
public class ShopInformationWebActivity extends BaseWebActivity {

    @Override
    public void setupActionBar() {
        // Only the custom action bar view is shown, so the title is set through
        // ActionBarTitleHelper.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBarTitleHelper.setTitle(getString(StringIds.shop_information), this);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // Empty. don't support this function in ShopInforamtionWebActivity
    }

    @Override
    public void onScale(ScaleGestureDetector scaleGestureDetector) {
        // Empty. don't support this function in ShopInforamtionWebActivity
    }

    @Override
    public void onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Empty. don't support this function in ShopInforamtionWebActivity
    }

}
