/*
 * Dialog button handler that runs the callback when skipMarket is set. Otherwise it opens the
 * store details page for the given package through a market: link and leaves the activity open
 * behind it.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.MainActivity;

import app.core.base.util.Action;

public class MarketClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final Boolean skipMarket;
    public final Action callback;
    public final String packageName;

    public MarketClickListener(MainActivity activity, Boolean skipMarket, Action callback, String packageName) {
        this.activity = activity;
        this.skipMarket = skipMarket;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // skipMarket is a boxed Boolean, so a null value throws NullPointerException when unboxed
        // here.
        if (skipMarket) {
            callback.run();
        } else {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(marketIntent);
        }
    }
}
