package app.shoppingcart.checkout.cartlist.wrapper.coupon

import app.common.ui.list.CartItemListItem
import app.shoppingcart.checkout.cartlist.wrapper.coupon.item.CartItemEcoupon

/** The coupon row: the coupons in use, and whether one could be chosen. It opens the selector. */
class CartItemCouponNotice(val hasAvailableECoupon: Boolean, val usedCoupons: List<CartItemEcoupon>) : CartItemListItem
