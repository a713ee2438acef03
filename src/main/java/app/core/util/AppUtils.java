package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.core.AppLifecycleObserver;
import app.core.base.prefs.store.CookiePreferences;
import app.core.common.config.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AppUtils {

    /** The User-Agent, built once. */
    public static String userAgent;

    private AppUtils() {
    }

    /** The Cookie header from the stored auth and uauth cookies; "" when neither is stored. */
    public static String getAuthCookie(Context context) {
        SharedPreferences preferences = CookiePreferences.get(context).preferences;
        StringBuilder header = new StringBuilder();
        String auth = preferences.getString("com.torlanix.cookie.auth", "");
        String uauth = preferences.getString("com.torlanix.cookie.uauth", "");
        if (!auth.isEmpty()) {
            header.append("auth=").append(auth);
        }
        if (!uauth.isEmpty()) {
            header.append(header.length() > 0 ? "; " : "").append("uauth=").append(uauth);
        }
        return header.toString();
    }

    public static String buildUserAgent(Context context) {
        return "TorlaNix/" + AppSettings.INSTANCE.getAppVersion() + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + "; " + context.getPackageName() + ")";
    }

    /** Whether the app was running before this screen: another of its activities lives. */
    public static boolean isRunningApp(Context context) {
        return AppLifecycleObserver.activityCount > 1;
    }

    public static <T> Lazy<T> lazy(Function0<T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
