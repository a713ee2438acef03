package app.shoppingcart.couponselector

import android.view.View
import app.core.analytics.Tracker
import app.shoppingcart.R

/** The selector's confirm button: records the event and goes back to the cart. */
class AddToCartTracking(private val fragment: CouponSelectorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The event is recorded before leaving the selector.
        Tracker.trackEvent(v.context.getString(R.string.ga_category_shoppingcart), v.context.getString(R.string.ga_action_coupon_confirm))
        // Pops from the parent's back stack, which does nothing when that stack is empty.
        fragment.parentFragmentManager.popBackStack()
    }
}
