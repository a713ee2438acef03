/*
 * Keeps the base defaults and sets only the CMS hidden page intent action.
 */
package e.a.cart

/**
 * CMS 隱藏頁 加入購物車追蹤
 */
class CmsHiddenPageAddToCartTracker : AddToCartTrackerBase(){
    override val intentAction: String
        get() = "com.torlanix.product.CMS_HIDDEN_PAGE_ADD_TO_CART"
}
