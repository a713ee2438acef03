package com.torlanix.web;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import app.core.R;

/**
 * Shows a title in the action bar's custom view (a TextView, made on first use), for screens that
 * show only the custom view.
 */
public final class ActionBarTitleHelper {

    private ActionBarTitleHelper() {
    }

    public static void setTitle(String title, AppCompatActivity activity) {
        // The activity must have a support action bar. Without one, the next line throws.
        ActionBar actionBar = activity.getSupportActionBar();
        View view = actionBar.getCustomView();
        // A TextView already set as the custom view is reused. Any other view is replaced.
        if (!(view instanceof TextView)) {
            // The themed context gives the title the action bar's theme.
            TextView titleView = new TextView(actionBar.getThemedContext());
            TextViewCompat.setTextAppearance(titleView, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            actionBar.setCustomView(titleView);
            view = titleView;
        }
        ((TextView) view).setText(title);
    }
}
