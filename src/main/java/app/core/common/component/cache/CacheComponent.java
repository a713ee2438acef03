/*
 * Cache component, set up by one init call with the Application.
 */
package app.core.common.component.cache;

import android.app.Application;

public interface CacheComponent {
    void init(Application application);
}
