/*
 * Cart counterpart of the version 2 promotion tracker. It has the same actions, required SKU and
 * promotion detail intent action, and differs only in its shopping cart category resource.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 促銷活動 購物車 加入購物車追蹤
 */
class PromotePageV2ShoppingCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepagev2_select_item)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_promotepagev2_select_sku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepagev2_shoppingcart)

    override val intentAction: String
        get() = "com.torlanix.product.PROMOTION_DETAIL"

    override val isSkuRequired: Boolean
        get() = true
}
