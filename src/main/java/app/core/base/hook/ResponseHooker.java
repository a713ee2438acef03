package app.core.base.hook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Debug tool: a response is replaced when the hook preferences hold a body for its URL.
 */
public class ResponseHooker {

    public final SharedPreferences preferences;

    public ResponseHooker(Context context) {
        // DensityUtils.replaceResponse reads the replacement bodies from this same file, so the
        // two names must stay equal.
        preferences = context.getSharedPreferences("com.torlanix.response.hook", Context.MODE_PRIVATE);
    }

    public void start() {
        // The time of the last start, in epoch milliseconds.
        preferences.edit().putLong("lastStart", System.currentTimeMillis()).apply();
    }

    /**
     * True only when a body is stored for this URL and it differs from the received one; current
     * is not read.
     */
    public boolean shouldReplace(String url, String body, Activity current) {
        String replacement = preferences.getString(url, null);
        return replacement != null && !replacement.equals(body);
    }
}
