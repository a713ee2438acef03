/*
 * Formats coupon amounts as price strings with the currency symbol shown, using PriceFormatHelper.
 */
package app.coupon.util

import android.content.Context
import app.common.utils.price.PriceFormatHelper
import app.core.R
import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import java.math.BigDecimal

private fun price(value: BigDecimal) = PriceFormatHelper.parse(value).apply { displaySymbol = true }.toString()

/** The coupon's headline: the amount it takes off. */
fun getDiscountText(context: Context, detail: ECouponCouponDetail): String =
    context.getString(R.string.coupon_discount_text, price(detail.DiscountPrice))

/**
 * Gives only the formatted limit, with no string resource around it, unlike getDiscountText.
 */
fun getMaxDiscountLimitText(context: Context, detail: ECouponCouponDetail): String = price(detail.eCouponMaxDiscountLimit)
