package com.torlanix.main;

import android.app.Activity;
import android.view.View;

import app.core.R;

/** The welcome page's offline status bar, shown while the shop cannot be reached. */
public class WelcomeOfflineView {

    public final View statusView;

    public WelcomeOfflineView(Activity activity) {
        // Call after the activity's content view is set. Otherwise the lookup finds nothing and
        // statusView is null.
        statusView = activity.findViewById(R.id.welcome_offline_status);
    }
}
