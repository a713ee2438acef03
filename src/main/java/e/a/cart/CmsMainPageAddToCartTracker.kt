/*
 * Keeps the base defaults and sets only the CMS main page intent action.
 */
package e.a.cart

/**
 * CMS 首頁 加入購物車追蹤
 */
class CmsMainPageAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.CMS_MAIN_PAGE_ADD_TO_CART"
}
