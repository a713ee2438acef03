/*
 * Implemented by the Application, so DensityUtils.findAppComponent can reach its component.
 */
package app.core.common.component;

public interface AppComponentHolder {
    AppComponent getAppComponent();
}
