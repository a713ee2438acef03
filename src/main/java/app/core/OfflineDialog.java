/*
 * Builds, but does not show, a non-cancelable alert with the network-disabled message and a single
 * OK button whose click goes to the supplied listener. Callers show dialog themselves.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OfflineDialog {

    public AlertDialog dialog;

    public OfflineDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        dialog = new AlertDialog.Builder(context).setMessage(context.getString(StringIds.offline_network_disable_msg))
                .setCancelable(false).setPositiveButton(context.getString(StringIds.ok), onClickListener)
                .create();
    }
}
