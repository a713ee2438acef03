/*
 * Hosts the cart list and the coupon selector fragment on one screen. fetchShoppingCart loads the
 * cart and its promotion on a main-thread coroutine, stores the cart in the shared data manager
 * and passes both to the presenter. The CartItemListView methods at the end hand rows to the
 * adapter and redraw it. Tapping the coupon notice row replaces the fragment container with the
 * selector and pushes it on the back stack, and popping the last entry restores the cart title.
 */
package app.shoppingcart.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.common.ui.list.CartItemListItem
import app.common.utils.price.PriceFormatHelper
import app.core.base.app.cart.ShoppingCartDataManager
import app.core.shoppingcart.ShoppingCartUpdateListener
import app.network.ApiService
import app.shoppingcart.R
import app.shoppingcart.ShoppingCartModule
import app.shoppingcart.checkout.cartlist.CartItemListPresenter
import app.shoppingcart.checkout.cartlist.CartItemListView
import app.shoppingcart.couponselector.CouponSelectorFragment
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The cart screen: the cart list from the server; its coupon row opens the coupon selector. */
class ShoppingCartActivity : AppCompatActivity(), ShoppingCartApiDelegate, CartItemListView {

    /**
     * MainScope runs on the main dispatcher, so views can be touched right after each call. It is
     * cancelled in onDestroy, which stops a load still in flight.
     */
    private val scope = MainScope()
    private val presenter = CartItemListPresenter(this)
    private val adapter = CartItemAdapter { openCouponSelector() }
    /**
     * A getter, so the module and its component are looked up on every use.
     */
    private val dataManager get() = ShoppingCartModule.getInstance().component.shoppingCartDataManager
    private lateinit var extraAmountLabel: TextView

    override val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shoppingcart_activity)
        setTitle(R.string.shoppingcart_title)
        extraAmountLabel = findViewById(R.id.shoppingcart_extra_amount_label)
        findViewById<RecyclerView>(R.id.shoppingcart_list).apply {
            layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            adapter = this@ShoppingCartActivity.adapter
        }
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) setTitle(R.string.shoppingcart_title)
        }
        // The first load passes an empty listener, as nothing waits on it.
        fetchShoppingCart {}
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Fetches the cart and its promotion info, keeps the cart in the shared manager and rebuilds the list. */
    override fun fetchShoppingCart(listener: ShoppingCartUpdateListener) {
        scope.launch {
            try {
                val cart = ApiService.getShoppingCart()
                // The two calls run one after the other; if either fails, nothing below runs and
                // the held cart stays as it was.
                val promotion = ApiService.getShoppingCartPromotion()
                dataManager.shoppingCart = cart
                dataManager.state = ShoppingCartDataManager.State.FromJson
                // Hidden on every successful load, so the label shows again only if
                // showUnReachPurchaseExtraAmountLabel is called with a positive amount.
                extraAmountLabel.visibility = View.GONE
                presenter.show(cart, promotion)
                listener.onUpdated(cart)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of landing in
                // the general catch and showing the failure toast.
                throw e
            } catch (e: Exception) {
                CommonUtils.logError(e)
                Toast.makeText(this@ShoppingCartActivity, R.string.shoppingcart_load_fail, Toast.LENGTH_SHORT).show()
                // the held cart, so that a waiting screen stops waiting
                dataManager.shoppingCart?.let(listener::onUpdated)
            }
        }
    }

    private fun openCouponSelector() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.shoppingcart_fragment_container, CouponSelectorFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun setCartItems(items: List<CartItemListItem>) = adapter.setItems(items)

    override fun notifyCartItemsChanged() = adapter.notifyDataSetChanged()

    override fun showUnReachPurchaseExtraAmountLabel(amount: BigDecimal) {
        extraAmountLabel.text = getString(R.string.shoppingcart_extra_amount, PriceFormatHelper.parse(amount).apply { displaySymbol = true }.toString())
        // The text is set for any amount, but the label shows only above zero: 0 or a negative
        // amount hides it.
        extraAmountLabel.visibility = if (amount > BigDecimal.ZERO) View.VISIBLE else View.GONE
    }
}
