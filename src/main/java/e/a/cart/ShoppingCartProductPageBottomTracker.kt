/*
 * Bottom-button counterpart of the cart product page tracker. It has the same action, category and
 * intent action, but uses the bottom SKU action and leaves the SKU optional.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 購物車 商品頁 底部加入購物車追蹤
 */
class ShoppingCartProductPageBottomTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku_bottom)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_shoppingcart_productpage)

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
