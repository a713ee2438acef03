package app.core.bootstrap;

import android.app.Application;

import app.core.AppManager;
import app.core.CookieRefreshCallback;
import app.core.base.prefs.store.CookiePreferences;

/**
 * The start-up work that needs the services in place.
 */
public final class StartupTasks {

    private StartupTasks() {
    }

    /**
     * Reads AppManager.instance at this moment, so run this only after that field is set.
     */
    public static void run(Application application) {
        // A changed stored cookie refreshes the cached Cookie header.
        CookiePreferences.get(application).setCookieChangeListener(new CookieRefreshCallback(AppManager.instance));
    }
}
