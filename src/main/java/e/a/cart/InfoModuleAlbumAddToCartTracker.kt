/*
 * Keeps the base defaults and sets only the info module album intent action.
 */
package e.a.cart

/**
 * 資訊模組 相簿 加入購物車追蹤
 */
class InfoModuleAlbumAddToCartTracker : AddToCartTrackerBase() {
    override val intentAction: String
        get() = "com.torlanix.product.INFO_MODULE_ALBUM_ADD_TO_CART"
}
