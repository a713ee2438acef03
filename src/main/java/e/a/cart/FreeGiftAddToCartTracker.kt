/*
 * Analytics settings for adding a free gift to the cart. The add-to-cart action, SKU action and
 * category are read from string resources on each access, and a SKU is required.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

class FreeGiftAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_freegiftpage)

    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
