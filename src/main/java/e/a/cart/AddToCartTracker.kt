package e.a.cart

/** What a page reports when a sale page is added to the cart from it. */
interface AddToCartTracker {
    /** analytics action of an add without choosing an option */
    val action: String

    /** analytics action of an add once an option is chosen */
    val skuAction: String

    val isDirectPurchase: Boolean

    /** analytics category: the page the add came from */
    val category: String

    /**
     * When true, SalePageShortView records skuAction instead of action for the add.
     */
    val isSkuRequired: Boolean

    /** sent as a local broadcast, with the sale page's id, once the page is added */
    val intentAction: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
