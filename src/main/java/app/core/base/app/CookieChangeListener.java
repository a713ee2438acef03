/*
 * A no-argument callback: a listener must read any cookie state itself.
 */
package app.core.base.app;

public interface CookieChangeListener {
    void onCookieChanged();
}
