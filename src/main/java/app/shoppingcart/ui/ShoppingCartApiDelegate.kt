package app.shoppingcart.ui

import app.core.shoppingcart.ShoppingCartUpdateListener

/** Fetches the cart into the shared ShoppingCartDataManager, then tells the listener. */
interface ShoppingCartApiDelegate {
    /**
     * The activity's version also tells the listener when the fetch fails, passing the held cart
     * if there is one.
     */
    fun fetchShoppingCart(listener: ShoppingCartUpdateListener)
}
