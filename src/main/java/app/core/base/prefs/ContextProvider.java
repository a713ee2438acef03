package app.core.base.prefs;

import android.content.Context;

import app.core.AppManager;

/** The application context for the preference stores. */
public class ContextProvider {

    public Context context = AppManager.appContext;

    /**
     * A new object on each call, so each one reads AppManager.appContext as it is at that moment.
     */
    public static ContextProvider getInstance() {
        return new ContextProvider();
    }
}
