/*
 * Holds helpers for cart list building. It appends sale page rows to a caller's list, checks
 * whether a list already holds a row class, converts dp to pixels with the context's density, and
 * wraps promotions with a shared code.
 */
package app.shoppingcart.checkout.cartlist

import android.content.Context
import app.common.ui.list.CartItemListItem
import app.common.ui.list.CartItemSalePageNormal
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageGift
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotion
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList

/** Turns the cart's parts into list rows. */
class CartItemMapper(private val context: Context) {

    enum class SalePageType { General, GiftECoupon }

    fun addSalePage(type: SalePageType, list: MutableList<CartItemListItem>, group: SalePageGroupList) {
        // Appends in place to the caller's list. A null salePageList adds nothing.
        group.salePageList.orEmpty().mapTo(list) { salePage ->
            when (type) {
                SalePageType.General -> CartItemSalePageNormal(salePage)
                // Gift rows get an empty shipping text and zero top padding.
                SalePageType.GiftECoupon -> CartItemSalePageGift(salePage, "", 0)
            }
        }
    }

    /**
     * Uses isInstance, so a superclass matches its subclasses; for example,
     * CartItemSalePageUnavailable matches a CartItemSalePageSoldout row.
     */
    fun containsType(list: List<CartItemListItem>, clazz: Class<out CartItemListItem>): Boolean = list.any { clazz.isInstance(it) }

    /**
     * The result truncates toward zero: 8dp at density 2.75 gives 22px.
     */
    fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    /**
     * Every promotion row receives the same code.
     */
    fun promotionItems(list: List<PromotionList>, code: Int): Collection<CartItemListItem> = list.map { CartItemPromotion(it, code) }
}
