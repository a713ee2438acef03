/*
 * Analytics settings for a product page opened from the cart. It uses the content SKU action, the
 * cart product page category and the generic add-to-cart intent action, and leaves the SKU
 * optional.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 購物車 商品頁 加入購物車追蹤
 */
class ShoppingCartProductPageAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku_content)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_shoppingcart_productpage)

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
