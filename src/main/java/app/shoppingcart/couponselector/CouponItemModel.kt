package app.shoppingcart.couponselector

import app.common.data.ecoupon.GiftCouponType

/** The rows of the coupon list; the holders read them under their own names (the getters below). */
class CouponItemModel {
    sealed class CouponItem {
        data class TitleItem(val title: String) : CouponItem()

        data class ECouponItem(
            val id: Long,
            val slaveId: Long,
            val amount: String,
            val onlineTag: String,
            val name: String,
            val rules: String,
            val usingEndDateTime: Long,
            val unusableHint: String,
            val isSelected: Boolean
        ) : CouponItem() {
            val isChecked get() = isSelected
            val title get() = amount
            val tag get() = onlineTag
            val displayText get() = name
            val ruleText get() = rules
            val endDateTime get() = usingEndDateTime
            val unusableMessage get() = unusableHint
            val couponId get() = id
            val couponSubId get() = slaveId
        }

        data class GiftCouponItem(
            val id: Long,
            val slaveId: Long,
            val title: String,
            val onlineTag: String,
            val name: String,
            val rules: String,
            val usingEndDateTime: Long,
            val giftCouponType: GiftCouponType,
            val unusableHint: String,
            val isSelected: Boolean
        ) : CouponItem() {
            val isChecked get() = isSelected
            val tag get() = onlineTag
            val displayText get() = name
            val ruleText get() = rules
            val endDateTime get() = usingEndDateTime
            val unusableMessage get() = unusableHint
            val couponId get() = id
            val couponSubId get() = slaveId
            val detailData get() = giftCouponType
        }
    }
}
