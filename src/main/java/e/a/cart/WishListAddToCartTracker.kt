/*
 * Analytics settings for adding to the cart from the wish list. The add-to-cart action, SKU action
 * and trace page category are read from resources on each access. A SKU is required, and the wish
 * list intent action is used.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 追蹤清單加入購物車追蹤
 */
class WishListAddToCartTracker : AddToCartTrackerBase() {

    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_tracepage)

    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.WISH_LIST_ADD_TO_CART"

}
