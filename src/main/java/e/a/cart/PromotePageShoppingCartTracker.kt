/*
 * Cart variant of the promotion page tracker. It uses the same actions but has its own category
 * and the shopping cart intent action, and it requires a SKU.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 促銷活動頁 (購物車) 加入購物車追蹤
 */
class PromotePageShoppingCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepage_shoppingcart)

    override val intentAction: String
        get() = "com.torlanix.product.SHOPPINGCART_ADD_TO_CART"

    override val isSkuRequired: Boolean
        get() = true
}
