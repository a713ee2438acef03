/*
 * Sort options for sale page lists, each pairing an order-type key string with a string resource
 * for its display label. getByOrderType matches the key ignoring case, so "sales" and "SALES" both
 * give SALES. It returns null for an unknown or null key.
 */
package e.ui.salepage;

import app.core.AppManager;
import app.core.StringIds;

public enum SalePageOrder implements SortOrder {
    CURATOR("Curator", StringIds.salepage_order_c),
    NEWEST("Newest", StringIds.search_order_n),
    SALES("Sales", StringIds.salepage_order_s),
    PAGE_VIEW("PageView", StringIds.salepage_order_p),
    PRICE_HIGH_TO_LOW("PriceHighToLow", StringIds.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", StringIds.search_order_l);

    public String mOrderType;
    public int mResourceId;

    SalePageOrder(String orderType, int resourceId) {
        mOrderType = orderType;
        mResourceId = resourceId;
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public String getOrderTypeString() {
        // The label is looked up through the app context on every call, so it follows the current
        // resources and locale.
        return AppManager.appContext.getString(mResourceId);
    }

    public static SortOrder getByOrderType(String orderType) {
        for (SalePageOrder order : SalePageOrder.values())
            if (order.getOrderType().equalsIgnoreCase(orderType))
                return order;
        return null;
    }
}
