package app.core.common.util;

import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {
    }

    /** The app runs in the device's own locale, so the base context is used as it is. */
    public static Context wrapContext(Context base) {
        return base;
    }

    /** The key of this build's shop among the shop entries: the package name. */
    public static String getConfigKey(Context context) {
        // getShopEntries keys its map by this same value, so lookups by package name match.
        return context.getPackageName();
    }
}
