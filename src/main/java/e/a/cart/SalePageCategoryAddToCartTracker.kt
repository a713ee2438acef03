/*
 * Keeps the base defaults, but requires a SKU and uses the sale page category intent action.
 */
package e.a.cart

class SalePageCategoryAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.SALEPAGE_CATEGORY_ADD_TO_CART"

    override val isSkuRequired: Boolean
        get() = true
}
