package app.core.common.config.shop;

/**
 * One shop this build can serve.
 */
public class ShopEntry {

    public final int shopId;

    /**
     * Immutable: shopId is final and is set only here.
     */
    public ShopEntry(int shopId) {
        this.shopId = shopId;
    }
}
