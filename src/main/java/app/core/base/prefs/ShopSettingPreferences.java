package app.core.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The shop's setting flags. Written in Java so that the delegate and property fields the callers
 * use are public; a delegate stores its flag under its own key, whatever property it is given.
 */
public class ShopSettingPreferences {

    public static final Companion Companion = new Companion();

    /** The delegated properties by position: 0 is settingEnabled, 1 is extraSettingEnabled. */
    public static final KProperty[] delegatedProperties = new KProperty[2];

    public final SharedPreferences preferences;
    /**
     * Flags are stored under these keys, not under the property names, so changing a key loses the
     * saved value.
     */
    public final Flag settingEnabledDelegate = new Flag("com.torlanix.shopsetting.enabled");
    public final Flag extraSettingEnabledDelegate = new Flag("com.torlanix.shopsetting.extra.enabled");

    private ShopSettingPreferences(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.torlanix.shopsetting", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        public ShopSettingPreferences getInstance(Context context) {
            // Returns a new instance on every call; all of them share one preferences file, so
            // their values agree.
            return new ShopSettingPreferences(context);
        }
    }

    public final class Flag implements ReadWriteProperty<Object, Boolean> {
        private final String key;

        Flag(String key) {
            this.key = key;
        }

        @Override
        public Boolean getValue(Object thisRef, KProperty<?> property) {
            // False when the flag was never written; neither argument is consulted.
            return preferences.getBoolean(key, false);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
            // apply updates memory at once and writes to disk in the background. A null value
            // throws when it is unboxed.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
