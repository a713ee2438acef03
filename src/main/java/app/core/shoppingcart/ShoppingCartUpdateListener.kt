package app.core.shoppingcart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Told, on the main thread, when a fresh cart has come. */
fun interface ShoppingCartUpdateListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onUpdated(data: ShoppingCartV4)
}
