/*
 * Keeps the base defaults and sets only the browsing history intent action.
 */
package e.a.cart

/**
 * 瀏覽紀錄 加入購物車追蹤
 */
class SalePageListHistoryAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.SALEPAGE_LIST_HISTORY_ADD_TO_CART"
}
