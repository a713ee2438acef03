package app.shoppingcart.di;

import app.core.base.app.cart.ShoppingCartDataManager;

/** What the cart part is handed. */
public interface ShoppingCartComponent {
    /**
     * Where the cart screen keeps the last fetched cart and its state.
     */
    ShoppingCartDataManager getShoppingCartDataManager();
}
