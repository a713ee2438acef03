package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.MainActivity;

import app.core.base.util.Action;

/**
 * Opens the store page for packageName, or runs the callback instead when skipMarket is true; the
 * activity stays open.
 */
public class MarketClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final Boolean skipMarket;
    public final Action callback;
    public final String packageName;

    public MarketClickListener(MainActivity mainActivity, Boolean skipMarket, Action openClose, String packageName) {
        this.activity = mainActivity;
        this.skipMarket = skipMarket;
        this.callback = openClose;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unboxing a null skipMarket throws NullPointerException.
        if (skipMarket) {
            callback.run();
        } else {
            Intent friends = new Intent(Intent.ACTION_VIEW);
            friends.setData(Uri.parse("market://details?id=" + packageName));
            // Throws ActivityNotFoundException when no app handles market URIs.
            activity.startActivity(friends);
        }
    }
}
