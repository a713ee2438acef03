/*
 * Static helpers that convert dp and sp to pixels through the display metrics they are given and
 * read dimensions from the app's Resources. The same class also finds the app component on the
 * Application and serves the response hook. It checks the hook's resource flag, then swaps a
 * response body for the one stored under the request URL, in the same preferences file
 * ResponseHooker reads.
 */
package app.core.base.util.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.core.AppManager;
import app.core.R;
import app.core.common.component.AppComponent;
import app.core.common.component.AppComponentHolder;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        // The float result is rounded to the nearest pixel: 10dp at density 1.5 gives 15, and 3dp
        // gives 4.5, which rounds to 5.
        return Math.round(dpToPx((float) dp, metrics));
    }

    public static float dpToPx(float dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static float spToPx(float sp, DisplayMetrics metrics) {
        // Unlike dp, the sp result also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return AppManager.getAppResources().getDimensionPixelSize(dimenRes);
    }

    /** The app's component, from the Application that holds it; null when it holds none. */
    public static AppComponent findAppComponent(Context context) {
        // Going through the application context means an activity or view context reaches the same
        // Application.
        Context application = context.getApplicationContext();
        return application instanceof AppComponentHolder ? ((AppComponentHolder) application).getAppComponent() : null;
    }

    public static boolean isResponseHookEnabled() {
        return AppManager.appContext.getResources().getBoolean(R.bool.response_hook_enabled);
    }

    /** Swaps the body for the one the response hook holds for this URL. */
    public static Response replaceResponse(Response response) {
        String url = response.request().url().toString();
        String body = AppManager.appContext.getSharedPreferences("com.torlanix.response.hook", Context.MODE_PRIVATE)
                .getString(url, "");
        // The new body is always typed application/json, while the status and headers come from
        // the original response through newBuilder.
        return response.newBuilder()
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }
}
