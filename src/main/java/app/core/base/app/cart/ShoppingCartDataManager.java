package app.core.base.app.cart;

/**
 * The app's one shopping cart state.
 */
public class ShoppingCartDataManager {
}
