/*
 * Analytics settings for adding to the cart from a promotion page. The add-to-cart action, SKU
 * action and promotion page category are read from resources on each access, and a SKU is
 * required.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 促銷活動頁 加入購物車追蹤
 */
class PromotePageAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepage)

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"

    override val isSkuRequired: Boolean
        get() = true
}
