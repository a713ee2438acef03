/*
 * Keeps the base defaults and sets only the CMS custom page intent action.
 */
package e.a.cart

/**
 * CMS 自訂頁 - 加入購物車追蹤
 */
class CmsCustomPageAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.CMS_CUSTOM_PAGE_ADD_TO_CART"
}
