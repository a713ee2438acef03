/*
 * Registered as the application's lifecycle callbacks, the base class writes the resumed activity
 * into the static AppManager.currentActivity, and its other callbacks are empty, so
 * AppLifecycleObserver and SecondaryLifecycleHandler, which override onActivityResumed with empty
 * bodies, leave that field alone.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppManager.currentActivity on the activity in front. The subclasses override only what
 * they follow.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public final AppManager manager;

    public ActivityLifecycleHandler(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The field is static, so it is shared by every handler and keeps the last resumed
        // activity until the next resume replaces it or SecondaryLifecycleHandler clears it.
        AppManager.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
