/*
 * Runs when the dialog is cancelled, such as by the back key, and finishes the activity, so
 * dismissing the notice that way closes the screen.
 */
package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class KeywordNoticeCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public KeywordNoticeCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
