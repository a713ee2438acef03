/*
 * Supplies the AppConfig whose isEnabled the caller then checks.
 */
package app.core.base.app;

public interface AppConfigSource {
    AppConfig getConfig();
}
