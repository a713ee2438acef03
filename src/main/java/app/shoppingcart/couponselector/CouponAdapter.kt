/*
 * Binds a coupon selector list that setItems replaces wholesale. View types 0, 1 and 2 stand for
 * title, e-coupon and gift-coupon rows. Both coupon kinds inflate one shared layout and share one
 * CountdownManager and click listener. The manager is cleared when the adapter detaches from its
 * RecyclerView.
 */
package app.shoppingcart.couponselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.utils.countdown.CountdownManager
import app.shoppingcart.R
import coupon.selector.item.CouponViewHolder
import coupon.selector.item.ECouponViewHolder
import coupon.selector.item.GiftCouponViewHolder
import coupon.selector.item.TitleViewHolder

/** The coupon list: section titles, e-coupons and gift coupons; it owns the rows' countdown. */
class CouponAdapter(private val listener: CouponItemClickListener) : RecyclerView.Adapter<CouponViewHolder>() {

    /**
     * A single manager serves every coupon holder the adapter creates.
     */
    private val countdownManager = CountdownManager()
    private var items: List<CouponItemModel.CouponItem> = emptyList()

    fun setItems(list: List<CouponItemModel.CouponItem>) {
        items = list
        // Every visible row is rebound, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The types chosen here must match the checks in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CouponItemModel.CouponItem.TitleItem -> 0
        is CouponItemModel.CouponItem.ECouponItem -> 1
        is CouponItemModel.CouponItem.GiftCouponItem -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            return TitleViewHolder(inflater.inflate(R.layout.shoppingcart_coupon_selector_title_item, parent, false))
        }
        val view = inflater.inflate(R.layout.shoppingcart_coupon_selector_item, parent, false)
        // Any type other than 0 or 1 goes to the gift holder.
        return if (viewType == 1) ECouponViewHolder(view, listener, countdownManager) else GiftCouponViewHolder(view, listener, countdownManager)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Clearing here covers countdowns started by holders that are still bound at detach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = countdownManager.clear()
}
