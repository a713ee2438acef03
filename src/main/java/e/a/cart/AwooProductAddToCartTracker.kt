/*
 * Keeps the base defaults and sets only the Awoo product intent action.
 */
package e.a.cart

/**
 * 商品頁 Awoo 商品加入購物車追蹤
 */
class AwooProductAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.PRODUCTPAGE_AWOO_PRODUCT_ADD_TO_CART"
}
