/*
 * Eagerly created singleton holder whose shop home template stays null until a caller assigns it.
 */
package app.core.common.util;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

public class ShopHomeTemplateHolder {

    private static final ShopHomeTemplateHolder instance = new ShopHomeTemplateHolder();

    public ShopHomeTemplate template;

    public static ShopHomeTemplateHolder getInstance() {
        return instance;
    }
}
