/*
 * Mutable box that lets dialog listeners finish whichever Activity it currently holds.
 */
package app.core;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
