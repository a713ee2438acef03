package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The guids of this install: the app guid (com.torlanix.app.guid) and the share-info guid. */
public class GuidPreferences {

    /**
     * Null until initPreferences runs. saveShareInfoGuid opens it itself if needed.
     */
    public SharedPreferences preferences;

    public void initPreferences() {
        preferences = AppManager.appContext.getSharedPreferences("com.torlanix.guid", Context.MODE_PRIVATE);
    }

    /** Keeps the share-info guid of the link the app was opened with; null removes it. */
    public void saveShareInfoGuid(String guid) {
        if (preferences == null) {
            initPreferences();
        }
        // apply writes to disk in the background. Readers in this process see the new value at
        // once.
        preferences.edit().putString("com.torlanix.shareinfo.guid", guid).apply();
    }
}
