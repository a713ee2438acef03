/*
 * Holds the start-up config wrapping the Application; the constructor never sets the static
 * instance, so callers must assign it.
 */
package app.core.bootstrap;

import android.app.Application;

public class StartupManager {

    public static StartupManager instance;

    public final Config config;

    public StartupManager(Config config) {
        this.config = config;
    }

    public static class Config {
        public final Application application;

        public Config(Application application) {
            this.application = application;
        }
    }
}
