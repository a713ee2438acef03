package app.core.listener;

import com.torlanix.data.model.salepage.SalePageShort;

/** Hears how adding a sale page to the cart went. */
public interface AddToCartListener {

    /**
     * Both callbacks do nothing by default; implement only the outcome you need.
     */
    default void onAddToCartSuccess(SalePageShort salePage) {
    }

    default void onAddToCartFailure(SalePageShort salePage, Throwable error) {
    }
}
