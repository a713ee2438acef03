/*
 * Content component, set up by one init call with the Application.
 */
package app.core.common.component.content;

import android.app.Application;

public interface ContentComponent {
    void init(Application application);
}
