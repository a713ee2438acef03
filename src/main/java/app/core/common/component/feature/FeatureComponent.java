/*
 * Feature component, set up by one init call with the Application.
 */
package app.core.common.component.feature;

import android.app.Application;

public interface FeatureComponent {
    void init(Application application);
}
