/*
 * Sort options for search results, each pairing an order-type key string with a string resource
 * for its label. Lookup by key ignores case and returns null when nothing matches.
 */
package e.ui.salepage;

import app.core.AppManager;
import app.core.StringIds;

public enum SearchOrder implements SortOrder {
    CORRELATION("Correlation", StringIds.search_order_c),
    NEWEST("Newest", StringIds.search_order_n),
    PRICE_HIGH_TO_LOW("PriceHighToLow", StringIds.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", StringIds.search_order_l);

    public String mOrderType;
    public int mResourceId;

    SearchOrder(String orderType, int resourceId) {
        mOrderType = orderType;
        mResourceId = resourceId;
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public String getOrderTypeString() {
        return AppManager.appContext.getString(mResourceId);
    }

    public static SortOrder getByOrderType(String orderType) {
        // NEWEST and the price orders share their keys with SalePageOrder, so the enum searched
        // decides which type comes back.
        for (SearchOrder order : SearchOrder.values())
            if (order.getOrderType().equalsIgnoreCase(orderType))
                return order;
        return null;
    }
}
