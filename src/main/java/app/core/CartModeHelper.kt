package app.core

import androidx.appcompat.app.AppCompatActivity

/** A screen opened from the shopping cart shows a back arrow in its action bar. */
object CartModeHelper {
    fun setup(activity: AppCompatActivity, fromCart: Boolean) {
        // When fromCart is false, an arrow already shown is left as it is. Without an action bar,
        // nothing happens.
        if (fromCart) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
