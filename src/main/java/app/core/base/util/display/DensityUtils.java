package app.core.base.util.display;

import android.content.Context;

import app.core.AppManager;
import app.core.R;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static boolean isResponseHookEnabled() {
        return AppManager.appContext.getResources().getBoolean(R.bool.response_hook_enabled);
    }

    /** Swaps the body for the one the response hook holds for this URL. */
    public static Response replaceResponse(Response response) {
        String url = response.request().url().toString();
        String body = AppManager.appContext.getSharedPreferences("com.torlanix.response.hook", Context.MODE_PRIVATE)
                .getString(url, "");
        return response.newBuilder()
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }
}
