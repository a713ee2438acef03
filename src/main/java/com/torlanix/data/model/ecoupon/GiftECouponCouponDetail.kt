package com.torlanix.data.model.ecoupon

import java.math.BigDecimal

/** A gift coupon the cart holds. */
class GiftECouponCouponDetail(
    val id: Long?,
    val eCouponId: Long?,
    val isOnline: Boolean?,
    val isOffline: Boolean?,
    val ticketDisplayText: String?,
    val hasECouponUsingMinPrice: Boolean?,
    val eCouponUsingMinPrice: BigDecimal?,
    val usingEndDateTime: DateTimeData?,
    val eCouponTypeDef: String?,
    val hasStock: Boolean?,
    val isAchieveUsingMinPrice: Boolean?,
    val eCouponMinPriceBalance: BigDecimal?,
    val isSelected: Boolean?
)

/** A point in time, in milliseconds since the epoch. */
class DateTimeData(val timeLong: Long)

/** ECoupon: a coupon the buyer chooses to apply. */
enum class ECouponCalculateTypeDef { ECoupon }
