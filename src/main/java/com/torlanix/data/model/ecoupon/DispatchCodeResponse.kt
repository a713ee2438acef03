package com.torlanix.data.model.ecoupon

/** The answer to a coupon code: returnCode API0001 when the code gave something. */
class DispatchCodeResponse(val returnCode: String?, val message: String?, val dispatchResult: DispatchResult?)

class DispatchResult(val promoCodeType: String?)

enum class DispatchCodeType {
    ECoupon, GiftECoupon, Unknown;

    companion object {
        /**
         * Matches by exact, case-sensitive name; null or any other string gives Unknown.
         */
        fun from(value: String?): DispatchCodeType = values().firstOrNull { it.name == value } ?: Unknown
    }
}
