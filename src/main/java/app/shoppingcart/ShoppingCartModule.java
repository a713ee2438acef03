package app.shoppingcart;

import app.core.AppManager;
import app.shoppingcart.di.ShoppingCartComponent;

/** The cart part's entry: its component hands on the app's one cart, the one the Application holds. */
public final class ShoppingCartModule {

    private static final ShoppingCartModule instance = new ShoppingCartModule();

    /**
     * The lambda asks AppManager on each call, so it returns whatever manager is held at that
     * time.
     */
    public final ShoppingCartComponent component = () -> AppManager.instance.getShoppingCartDataManager();

    public static ShoppingCartModule getInstance() {
        return instance;
    }
}
