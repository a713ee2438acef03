/*
 * Wraps the ShopEntry this data source serves, fixed at construction.
 */
package app.core.common.util.data;

import app.core.common.config.shop.ShopEntry;

public class ShopDataSource {

    public final ShopEntry shopEntry;

    public ShopDataSource(ShopEntry shopEntry) {
        this.shopEntry = shopEntry;
    }
}
