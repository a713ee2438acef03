package app.common.utils.shoppingcart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/**
 * A null cart, null cart data or null list counts as empty. hasCoupon looks at e-coupons only, not
 * gift coupons.
 */
object ShoppingCartHelper {

    /** The e-coupons and gift coupons the cart holds. */
    fun getCouponCount(cart: ShoppingCartV4?): Int =
        cart?.shoppingCartData?.run { eCouponCouponDetailList.orEmpty().size + giftECouponCouponDetailList.orEmpty().size } ?: 0

    /** Whether the cart holds an e-coupon. */
    fun hasCoupon(cart: ShoppingCartV4?): Boolean = !cart?.shoppingCartData?.eCouponCouponDetailList.isNullOrEmpty()
}
