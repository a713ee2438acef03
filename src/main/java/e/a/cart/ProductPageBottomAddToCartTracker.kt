/*
 * Analytics settings for the bottom add-to-cart button on the product page. It shares its action,
 * category and intent action with the main product page tracker, but uses the bottom SKU action.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 商品頁底部加入購物車追蹤
 */
class ProductPageBottomAddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku_bottom)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_productpage)

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"

}
