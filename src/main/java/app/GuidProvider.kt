package app

import app.core.GuidPreferences

/** The app guid the shop gave this install when the device registered; empty before that. */
class GuidProvider {
    /**
     * Opens the guid preferences anew on each call. A missing guid gives an empty string, never
     * null.
     */
    fun getGuid(): String = GuidPreferences().apply { initPreferences() }.preferences.getString("com.torlanix.app.guid", "") ?: ""
}
