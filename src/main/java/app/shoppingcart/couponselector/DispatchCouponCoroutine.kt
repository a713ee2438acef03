/*
 * One coupon dispatch is turned into events: a navigation dialog, a toast, or a message dialog.
 */
package app.shoppingcart.couponselector

import com.torlanix.data.model.ecoupon.DispatchCodeType
import app.common.CommonUtils

/**
 * Sends one coupon code and turns the result into view model events. When logFailures is set,
 * failures are also logged.
 */
class DispatchCouponCoroutine(
    private val logFailures: Boolean,
    private val viewModel: CouponSelectorViewModel,
    private val couponCode: String
) {
    suspend fun run() {
        try {
            val result = viewModel.repo.dispatchCouponCode(couponCode)
            val dispatchCodeType = DispatchCodeType.from(result?.dispatchResult?.promoCodeType)
            // Only "API0001" counts as success. A non-empty message or a non-ECoupon type shows a
            // dialog that reloads the cart when used. An ECoupon with no message reloads at once
            // and shows a toast.
            if (result?.returnCode == "API0001") {
                if (!result.message.isNullOrEmpty() || dispatchCodeType != DispatchCodeType.ECoupon) {
                    viewModel.navigationEvent.postValue(SuccessDispatchDialog(result.message ?: "") {
                        viewModel.loadShoppingCart()
                    })
                } else {
                    viewModel.loadShoppingCart()
                    viewModel.showErrorEvent.postValue(SuccessToast(viewModel.repo.dispatchEcouponSuccessMessage))
                }
            } else {
                // A failure code or a null result shows an error dialog, with an empty message
                // when none is returned.
                viewModel.showMessageEvent.postValue(ErrorDialog(result?.message ?: ""))
            }
        } catch (e: Exception) {
            if (logFailures) {
                CommonUtils.logError(e)
            }
            // Any thrown exception becomes the generic dispatch-fail toast.
            viewModel.showErrorEvent.postValue(SuccessToast(viewModel.repo.dispatchFailMessage))
        } finally {
            // Loading is cleared on every path, including after an exception.
            viewModel.isLoading.postValue(false)
        }
    }
}
