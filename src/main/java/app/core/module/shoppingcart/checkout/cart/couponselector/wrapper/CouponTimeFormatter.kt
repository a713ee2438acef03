package app.core.module.shoppingcart.checkout.cart.couponselector.wrapper

import android.content.Context
import app.core.R
import java.util.Locale

object CouponTimeFormatter {

    /** "Ends in HH:MM:SS", or the expired text once the end has passed. */
    fun formatRemainingTime(context: Context, endTime: Long, now: Long): String {
        val seconds = (endTime - now) / 1000
        // Less than a second left counts as expired, since 999 ms truncates to 0 s.
        if (seconds <= 0) return context.getString(R.string.coupon_expired)
        // For example, 3725 s shows "01:02:05"; hours above 99 take more digits.
        return context.getString(R.string.coupon_ends_in,
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
    }
}
