/*
 * Dialog button handler that behaves like the plain market listener, except on the store path:
 * after opening the store details page for the package, it also finishes the activity.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.MainActivity;

import app.core.base.util.Action;

public class MarketFinishClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final Boolean skipMarket;
    public final Action callback;
    public final String packageName;

    public MarketFinishClickListener(MainActivity activity, Boolean skipMarket, Action callback, String packageName) {
        this.activity = activity;
        this.skipMarket = skipMarket;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (skipMarket) {
            callback.run();
        } else {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(marketIntent);
            // Finishing right after the launch closes this screen behind the store, so going back
            // does not return to it. The callback path leaves the screen open.
            activity.finish();
        }
    }
}
