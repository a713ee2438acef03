/*
 * Shop component, set up by one init call with the Application.
 */
package app.core.common.component.shop;

import android.app.Application;

public interface ShopComponent {
    void init(Application application);
}
