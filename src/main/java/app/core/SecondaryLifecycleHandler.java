package app.core;

import android.app.Activity;

/**
 * Lets go of the current activity once it is destroyed, so it is not held after its end.
 */
public class SecondaryLifecycleHandler extends ActivityLifecycleHandler {

    public SecondaryLifecycleHandler(AppManager manager) {
        super(manager);
    }

    /**
     * Empty, so this handler never sets AppManager.currentActivity itself.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one. A newer resumed activity
        // stays.
        if (AppManager.currentActivity == activity) {
            AppManager.currentActivity = null;
        }
    }
}
