package app.core;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

/**
 * Dialog button listener that closes the given activity, whichever button it is attached to.
 */
public class FinishClickListener2 implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public FinishClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
