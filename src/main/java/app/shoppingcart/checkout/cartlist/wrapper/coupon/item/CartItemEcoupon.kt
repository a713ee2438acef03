package app.shoppingcart.checkout.cartlist.wrapper.coupon.item

/** One line of the coupon row. */
class CartItemEcoupon(val type: CartItemEcouponType, val title: String, val value: String)

/**
 * The only kind, so a when over it needs no else branch.
 */
enum class CartItemEcouponType { ECoupon }
