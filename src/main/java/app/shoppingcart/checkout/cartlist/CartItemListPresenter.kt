package app.shoppingcart.checkout.cartlist

import android.content.Context
import app.common.ui.list.CartItemListItem
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal

/** The screen that shows the cart list. */
interface CartItemListView {
    val context: Context?
    fun setCartItems(items: List<CartItemListItem>)
    fun notifyCartItemsChanged()
    fun showUnReachPurchaseExtraAmountLabel(amount: BigDecimal)
}

class CartItemListPresenter(val view: CartItemListView) {

    class Model {
        val items = mutableListOf<CartItemListItem>()
    }

    val model = Model()

    /** Builds the list anew from the cart and its promotion info. */
    fun show(cart: ShoppingCartV4?, promotion: ShoppingCartPromotionResponse) {
        // Cleared first so a second show does not add to the old rows.
        model.items.clear()
        // view.context must be non-null here, or the !! throws.
        CartItemListBuilder(this, CartItemMapper(view.context!!), cart)(promotion)
    }
}
