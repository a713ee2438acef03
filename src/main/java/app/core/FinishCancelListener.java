/*
 * Finishes the given MainActivity when a dialog is cancelled, for example by the back key, so
 * cancelling the dialog also closes the screen.
 */
package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class FinishCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public FinishCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
