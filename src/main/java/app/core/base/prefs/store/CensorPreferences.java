/*
 * Wraps the private SharedPreferences file holding the adult content notice settings.
 */
package app.core.base.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored adult content notice settings. */
public class CensorPreferences {

    public final SharedPreferences preferences;

    private CensorPreferences(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.adultcensor", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, but getSharedPreferences returns one cached object per file
     * name, so all wrappers share the same stored values.
     */
    public static CensorPreferences get(Context context) {
        return new CensorPreferences(context);
    }
}
