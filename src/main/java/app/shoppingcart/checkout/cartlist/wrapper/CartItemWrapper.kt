package app.shoppingcart.checkout.cartlist.wrapper

import app.common.ui.list.CartItemListItem
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

/** The cart's summary, its last row. */
class CartItemWrapper(val shoppingCartData: ShoppingCartData, val topPaddingPx: Int) : CartItemListItem

/** Header of the refrigerated sale pages. */
class CartItemSalePageRefrigerated(val temperatureTypeDef: String?, val topPaddingPx: Int) : CartItemListItem

/** Header of the frozen sale pages. */
class CartItemSalePageFrozen(val temperatureTypeDef: String?, val topPaddingPx: Int) : CartItemListItem

/** A sale page that a gift coupon brings. */
class CartItemSalePageGift(val salePage: SalePageList, val shippingTypeText: String, val topPaddingPx: Int) : CartItemListItem

/**
 * Like the other rows here, it carries its own top padding in pixels.
 */
class CartItemShippingHint(val hint: String, val topPaddingPx: Int) : CartItemListItem
