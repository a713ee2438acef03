/*
 * Hands out six components (shop, user, feature, API, cache and content), each of which exposes a
 * single init method that takes the Application.
 */
package app.core.common.component;

import app.core.common.component.api.ApiComponent;
import app.core.common.component.cache.CacheComponent;
import app.core.common.component.content.ContentComponent;
import app.core.common.component.feature.FeatureComponent;
import app.core.common.component.shop.ShopComponent;
import app.core.common.component.user.UserComponent;

public interface ComponentProvider {
    ShopComponent getShopComponent();

    UserComponent getUserComponent();

    FeatureComponent getFeatureComponent();

    ApiComponent getApiComponent();

    CacheComponent getCacheComponent();

    ContentComponent getContentComponent();
}
