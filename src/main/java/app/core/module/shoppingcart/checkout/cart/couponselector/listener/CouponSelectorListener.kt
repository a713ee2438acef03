package app.core.module.shoppingcart.checkout.cart.couponselector.listener

import app.common.data.ecoupon.GiftCouponType

/** Taps on a coupon row: its checkbox, its detail link. */
interface CouponSelectorListener {
    /**
     * A coupon is named by its id and sub-id together; gift-coupon details also get their type.
     */
    fun onECouponDetailClick(couponId: Long, couponSubId: Long)
    fun onECouponCheck(couponId: Long, couponSubId: Long)
    fun onGiftCouponDetailClick(couponId: Long, couponSubId: Long, detailData: GiftCouponType)
    fun onGiftCouponCheck(couponId: Long, couponSubId: Long)
}
