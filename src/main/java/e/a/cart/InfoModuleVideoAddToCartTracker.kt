/*
 * Keeps the base defaults and sets only the info module video intent action.
 */
package e.a.cart

/**
 * 資訊模組 影片 加入購物車追蹤
 */
class InfoModuleVideoAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.INFO_MODULE_VIDEO_ADD_TO_CART"
}
