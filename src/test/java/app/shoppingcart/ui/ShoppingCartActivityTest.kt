/*
 * Opens the cart screen on the local shop server, with one refrigerated item added to the server
 * cart first, and checks the adapter's row order, sale-page flags, totals and extra-amount label.
 * It then checks that the module's cart data manager is the AppManager one and was filled from
 * JSON.
 */
package app.shoppingcart.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.list.CartItemSalePageNormal
import app.core.AppManager
import app.core.base.app.cart.ShoppingCartDataManager
import app.shoppingcart.R
import app.shoppingcart.ShoppingCartModule
import app.shoppingcart.checkout.cartlist.wrapper.CartItemWrapper
import app.shoppingcart.checkout.cartlist.wrapper.coupon.CartItemCouponNotice
import com.google.gson.JsonParser
import com.torlanix.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingCartActivityTest {

    @Test
    fun cartListShowsTheServersCartInTheBuildersOrder() {
        val shop = Shop.server()
        // an item put in the cart by another call (add to cart)
        shop.data.getAsJsonObject("cart").getAsJsonArray("items").add(JsonParser.parseString(
            """{"salePageId": 210, "saleProductId": 1210, "saleProductSKUId": 2210, "title": "Yoghurt", "price": 60, "qty": 1,
               "temperature": "Refrigerate", "stock": 9}"""))
        val activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.shoppingcart_list).adapter as CartItemAdapter
        Shop.await { adapter.itemCount > 0 }

        // Each row is named by its class name without the CartItem and SalePage prefixes, plus the
        // sale page id when reflection finds a getSalePage method, so CartItemSalePageNormal for
        // page 201 becomes "Normal 201". The added item 210 lands after 202 under the Refrigerated
        // row.
        assertEquals(listOf("Normal 201", "Refrigerated", "Normal 202", "Normal 210", "Frozen", "Normal 203", "Gift 209",
            "Unreach 205", "Soldout 204", "Unmapping 206", "Overseas 208", "Gift 207", "Promotion", "Promotion", "CouponNotice",
            "PromotionHeader", "PromotionSummary", "ShippingHint", "ShippingHint", "Wrapper"),
            adapter.items.map { item ->
                val name = item.javaClass.simpleName.removePrefix("CartItem").removePrefix("SalePage")
                // A row whose getSalePage is missing or returns null is named by its class alone.
                val page = item.javaClass.methods.firstOrNull { it.name == "getSalePage" }?.invoke(item)
                if (page == null) name else "$name ${page.javaClass.getMethod("getSalePageId").invoke(page)}"
            })
        val pages = adapter.items.filterIsInstance<CartItemSalePageNormal>()
        // The four normal pages are 201, 202, 210 and 203 in that order: only 201 has a promotion
        // reward and only 203 is app-only.
        assertEquals(listOf(true, false, false, false), pages.map { it.promotionReward })
        assertEquals(listOf(false, false, false, true), pages.map { it.appOnly })
        assertEquals(true, adapter.items.filterIsInstance<CartItemCouponNotice>().single().hasAvailableECoupon)
        assertEquals("465", adapter.items.filterIsInstance<CartItemWrapper>().single().shoppingCartData.totalPayment!!.toPlainString())

        val label = activity.findViewById<TextView>(R.id.shoppingcart_extra_amount_label)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Spend $535 more to buy the add-on items", label.text.toString())

        val manager = ShoppingCartModule.getInstance().component.shoppingCartDataManager
        assertSame(AppManager.instance.getShoppingCartDataManager(), manager)
        assertSame(ShoppingCartDataManager.State.FromJson, manager.state)
        // The manager's cart reports 10 sale pages in total.
        assertEquals(10, manager.shoppingCart!!.shoppingCartData!!.totalSalePageCount)
    }
}
