/*
 * On any dialog button click, hides the welcome page's offline status view when one exists.
 * INVISIBLE keeps the view's space in the layout, unlike GONE. A null offlineView is skipped
 * without error.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.WelcomePageActivity;
import com.torlanix.main.WelcomeOfflineView;

public class HideOfflineViewListener implements DialogInterface.OnClickListener {

    public final WelcomePageActivity activity;

    public HideOfflineViewListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WelcomeOfflineView offlineView = activity.offlineView;
        if (offlineView != null) {
            offlineView.statusView.setVisibility(View.INVISIBLE);
        }
    }
}
