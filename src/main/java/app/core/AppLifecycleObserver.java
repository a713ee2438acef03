package app.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * Counts the app's living activities, which tells whether the app was already running.
 */
public class AppLifecycleObserver extends ActivityLifecycleHandler {

    /**
     * Created minus destroyed, so zero means no activity is alive. It is static, so it counts for
     * the whole process.
     */
    public static int activityCount;

    public AppLifecycleObserver(AppManager manager) {
        super(manager);
    }

    /**
     * Empty, so this observer does not also move AppManager.currentActivity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }
}
