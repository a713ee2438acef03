package app.core.appconfig;

import app.core.base.app.AppConfig;

/**
 * The config used when none was assigned: the optional welcome step (the adult censor check) runs.
 */
public class DefaultAppConfig implements AppConfig {

    @Override
    public boolean isEnabled() {
        // Always true, so the optional step always runs with this config.
        return true;
    }
}
