/*
 * The shopping cart response that WebApiService.getShoppingCart and selectCoupon return.
 * ShoppingCartV4 wraps ShoppingCartData, which groups SalePageList items by temperature into
 * SalePageGroupList and keeps several more SalePageList lists, each named for a condition such as
 * sold out or insufficient points. Coupons arrive as ECouponCouponDetail and
 * GiftECouponCouponDetail lists next to the selected coupon id. Nearly every property is nullable,
 * so readers must handle a response that lacks any part.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import com.torlanix.data.model.ecoupon.GiftECouponCouponDetail
import java.math.BigDecimal

/** The shopping cart as the server sends it. */
class ShoppingCartV4(val shoppingCartData: ShoppingCartData?)

/**
 * Gift coupon sale pages come in their own group list, apart from salePageGroupList, but both use
 * the SalePageGroupList shape.
 */
class ShoppingCartData(
    val salePageGroupList: List<SalePageGroupList>?,
    val salePageGiftECouponGroupList: List<SalePageGroupList>?,
    val selectedECouponSlaveId: Long?,
    val eCouponCouponDetailList: List<ECouponCouponDetail>?,
    val giftECouponCouponDetailList: List<GiftECouponCouponDetail>?,
    val unReachPurchaseExtraAmountThresholdSalePageList: List<SalePageList>?,
    val insufficientPointsSalePageList: List<SalePageList>?,
    val noAvailableCheckoutPeriodSalePageList: List<SalePageList>?,
    val soldoutSalePageList: List<SalePageList>?,
    val nonRetailSameCartSalePageList: List<SalePageList>?,
    val unMappingCheckoutSalePageList: List<SalePageList>?,
    val selectedCheckoutShippingTypeGroup: SelectedCheckoutShippingTypeGroup?,
    val selectedShippingArea: SelectedShippingArea?,
    val promotionList: List<PromotionList>?,
    val eCouponDiscount: BigDecimal?,
    val checkoutType: CheckoutType?,
    val totalSalePageCount: Int?,
    val unReachPurchaseExtraAmount: BigDecimal?,
    val totalPayment: BigDecimal?
)

/** The sale pages of one temperature. */
class SalePageGroupList(val temperatureTypeDef: String?, val salePageList: List<SalePageList>?)

/**
 * The ids, qty and isGiftECouponSalePage have non-null types, so code reads them without null
 * checks, unlike the other cart fields.
 */
class SalePageList(
    val salePageId: Long,
    val saleProductId: Long,
    val saleProductSKUId: Long,
    val title: String?,
    val price: BigDecimal?,
    val qty: Int,
    val temperatureTypeDef: String?,
    val isGiftECouponSalePage: Boolean,
    val payShippingIntersectionStatus: PayShippingIntersectionStatus?
)

enum class PayShippingIntersectionStatus { OverseaNoIntersection }

/**
 * deliveryTypeList is the only non-null field here; each of its entries marks with isSelected
 * which delivery type is chosen.
 */
class SelectedCheckoutShippingTypeGroup(
    val name: String?,
    val shippingProfileTypeDef: String?,
    val deliveryTypeList: List<DeliveryTypeList>
)

class DeliveryTypeList(val isSelected: Boolean, val temperatureTypeDef: String?, val typeName: String?)

class SelectedShippingArea(val isDisplayDeliveryType: Boolean?, val name: String?, val deliveryTypeName: String?)

/** A promotion of the cart; the promotion info call sends the same shape. */
class PromotionList(
    val promotionEngineId: Long?,
    val tagTitle: String?,
    val promotionConditionTitle: String?,
    val promotionSubtitle: String?,
    val promotionQuotaTitle: String?,
    val isPromotionMatchCondition: Boolean?
)

class CheckoutType(val shopShippingTypeHints: List<String>?)

enum class PromotionTypeDef { PromotionEngine }

enum class TemperatureTypeDef {
    Unselected, Refrigerate, Frozen;

    /**
     * Matches enum names exactly, including case, so "Frozen" maps to Frozen, while "frozen" or
     * null maps to Unselected.
     */
    companion object {
        /** A missing or unknown value is room temperature. */
        fun from(value: String?): TemperatureTypeDef = values().firstOrNull { it.name == value } ?: Unselected
    }
}
