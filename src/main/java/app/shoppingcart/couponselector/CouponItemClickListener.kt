/*
 * Handles the selector's row callbacks. Checking a row sends the selection to the cart API,
 * e-coupon or gift according to the callback, then reloads the cart through the fragment's view
 * model. A detail click looks the coupon up in the view model's current items and shows its name
 * and rules in a plain dialog.
 */
package app.shoppingcart.couponselector

import android.app.AlertDialog
import app.common.CommonUtils
import app.common.data.ecoupon.GiftCouponType
import app.core.module.shoppingcart.checkout.cart.couponselector.listener.CouponSelectorListener
import app.network.ApiService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A checked coupon is selected (or unselected) in the cart; the detail link shows its rules. */
class CouponItemClickListener(private val fragment: CouponSelectorFragment) : CouponSelectorListener {

    override fun onECouponCheck(couponId: Long, couponSubId: Long) = select(couponId, couponSubId, false)

    override fun onGiftCouponCheck(couponId: Long, couponSubId: Long) = select(couponId, couponSubId, true)

    override fun onECouponDetailClick(couponId: Long, couponSubId: Long) = showRules<CouponItemModel.CouponItem.ECouponItem>(couponSubId)

    override fun onGiftCouponDetailClick(couponId: Long, couponSubId: Long, detailData: GiftCouponType) =
        showRules<CouponItemModel.CouponItem.GiftCouponItem>(couponSubId)

    /**
     * The reified type restricts the search to the kind of row clicked. The match uses couponSubId
     * against slaveId only. If the list is null or has no match, no dialog appears.
     */
    private inline fun <reified T : CouponItemModel.CouponItem.Coupon> showRules(couponSubId: Long) {
        val coupon = fragment.viewModel.couponItems.value.orEmpty().filterIsInstance<T>().firstOrNull { it.slaveId == couponSubId } ?: return
        AlertDialog.Builder(fragment.requireContext()).setTitle(coupon.name).setMessage(coupon.rules).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Whatever the call gives, the cart is reloaded, so the list shows the server's selection. */
    private fun select(couponId: Long, couponSubId: Long, isGift: Boolean) {
        val viewModel = fragment.viewModel
        // The loading flag is set synchronously, before the coroutine starts the call.
        viewModel.isLoading.value = true
        MainScope().launch {
            try {
                ApiService.selectCoupon(couponId, couponSubId, isGift)
            } catch (e: Exception) {
                // An error is only logged, so the reload below still runs.
                CommonUtils.logError(e)
            }
            viewModel.loadShoppingCart()
        }
    }
}
