/*
 * Keeps the base defaults, but requires a SKU and uses the board detail intent action.
 */
package e.a.cart

//幕牆頁 加入購物車
class BoardDetailAddToCartTracker : AddToCartTrackerBase() {
    override val isSkuRequired: Boolean
        get() = true

    override val intentAction: String
        get() = "com.torlanix.product.BOARD_DETAIL_ADD_TO_CART"
}
