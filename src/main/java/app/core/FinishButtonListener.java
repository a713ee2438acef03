/*
 * Any dialog button click finishes the Activity that the shared holder contains at click time,
 * whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

public class FinishButtonListener implements DialogInterface.OnClickListener {
    public final ActivityHolder finisher;

    public FinishButtonListener(ActivityHolder finisher) {
        this.finisher = finisher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        finisher.activity.finish();
    }
}
