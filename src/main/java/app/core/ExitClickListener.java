/*
 * Dialog button handler that finishes the activity it was given, so pressing the button closes
 * that screen along with the dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
