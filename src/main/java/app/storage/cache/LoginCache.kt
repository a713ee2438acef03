package app.storage.cache

import android.content.Context
import app.core.AppManager

/** What a log-in in progress keeps in the login preferences file. */
class LoginCache {

    private val preferences = AppManager.appContext.getSharedPreferences("com.torlanix.login", Context.MODE_PRIVATE)

    /** Empties the cache; written at once when [now], else in the background. */
    fun clear(now: Boolean) {
        val editor = preferences.edit().clear()
        // commit blocks until the file is written. apply returns at once.
        if (now) editor.commit() else editor.apply()
    }
}
