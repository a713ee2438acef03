/*
 * A single switch read through isEnabled; DefaultAppConfig answers true.
 */
package app.core.base.app;

public interface AppConfig {
    boolean isEnabled();
}
