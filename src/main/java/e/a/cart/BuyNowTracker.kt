/*
 * Analytics settings for the product page buy-now button. The action, SKU action and category are
 * read from resources on each access. It is the only one of these trackers that marks a direct
 * purchase.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 商品頁「立即結帳」追蹤
 */
class BuyNowTracker : AddToCartTrackerBase() {

    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_buynow)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_buynowsku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_productpage)

    override val isDirectPurchase: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.BUY_NOW"
}
