/*
 * Behaves like FinishButtonListener: any dialog button click finishes the Activity currently
 * stored in the holder.
 */
package app.core;

import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final ActivityHolder finisher;

    public FinishClickListener(ActivityHolder finisher) {
        this.finisher = finisher;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        finisher.activity.finish();
    }
}
