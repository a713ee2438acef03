package app.common.data.ecoupon

/** The kind of a gift coupon, from its eCouponTypeDef. */
enum class GiftCouponType {
    Gift, Unknown;

    companion object {
        /**
         * Matches the name exactly and case-sensitively. Null or any other text gives Unknown.
         */
        @JvmStatic
        fun getGiftCouponType(def: String?): GiftCouponType = values().firstOrNull { it.name == def } ?: Unknown
    }
}
