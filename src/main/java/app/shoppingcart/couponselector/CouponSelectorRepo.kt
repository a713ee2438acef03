/*
 * Data access for the coupon selector. It sends coupon codes to ApiService and reads the cart from
 * the shared ShoppingCartDataManager. Cart fetches go through the activity's
 * ShoppingCartApiDelegate. The data manager is lateinit and must be assigned before any cart
 * method runs.
 */
package app.shoppingcart.couponselector

import android.content.Context
import app.GuidProvider
import app.core.base.config.ConfigProvider
import app.core.base.app.cart.ShoppingCartDataManager
import app.core.shoppingcart.ShoppingCartUpdateListener
import app.network.ApiService
import app.shoppingcart.R
import app.shoppingcart.ui.ShoppingCartApiDelegate
import com.torlanix.data.model.ecoupon.DispatchCodeResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class CouponSelectorRepo(
    val context: Context,
    private val shoppingCartApiDelegate: ShoppingCartApiDelegate
) {
    lateinit var shoppingCartDataManager: ShoppingCartDataManager
    /**
     * Both messages are resolved once, when the repo is built, from the context passed in.
     */
    val dispatchFailMessage = context.getString(R.string.shoppingcart_coupon_selector_dispatch_fail)
    val dispatchEcouponSuccessMessage = context.getString(R.string.shoppingcart_coupon_selector_dispatch_ecoupon_success)

    /**
     * This returns null when ApiService yields no response. Exceptions from the call reach the
     * caller, and DispatchCouponCoroutine catches them.
     */
    suspend fun dispatchCouponCode(couponCode: String): DispatchCodeResponse? =
        ApiService.dispatchCode(
            ConfigProvider.instance.getShopId(),
            couponCode,
            GuidProvider().getGuid(),
            2
        )?.body()

    /**
     * This is null when the data manager holds no cart.
     */
    fun getShoppingCartData() = shoppingCartDataManager.getShoppingCart()?.shoppingCartData

    fun ensureCartLoaded(onFinished: () -> Unit) {
        // A fetch happens only in the GetShoppingCart state. Afterwards the state becomes
        // FromJson, so later calls run onFinished at once. onFinished runs only when onUpdated
        // fires.
        if (shoppingCartDataManager.getState() == ShoppingCartDataManager.State.GetShoppingCart) {
            shoppingCartApiDelegate.fetchShoppingCart(object : ShoppingCartUpdateListener {
                override fun onUpdated(data: ShoppingCartV4) {
                    shoppingCartDataManager.setState(ShoppingCartDataManager.State.FromJson)
                    onFinished()
                }
            })
        } else
            onFinished()
    }

    /** Fetches the cart whatever the state, then runs onFinished (on the main thread). */
    fun loadShoppingCartAndRun(onFinished: () -> Unit) {
        shoppingCartApiDelegate.fetchShoppingCart(object : ShoppingCartUpdateListener {
            override fun onUpdated(data: ShoppingCartV4) {
                shoppingCartDataManager.setState(ShoppingCartDataManager.State.FromJson)
                onFinished()
            }
        })
    }
}
