/*
 * Dialog button handler whose click does nothing of its own, so the dialog just closes and the
 * activity stays open.
 */
package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
