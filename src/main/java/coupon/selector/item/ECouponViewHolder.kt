/*
 * Fills one e-coupon row of the selector list and keeps its expiry label current. If the end date
 * is within one day, bind registers the holder with the CountdownManager, which then calls
 * updateCountdown until the holder unregisters; otherwise a fixed date is shown. Clicks on the
 * detail link and the checkbox pass the bound coupon's ids to the CouponSelectorListener.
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

class ECouponViewHolder(
    view: View,
    private val listener: CouponSelectorListener,
    private val countdownManager: CountdownManager
) : CouponViewHolder(view), CountdownListener {

    private val context = view.context
    /**
     * Each view is looked up on first access and then cached; tagText is the exception, resolved
     * during construction by init.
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
     * End time of the bound coupon, stored only on the countdown path and read by updateCountdown.
     */
    private var expireTime: Long = 0L
    /**
     * One WeakReference serves both register and unregister, so unregister receives the same
     * object that register got.
     */
    private val weakSelf = WeakReference<CountdownListener>(this)

    init {
        FontManager.getInstance().applyFont(tagText)
    }

    /**
     * Runs on each tick: rebuilds the label from expireTime and the current clock, then
     * unregisters once expireTime is below the value passed in.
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
        if (wrapper !is CouponItem.ECouponItem) {
            return
        }
        checkBox.isChecked = wrapper.isChecked
        typeIcon.text = context.getString(R.string.icon_my_coupon)
        typeText.text = context.getString(R.string.shoppingcart_ecoupon)
        titleText.text = wrapper.title
        tagText.text = wrapper.tag
        displayText.text = wrapper.displayText
        ruleText.text = wrapper.ruleText
        val endDate = wrapper.endDateTime

        // Holders are recycled, so a registration left by an earlier item is dropped first;
        // otherwise ticks would overwrite this item's date text.
        countdownManager.unregister(weakSelf)
        if (DateUtils.isWithinDays(endDate, 1)) {
            expireTime = endDate
            countdownManager.register(weakSelf)

            // Set right away so the label is correct before the first tick.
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


        // Both branches set the alarm and the checkbox state, because a recycled row keeps
        // whatever the last item left there.
        if (wrapper.unusableMessage.isNotEmpty()) {
            unusableAlarm.visibility = View.VISIBLE
            alarmText.text = wrapper.unusableMessage
            checkBox.isEnabled = false
        } else {
            unusableAlarm.visibility = View.GONE
            checkBox.isEnabled = true
        }

        // New listeners on every bind capture this wrapper, so a click reports the coupon now
        // shown.
        checkDetailText.setOnClickListener(ECouponClickListener(0, this, wrapper))
        checkBox.setOnClickListener(ECouponClickListener(1, this, wrapper))
    }

    // index 0: detail link, index 1: checkbox
    class ECouponClickListener(
        private val index: Int,
        private val holder: ECouponViewHolder,
        private val wrapper: CouponItem
    ) : View.OnClickListener {
        /**
         * The cast holds because bind creates these listeners only after its type check; any index
         * other than 0 acts as the checkbox.
         */
        override fun onClick(v: View) {
            val item = wrapper as CouponItem.ECouponItem
            if (index == 0) {
                holder.listener.onECouponDetailClick(item.couponId, item.couponSubId)
            } else {
                holder.listener.onECouponCheck(item.couponId, item.couponSubId)
            }
        }
    }
}
