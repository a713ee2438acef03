package app.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.web.WebViewContentActivity;

import app.core.AppLifecycleObserver;
import app.core.AppManager;
import app.core.base.prefs.store.CookiePreferences;
import app.core.common.component.action.ContextAction;
import app.core.common.config.AppSettings;
import app.core.common.util.route.RecommendationRoute;
import app.core.web.WebViewWithControlsFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers only. The private constructor below keeps the class from being instantiated.
 */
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
            // The "; " separator goes in only after an auth part. Auth "a" with uauth "b" gives
            // "auth=a; uauth=b", and uauth "b" alone gives "uauth=b".
            header.append(header.length() > 0 ? "; " : "").append("uauth=").append(uauth);
        }
        return header.toString();
    }

    /**
     * Gives "TorlaNix/<version> (Android <release>; <model>; <package>)". It is built anew on each
     * call, and this method does not store it in userAgent.
     */
    public static String buildUserAgent(Context context) {
        return "TorlaNix/" + AppSettings.INSTANCE.getAppVersion() + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + "; " + context.getPackageName() + ")";
    }

    /** Opens the sale page of this id, a page of the shop's web host. */
    public static void openSalePage(Context context, int salePageId) {
        // The id goes into the query as decimal text, so 42 opens "/salepage?id=42".
        openWebPage(context, "/salepage?id=" + salePageId);
    }

    /** Opens a block of the layout template through the screen whose intent action is the route. */
    public static void openTemplate(Context context, String route, LayoutTemplateData data) {
        // setPackage keeps the implicit intent to this app's own activities, so the route resolves
        // only inside the app.
        context.startActivity(new Intent(route).setPackage(context.getPackageName())
                .putExtra("com.torlanix.extra.shopId", AppSettings.INSTANCE.getShopId())
                .putExtra("com.torlanix.extra.layoutTemplateData", data));
    }

    /** The route to an info module's page; the page shows its own title. */
    public static ContextAction createDeepLink(String typeDesc, int moduleId, String title) {
        // Only the type and the id go into the route; title is not read.
        return new RecommendationRoute(typeDesc, String.valueOf(moduleId));
    }

    /** Opens this path of the shop's web host in WebViewContentActivity. */
    public static void openWebPage(Context context, String path) {
        Bundle arguments = new Bundle();
        // The path is appended straight after the host, so it must start with "/". "/" opens the
        // host's root.
        arguments.putString(WebViewWithControlsFragment.EXTRA_URL, "https://" + AppManager.instance.apiConfig.websiteDomain + path);
        context.startActivity(new Intent(context, WebViewContentActivity.class)
                .putExtra("com.torlanix.extra.targetName", WebViewWithControlsFragment.class.getName())
                .putExtra("com.torlanix.extra.targetArguments", arguments));
    }

    /** Whether the app was running before this screen: another of its activities lives. */
    public static boolean isRunningApp(Context context) {
        // The count includes the calling screen itself, so 1 means that screen is alone.
        return AppLifecycleObserver.activityCount > 1;
    }

    public static <T> Lazy<T> lazy(Function0<T> initializer) {
        // This is Kotlin's default lazy mode, which is synchronized: the initializer runs at most
        // once, even across threads.
        return LazyKt.lazy(initializer);
    }
}
