/*
 * Runs CartItemListPresenter on small JSON carts and checks the list items it builds: the
 * extra-amount label, shipping hints and the order of unmapping sale pages. build wraps each
 * fragment as shoppingCartData and returns presenter.model.items, while the View stub keeps only
 * the amount the presenter asks it to show.
 */
package app.shoppingcart.checkout.cartlist

import android.content.Context
import app.common.ui.list.CartItemListItem
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageOverseas
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnmapping
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageGift
import app.shoppingcart.checkout.cartlist.wrapper.CartItemShippingHint
import com.google.gson.Gson
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartItemListBuilderTest {

    /**
     * Only the extra-amount label is recorded; list updates are ignored because the tests read the
     * presenter's model instead.
     */
    private class View : CartItemListView {
        override val context: Context = RuntimeEnvironment.getApplication()
        var label: BigDecimal? = null
        override fun setCartItems(items: List<CartItemListItem>) {}
        override fun notifyCartItemsChanged() {}
        override fun showUnReachPurchaseExtraAmountLabel(amount: BigDecimal) {
            label = amount
        }
    }

    private fun build(data: String, view: View = View()): List<CartItemListItem> {
        val presenter = CartItemListPresenter(view)
        // Gson's fromJson on a string reads leniently, so the unquoted names and values in these
        // fragments parse.
        presenter.show(Gson().fromJson("{shoppingCartData: $data}", ShoppingCartV4::class.java), ShoppingCartPromotionResponse(null))
        return presenter.model.items
    }

    /**
     * extra is appended after the temperature value, so it must begin with a comma; page(2) gives
     * {salePageId: 2, temperatureTypeDef: Unselected }.
     */
    private fun page(id: Int, extra: String = "") = "{salePageId: $id, temperatureTypeDef: Unselected $extra}"

    @Test
    fun extraAmountLabelOnlyForOneToFortyNineSalePages() {
        // Counts 0, 1, 49 and 50 give no label, 7, 7 and no label: the label shows only for 1 to
        // 49 sale pages.
        assertEquals(listOf(null, "7", "7", null), listOf(0, 1, 49, 50).map { count ->
            View().also { build("{totalSalePageCount: $count, unReachPurchaseExtraAmount: 7}", it) }.label?.toPlainString()
        })
    }

    @Test
    fun retailStoreShippingShowsOnlyTheFirstHint() {
        // Each hint is written as its text then its top padding, so "b7" is hint b with 7 px.
        fun hints(type: String) = build("""{checkoutType: {shopShippingTypeHints: [a, b, c]},
            selectedCheckoutShippingTypeGroup: {shippingProfileTypeDef: $type, deliveryTypeList: []}}""")
            .filterIsInstance<CartItemShippingHint>().map { "${it.hint}${it.topPaddingPx}" }
        // Home delivery shows every hint, the first padded 14 and the rest 7; both retail-store
        // types keep just the first.
        assertEquals(listOf("a14", "b7", "c7"), hints("HomeDelivery"))
        assertEquals(listOf("a14"), hints("RetailStorePickup"))
        assertEquals(listOf("a14"), hints("RetailStoreDelivery"))
    }

    @Test
    fun giftPagesOfTheUnmappingListComeLastWithTheirOwnPadding() {
        // Page 1 is a gift coupon page, page 3 has no overseas shipping intersection and page 4 is
        // frozen; the shipping group's one delivery type is frozen and named Freezer.
        val rows = build("""{selectedECouponSlaveId: 0, unMappingCheckoutSalePageList: [${page(1, ", isGiftECouponSalePage: true")},
            ${page(2)}, ${page(3, ", payShippingIntersectionStatus: OverseaNoIntersection")}, {salePageId: 4, temperatureTypeDef: Frozen}],
            selectedShippingArea: {name: Macau, isDisplayDeliveryType: true, deliveryTypeName: Sea},
            selectedCheckoutShippingTypeGroup: {name: "", shippingProfileTypeDef: HomeDelivery,
            deliveryTypeList: [{isSelected: true, temperatureTypeDef: Frozen, typeName: Freezer}]}}""")
        // Gift page 1 moves after the others and alone gets padding 14; page 3 shows the
        // Macau(Sea) area text, page 4 its frozen delivery type's name and page 2 the group's Home
        // delivery text. The last two items are dropped unchecked.
        assertEquals(listOf("Unmapping 2 0 Home delivery", "Overseas 3 0 Macau(Sea)", "Unmapping 4 0 Freezer", "Gift 1 14 Home delivery"),
            rows.dropLast(2).map {
                when (it) {
                    is CartItemSalePageUnmapping -> "Unmapping ${it.salePage.salePageId} ${it.topPaddingPx} ${it.shippingTypeText}"
                    is CartItemSalePageOverseas -> "Overseas ${it.salePage.salePageId} ${it.topPaddingPx} ${it.shippingAreaText}"
                    is CartItemSalePageGift -> "Gift ${it.salePage.salePageId} ${it.topPaddingPx} ${it.shippingTypeText}"
                    else -> it.javaClass.simpleName
                }
            })
    }
}
