/*
 * Keeps the base defaults and sets only the info module article intent action.
 */
package e.a.cart

/**
 * 資訊模組 文章 加入購物車追蹤
 */
class InfoModuleArticleAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.INFO_MODULE_ARTICLE_ADD_TO_CART"
}
