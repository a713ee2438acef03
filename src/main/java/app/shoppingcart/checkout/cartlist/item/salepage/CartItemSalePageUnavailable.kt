/*
 * Shares the fields of every unavailable sale page row: the sale page, an optional selected
 * e-coupon slave id, and the top padding in pixels. Of the seven subclasses, five add nothing, so
 * the row's class alone tells them apart. The other two also carry a display text.
 */
package app.shoppingcart.checkout.cartlist.item.salepage

import app.common.ui.list.CartItemListItem
import com.torlanix.data.model.shoppingcart.v4.SalePageList

/** A sale page that cannot be checked out now; each subclass is one reason. */
abstract class CartItemSalePageUnavailable(
    val salePage: SalePageList,
    val selectedECouponSlaveId: Long?,
    val topPaddingPx: Int
) : CartItemListItem

/**
 * Subclasses with no extra fields are distinguished only by type, for example through a class
 * check such as CartItemMapper.containsType.
 */
class CartItemSalePageUnreach(salePage: SalePageList, selectedECouponSlaveId: Long?, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

class CartItemSalePageInsufficient(salePage: SalePageList, selectedECouponSlaveId: Long?, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

class CartItemSalePageNoCheckout(salePage: SalePageList, selectedECouponSlaveId: Long?, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

class CartItemSalePageSoldout(salePage: SalePageList, selectedECouponSlaveId: Long?, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

class CartItemSalePageSameCart(salePage: SalePageList, selectedECouponSlaveId: Long?, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

/**
 * The extra text comes before topPaddingPx here, unlike the base order, so positional calls must
 * follow this order.
 */
class CartItemSalePageUnmapping(salePage: SalePageList, selectedECouponSlaveId: Long?, val shippingTypeText: String, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)

/**
 * Like CartItemSalePageUnmapping, the area text sits before topPaddingPx.
 */
class CartItemSalePageOverseas(salePage: SalePageList, selectedECouponSlaveId: Long?, val shippingAreaText: String, topPaddingPx: Int) :
    CartItemSalePageUnavailable(salePage, selectedECouponSlaveId, topPaddingPx)
