/*
 * Default tracker values: empty action, skuAction and category strings, and false for
 * isDirectPurchase and isSkuRequired. Subclasses override only what differs.
 */
package e.a.cart

/**
 * 加入購物車追蹤基底
 */
open class AddToCartTrackerBase : AddToCartTracker {
    override val action: String
        get() = ""

    override val skuAction: String
        get() = ""

    override val isDirectPurchase: Boolean
        get() = false

    override val category: String
        get() = ""

    override val isSkuRequired: Boolean
        get() = false
}
