/*
 * Pairs the Application with a runtime config flag; callers assign the static instance themselves.
 */
package app.core.common.config;

import android.app.Application;

public class RuntimeConfig {

    public static RuntimeConfig instance;

    public final Application application;
    public final boolean enabled;

    public RuntimeConfig(Application application, boolean enabled) {
        this.application = application;
        this.enabled = enabled;
    }
}
