/*
 * Wraps a ShopDataSource; callers assign the static instance and the config key.
 */
package app.core.common.util.data;

public class ShopDataRepository {

    public static ShopDataRepository instance;
    public static String configKey;

    public final ShopDataSource source;

    public ShopDataRepository(ShopDataSource source) {
        this.source = source;
    }
}
