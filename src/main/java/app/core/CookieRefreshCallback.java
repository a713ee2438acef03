/*
 * Listener that reloads the stored auth cookie into AppManager.cookieHeader, the value the request
 * interceptor sends, on each cookie change.
 */
package app.core;

import app.core.base.app.CookieChangeListener;
import app.core.util.AppUtils;

public class CookieRefreshCallback implements CookieChangeListener {

    public final AppManager manager;

    public CookieRefreshCallback(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCookieChanged() {
        manager.cookieHeader = AppUtils.getAuthCookie(AppManager.application);
    }
}
