/*
 * Supplies the app name, logo, API config, context and resources by reading AppManager's static
 * fields on each call, so it keeps no state of its own. AppManager's application, instance and
 * appContext must be set before any getter runs.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.core.api.ApiConfig;
import app.core.base.env.provider.ResourceProvider;
import app.resources.drawable.Drawables;

public class AppResourceProvider implements ResourceProvider {

    public AppResourceProvider(AppManager manager) {
    }

    @Override
    public String getAppName() {
        return "TorlaNix";
    }

    @Override
    public Drawable getLogo() {
        return AppManager.application.getResources().getDrawable(
                Drawables.logo_nav);
    }

    @Override
    public ApiConfig getApiConfig() {
        return AppManager.instance.apiConfig;
    }

    @Override
    public Context getContext() {
        return AppManager.appContext;
    }

    @Override
    public Resources getResources() {
        return AppManager.appContext.getResources();
    }
}
