/*
 * Keeps the Application reference; callers assign the static instance themselves.
 */
package app.core.common.util.helper;

import android.app.Application;

public class LifecycleHelper {

    public static LifecycleHelper instance;

    public final Application application;

    public LifecycleHelper(Application application) {
        this.application = application;
    }
}
