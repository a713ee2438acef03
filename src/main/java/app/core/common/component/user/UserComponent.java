/*
 * User component, set up by one init call with the Application.
 */
package app.core.common.component.user;

import android.app.Application;

public interface UserComponent {
    void init(Application application);
}
