/*
 * Models the rows of the coupon selector list as a sealed hierarchy: a plain title row and two
 * coupon kinds that share one abstract Coupon base. Both coupon kinds are data classes whose
 * constructor fields override the base's abstract properties. The base adds read-only aliases over
 * those same values, so a holder can bind either kind through Coupon.
 */
package app.shoppingcart.couponselector

import app.common.data.ecoupon.GiftCouponType

/** The rows of the coupon list; the holders read the coupons under their own names (Coupon's getters). */
class CouponItemModel {
    sealed class CouponItem {
        data class TitleItem(val title: String) : CouponItem()

        sealed class Coupon : CouponItem() {
            abstract val id: Long
            abstract val slaveId: Long
            abstract val onlineTag: String
            abstract val name: String
            abstract val rules: String
            abstract val usingEndDateTime: Long
            abstract val unusableHint: String
            abstract val isSelected: Boolean
            /**
             * Each alias is a getter, not a stored field, so it is left out of the data classes'
             * equals and copy. Two items compare by their constructor fields alone, isSelected
             * included.
             */
            val isChecked get() = isSelected
            val tag get() = onlineTag
            val displayText get() = name
            val ruleText get() = rules
            val endDateTime get() = usingEndDateTime
            val unusableMessage get() = unusableHint
            val couponId get() = id
            val couponSubId get() = slaveId
        }

        data class ECouponItem(
            override val id: Long,
            override val slaveId: Long,
            val amount: String,
            override val onlineTag: String,
            override val name: String,
            override val rules: String,
            override val usingEndDateTime: Long,
            override val unusableHint: String,
            override val isSelected: Boolean
        ) : Coupon() {
            /**
             * Here the title comes from amount, while GiftCouponItem carries its own title field.
             */
            val title get() = amount
        }

        data class GiftCouponItem(
            override val id: Long,
            override val slaveId: Long,
            val title: String,
            override val onlineTag: String,
            override val name: String,
            override val rules: String,
            override val usingEndDateTime: Long,
            val giftCouponType: GiftCouponType,
            override val unusableHint: String,
            override val isSelected: Boolean
        ) : Coupon() {
            val detailData get() = giftCouponType
        }
    }
}
