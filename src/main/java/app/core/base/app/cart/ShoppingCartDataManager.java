package app.core.base.app.cart;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * The app's one shopping cart state.
 */
public class ShoppingCartDataManager {

    /** GetShoppingCart: the cart must be fetched; FromJson: the held cart is current. */
    public enum State { GetShoppingCart, FromJson }

    private ShoppingCartV4 shoppingCart;
    /**
     * Starts at GetShoppingCart with a null cart. Setting the cart does not change the state.
     */
    private State state = State.GetShoppingCart;

    public ShoppingCartV4 getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCartV4 shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
