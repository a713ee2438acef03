/*
 * Turns the cart's list items into RecyclerView rows with a title and an optional detail line.
 * getItemViewType returns a layout resource id, which onCreateViewHolder inflates directly, so the
 * row kind and its layout are one value. onBindViewHolder maps each item type to a title, a detail
 * text and a top padding. It then hides an empty detail and wires a click only on the coupon
 * notice row, which calls the callback passed in.
 */
package app.shoppingcart.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.list.CartItemListItem
import app.common.ui.list.CartItemSalePageNormal
import app.common.utils.price.PriceFormatHelper
import app.shoppingcart.R
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageInsufficient
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageNoCheckout
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageOverseas
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageSameCart
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageSoldout
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnavailable
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnmapping
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnreach
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageFrozen
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageGift
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageRefrigerated
import app.shoppingcart.checkout.cartlist.wrapper.CartItemShippingHint
import app.shoppingcart.checkout.cartlist.wrapper.CartItemWrapper
import app.shoppingcart.checkout.cartlist.wrapper.coupon.CartItemCouponNotice
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotion
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotionHeader
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotionSummary
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import java.math.BigDecimal

/** The cart rows: headers and hints in one line, the others as a title and a detail line. */
class CartItemAdapter(private val onCouponClick: () -> Unit) : RecyclerView.Adapter<CartItemAdapter.Holder>() {

    var items: List<CartItemListItem> = emptyList()
        private set

    /**
     * Only swaps the backing list; rows redraw once notifyDataSetChanged runs, which the cart
     * activity does from notifyCartItemsChanged.
     */
    fun setItems(list: List<CartItemListItem>) {
        items = list
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.shoppingcart_item_title)
        /**
         * Nullable, since findViewById gives null when the inflated layout has no detail view, and
         * binding then skips it.
         */
        val detail: TextView? = view.findViewById(R.id.shoppingcart_item_detail)
    }

    override fun getItemCount() = items.size

    /**
     * Refrigerated, frozen, promotion header and shipping hint items use the header layout; every
     * other item, including unknown types, uses the row layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CartItemSalePageRefrigerated, is CartItemSalePageFrozen, is CartItemPromotionHeader, is CartItemShippingHint -> R.layout.shoppingcart_item_header
        else -> R.layout.shoppingcart_item_row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        // A null price formats as zero, with the currency symbol shown.
        fun price(value: BigDecimal?) = PriceFormatHelper.parse(value ?: BigDecimal.ZERO).apply { displaySymbol = true }.toString()
        // The row title, filled from the sale page's title and quantity through the string
        // resource.
        fun page(salePage: SalePageList) = context.getString(R.string.shoppingcart_item_title, salePage.title, salePage.qty)
        // when takes the first branch whose type matches, so an item that also fits a later branch
        // such as CartItemWrapper gets the earlier one, and unknown items get empty text and no
        // padding. Details join their parts with two spaces for normal pages and with newlines
        // elsewhere. For a normal page with promotionReward true and appOnly false, takeIf leaves
        // null for the app-only text, listOfNotNull drops it, and the detail reads price, two
        // spaces, reward text. A promotion with code 10 shows the met text; any other code shows
        // the not-met text.
        val (title, detail, topPaddingPx) = when (item) {
            is CartItemSalePageNormal -> Triple(page(item.salePage), listOfNotNull(price(item.salePage.price),
                context.getString(R.string.shoppingcart_promotion_reward).takeIf { item.promotionReward },
                context.getString(R.string.shoppingcart_app_only).takeIf { item.appOnly }).joinToString("  "), 0)
            is CartItemSalePageGift -> Triple(page(item.salePage), listOfNotNull(context.getString(R.string.shoppingcart_gift_item),
                item.shippingTypeText.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.shoppingcart_unavailable_shipping, it) }).joinToString("\n"), item.topPaddingPx)
            is CartItemSalePageRefrigerated -> Triple(context.getString(R.string.shoppingcart_refrigerated), "", item.topPaddingPx)
            is CartItemSalePageFrozen -> Triple(context.getString(R.string.shoppingcart_frozen), "", item.topPaddingPx)
            is CartItemSalePageUnavailable -> Triple(page(item.salePage), when (item) {
                is CartItemSalePageUnreach -> context.getString(R.string.shoppingcart_unavailable_unreach)
                is CartItemSalePageInsufficient -> context.getString(R.string.shoppingcart_unavailable_points)
                is CartItemSalePageNoCheckout -> context.getString(R.string.shoppingcart_unavailable_period)
                is CartItemSalePageSoldout -> context.getString(R.string.shoppingcart_unavailable_soldout)
                is CartItemSalePageSameCart -> context.getString(R.string.shoppingcart_unavailable_same_cart)
                is CartItemSalePageUnmapping -> context.getString(R.string.shoppingcart_unavailable_shipping, item.shippingTypeText)
                is CartItemSalePageOverseas -> context.getString(R.string.shoppingcart_unavailable_area, item.shippingAreaText)
                else -> ""
            }, item.topPaddingPx)
            is CartItemPromotion -> Triple("${item.promotion.tagTitle} ${item.promotion.promotionConditionTitle}",
                context.getString(if (item.code == 10) R.string.shoppingcart_promotion_met else R.string.shoppingcart_promotion_not_met), 0)
            is CartItemCouponNotice -> Triple(context.getString(R.string.shoppingcart_coupons),
                (item.usedCoupons.map { "${it.title}: ${it.value}" } +
                    listOfNotNull(context.getString(R.string.shoppingcart_coupon_available).takeIf { item.hasAvailableECoupon })).joinToString("\n"), 0)
            is CartItemPromotionHeader -> Triple(context.getString(R.string.shoppingcart_promotions), "", 0)
            is CartItemPromotionSummary -> Triple("${item.tagTitle} ${item.conditionTitle}",
                listOf(item.subtitle, item.quotaTitle).filter { it.isNotEmpty() }.joinToString("\n"), 0)
            is CartItemShippingHint -> Triple(item.hint, "", item.topPaddingPx)
            is CartItemWrapper -> Triple(context.getString(R.string.shoppingcart_total_count, item.shoppingCartData.totalSalePageCount ?: 0),
                context.getString(R.string.shoppingcart_total_payment, price(item.shoppingCartData.totalPayment)), item.topPaddingPx)
            else -> Triple("", "", 0)
        }
        holder.title.text = title
        holder.detail?.text = detail
        // An empty detail hides the line, so headers and items with nothing to add collapse to the
        // title alone.
        holder.detail?.visibility = if (detail.isEmpty()) View.GONE else View.VISIBLE
        // Only the top padding comes from the item; left, right and bottom keep the layout's own
        // values.
        holder.itemView.setPadding(holder.itemView.paddingLeft, topPaddingPx, holder.itemView.paddingRight, holder.itemView.paddingBottom)
        // Set on every bind, with null for other rows, because holders are recycled and a reused
        // coupon holder would otherwise keep its click.
        holder.itemView.setOnClickListener(if (item is CartItemCouponNotice) View.OnClickListener { onCouponClick() } else null)
    }
}
