/*
 * Keeps the base defaults and sets only the tag category intent action.
 */
package e.a.cart

/**
 * 商品標籤分類頁加入購物車追蹤
 */
class TagCategoryAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.TAG_CATEGORY_ADD_TO_CART"
}
