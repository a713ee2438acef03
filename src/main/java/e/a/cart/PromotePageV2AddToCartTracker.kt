/*
 * Analytics settings for version 2 promotion pages. The item-selection action, SKU-selection
 * action and v2 category come from resources. A SKU is required, and the intent action is
 * promotion detail rather than add-to-cart.
 */
package e.a.cart

import app.core.AppManager
import app.core.R

/**
 * 促銷 v2 加入購物車追蹤
 */
class PromotePageV2AddToCartTracker : AddToCartTrackerBase() {
    override val action: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepagev2_select_item)

    override val skuAction: String
        get() = AppManager.getAppContext().getString(R.string.ga_action_promotepagev2_select_sku)

    override val category: String
        get() = AppManager.getAppContext().getString(R.string.ga_category_promotepagev2)

    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.PROMOTION_DETAIL"

}
