/*
 * Shared network state: an ApiConfig that starts null and one Gson instance.
 */
package app.core.network;

import com.google.gson.Gson;

import app.core.api.ApiConfig;

public final class NetworkConfig {
    public static ApiConfig config;
    public static Gson gson = new Gson();
}
