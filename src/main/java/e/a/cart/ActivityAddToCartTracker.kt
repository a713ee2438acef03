/*
 * Analytics settings for adding to the cart from an activity page. The action, SKU action and
 * category are read from string resources each time they are accessed.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 活動頁加入購物車追蹤
 */
class ActivityAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_activity)

    /**
     * Overrides the base default of false.
     */
    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"

}
