/*
 * Reads the stored retail store channels by parsing a JSON array string from a private
 * SharedPreferences file with Gson.
 */
package app.core.base.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import app.core.api.model.welcome.RetailStoreChannelWrapper;

/** The shop's retail store channels last received, kept as a JSON list. */
public class RetailStoreChannelPreferences {

    private final SharedPreferences preferences;

    public RetailStoreChannelPreferences(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.shareprefs.px", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public List<RetailStoreChannelWrapper> getChannels() {
        // With nothing stored under this key, the default empty JSON array parses to an empty list
        // rather than null.
        String json = preferences.getString("com.torlanix.shareprefs.px.retail.store.channel", "[]");
        // Arrays.asList wraps the parsed array in a fixed-size list, so add or remove on the
        // result throws UnsupportedOperationException; a new Gson is built on every call.
        return Arrays.asList(new Gson().fromJson(json, RetailStoreChannelWrapper[].class));
    }
}
