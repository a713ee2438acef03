/*
 * Analytics settings for the product page add-to-cart action. It uses the content-variant SKU
 * action and the product page category, both read from resources, and leaves the SKU optional.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 商品頁加入購物車追蹤
 */
class ProductPageAddToCartTracker : AddToCartTrackerBase() {

    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcart)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_addshoppingcartsku_content)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_productpage)

    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
