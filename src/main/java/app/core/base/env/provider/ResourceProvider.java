/*
 * Supplies the app's name, logo, API config, context and Resources to whoever holds an
 * implementation.
 */
package app.core.base.env.provider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.core.api.ApiConfig;

public interface ResourceProvider {
    String getAppName();

    Drawable getLogo();

    ApiConfig getApiConfig();

    Context getContext();

    Resources getResources();
}
