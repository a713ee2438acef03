/*
 * Analytics settings for the cart's threshold add-on area. The add-to-cart action, SKU action and
 * threshold buy-extra category are read from resources. A SKU is required, and the shopping cart
 * intent action is used.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 購物車 湊單專區加入購物車追蹤
 */
class ShoppingCartThresholdAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_shoppingcart_threshold_buyextra)

    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.SHOPPINGCART_ADD_TO_CART"

}
