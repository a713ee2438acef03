/*
 * getInstance hands out one shared instance, made lazily under the class lock and tied to the
 * application context current when it was made.
 */
package app.core.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppManager;

/** The shop's CMS flags, one set per application; hasCms starts from the stored value. */
public class CmsConfig {

    private static CmsConfig instance;

    private final Context owner = AppManager.appContext;

    public final SharedPreferences preferences =
            owner.getSharedPreferences("com.torlanix.shopapp.cms", Context.MODE_PRIVATE);

    /**
     * Read once when the instance is made; assigning the field later does not write it back to the
     * preferences.
     */
    public boolean hasCms = preferences.getBoolean("com.torlanix.shopapp.cms.hascms", false);

    public static synchronized CmsConfig getInstance() {
        // A new instance is made when AppManager.appContext is another object than the one stored,
        // which reloads hasCms from storage.
        if (instance == null || instance.owner != AppManager.appContext) {
            instance = new CmsConfig();
        }
        return instance;
    }
}
