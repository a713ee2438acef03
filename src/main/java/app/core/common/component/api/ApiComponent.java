/*
 * API component, set up by one init call with the Application.
 */
package app.core.common.component.api;

import android.app.Application;

public interface ApiComponent {
    void init(Application application);
}
