/*
 * Keeps the base defaults and sets only the coupon product intent action.
 */
package e.a.cart

/**
 * 優惠券商品 加入購物車追蹤
 */
class CouponProductAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.COUPON_PRODUCT_ADD_TO_CART"
}
