/*
 * Keeps the base defaults, but requires a SKU and uses the generic add-to-cart intent action.
 */
package e.a.cart

class AddToCartDefaultTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"

    override val isSkuRequired: Boolean
        get() = true
}
