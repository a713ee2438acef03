package app.core.base.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.app.CookieChangeListener;

/**
 * The one cookie preferences file (auth and uauth). A registered listener hears every change.
 */
public class CookiePreferences {

    private static CookiePreferences instance;

    public final SharedPreferences preferences;
    private final Context owner;

    /** Held here: SharedPreferences keeps its listeners only weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    private CookiePreferences(Context context) {
        owner = context.getApplicationContext();
        preferences = owner.getSharedPreferences("com.torlanix.cookie", Context.MODE_PRIVATE);
    }

    /** The file of the running application. */
    public static synchronized CookiePreferences get(Context context) {
        // Rebuilt when the caller's application context is not the same object as the one the
        // instance was made with.
        if (instance == null || instance.owner != context.getApplicationContext()) {
            instance = new CookiePreferences(context);
        }
        return instance;
    }

    /**
     * Holds one listener at a time: a new one unregisters the previous. A change to any key in the
     * file fires it, not only cookie keys.
     */
    public void setCookieChangeListener(CookieChangeListener listener) {
        if (changeListener != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
        }
        changeListener = (prefs, key) -> listener.onCookieChanged();
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }
}
