/*
 * Dialog button handler whose click adds nothing to the dialog's own dismissal, leaving the
 * activity it holds running as before.
 */
package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class IgnoreClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public IgnoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
