package app.core

import android.app.Activity

/** The screen in front, and whether it is the shop's home screen. */
object AppStateTracker {
    var screen: String? = null
    var isHome = false

    fun update(activity: Activity, isHome: Boolean) {
        // Holds the activity's full class name, not its title.
        screen = activity.javaClass.name
        this.isHome = isHome
    }
}
