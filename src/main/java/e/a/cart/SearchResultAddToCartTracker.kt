/*
 * Keeps the base defaults and sets only the search result intent action.
 */
package e.a.cart

/**
 * 搜尋結果追蹤
 */
class SearchResultAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.SEARCH_RESULT_ADD_TO_CART"
}
