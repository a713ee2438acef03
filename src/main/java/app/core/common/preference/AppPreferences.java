/*
 * Opens the app-wide private preferences file; the constructor leaves the static instance for
 * callers to assign.
 */
package app.core.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.app", Context.MODE_PRIVATE);
    }
}
