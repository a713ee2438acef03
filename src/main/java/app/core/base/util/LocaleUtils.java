package app.core.base.util;

import android.content.Context;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The language tag of the context's first locale, such as "zh-TW". */
    public static String getLanguage(Context context) {
        // Index 0 is the highest-priority locale; the other locales are ignored.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
