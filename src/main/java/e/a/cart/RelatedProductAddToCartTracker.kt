/*
 * Keeps the base defaults and sets only the related-product intent action on the product page.
 */
package e.a.cart

/**
 * 商品頁的相關商品可加入購物車的的商品追蹤
 */
class RelatedProductAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.PRODUCTPAGE_RELATED_PRODUCT_ADD_TO_CART"
}
