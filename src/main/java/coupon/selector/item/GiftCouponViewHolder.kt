/*
 * Fills one gift-coupon row and keeps its expiry label current. An end date within one day
 * registers the holder with the CountdownManager, whose calls to updateCountdown refresh the text
 * until the holder unregisters; later dates show a formatted day. The detail link and the checkbox
 * report the coupon's ids to the CouponSelectorListener, and the detail click also passes its
 * detailData.
 */
package coupon.selector.item

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.base.views.custom.IconTextView
import app.core.common.utils.date.DateUtils
import app.core.common.utils.font.FontManager
import app.core.common.utils.countdown.CountdownListener
import app.core.common.utils.countdown.CountdownManager
import app.core.module.shoppingcart.R
import app.core.module.shoppingcart.checkout.cart.couponselector.listener.CouponSelectorListener
import app.shoppingcart.couponselector.CouponItemModel.CouponItem
import app.core.module.shoppingcart.checkout.cart.couponselector.wrapper.CouponTimeFormatter
import java.lang.ref.WeakReference

class GiftCouponViewHolder(
    view: View,
    private val listener: CouponSelectorListener,
    private val countdownManager: CountdownManager
) : CouponViewHolder(view), CountdownListener {

    private val context = view.context
    /**
     * Each lookup happens on first use and is cached; init forces tagText to resolve at
     * construction time to apply the font.
     */
    private val checkBox: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.coupon_selector_item_checkbox) }
    private val typeIcon: IconTextView by lazy { itemView.findViewById<IconTextView>(R.id.coupon_selector_item_type_icon) }
    private val typeText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_type_text) }
    private val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_title_text) }
    private val tagText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_tag_text) }
    private val displayText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_display_text) }
    private val ruleText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_rule_text) }
    private val expireText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_expire_text) }
    private val unusableAlarm: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.coupon_selector_item_unusable_alarm) }
    private val alarmText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_alarm_text) }
    private val checkDetailText: TextView by lazy { itemView.findViewById<TextView>(R.id.coupon_selector_item_check_detail_text) }

    /**
     * Timestamp read by updateCountdown; bind writes it only when the countdown starts.
     */
    private var expireTime: Long = 0L
    /**
     * Built once and reused, so the object passed to unregister is the very one passed to
     * register.
     */
    private val weakSelf = WeakReference<CountdownListener>(this)

    init {
        FontManager.getInstance().applyFont(tagText)
    }

    /**
     * Each manager callback recomputes the remaining-time text from expireTime and
     * System.currentTimeMillis, then stops listening when expireTime is less than the argument.
     */
    override fun updateCountdown(remainMilliSecond: Long) {
        expireText.text = CouponTimeFormatter.formatRemainingTime(
            context,
            expireTime,
            System.currentTimeMillis()
        )

        if (expireTime < remainMilliSecond) {
            countdownManager.unregister(weakSelf)
        }
    }

    override fun bind(wrapper: CouponItem) {
        if (wrapper !is CouponItem.GiftCouponItem) {
            return
        }
        checkBox.isChecked = wrapper.isChecked
        typeIcon.text = context.getString(R.string.icon_my_coupon)
        typeText.text = context.getString(R.string.shopping_cart_gift_coupon)
        titleText.text = wrapper.title
        tagText.text = wrapper.tag
        displayText.text = wrapper.displayText
        ruleText.text = wrapper.ruleText
        val endDate = wrapper.endDateTime

        // Clears any registration made for the item this recycled holder showed before, so an item
        // with a far end date does not get its text replaced on each tick.
        countdownManager.unregister(weakSelf)
        if (DateUtils.isWithinDays(endDate, 1)) {
            expireTime = endDate
            countdownManager.register(weakSelf)

            // Filled immediately instead of waiting for the manager's first callback.
            expireText.text = CouponTimeFormatter.formatRemainingTime(
                context,
                expireTime,
                System.currentTimeMillis()
            )
        } else {
            expireText.text = context.getString(R.string.shoppingcart_coupon_selector_expire_time) +
                DateUtils.formatDate(
                    endDate,
                    context.getString(R.string.date_format_yyyy_mm_dd)
                )
        }

        // An empty unusableMessage hides the alarm and re-enables the checkbox; both states are
        // set on every bind since rows are reused.
        if (wrapper.unusableMessage.isNotEmpty()) {
            unusableAlarm.visibility = View.VISIBLE
            alarmText.text = wrapper.unusableMessage
            checkBox.isEnabled = false
        } else {
            unusableAlarm.visibility = View.GONE
            checkBox.isEnabled = true
        }

        // Fresh listeners per bind tie each click to the current wrapper rather than one from an
        // earlier bind.
        checkDetailText.setOnClickListener(GiftCouponClickListener(0, this, wrapper))
        checkBox.setOnClickListener(GiftCouponClickListener(1, this, wrapper))
    }

    // index 0: detail link, index 1: checkbox
    class GiftCouponClickListener(
        private val index: Int,
        private val holder: GiftCouponViewHolder,
        private val wrapper: CouponItem
    ) : View.OnClickListener {
        /**
         * bind creates these listeners only after confirming a GiftCouponItem, so the cast
         * matches; the detail click also forwards detailData.
         */
        override fun onClick(v: View) {
            val item = wrapper as CouponItem.GiftCouponItem
            if (index == 0) {
                holder.listener.onGiftCouponDetailClick(item.couponId, item.couponSubId, item.detailData)
            } else {
                holder.listener.onGiftCouponCheck(item.couponId, item.couponSubId)
            }
        }
    }
}
