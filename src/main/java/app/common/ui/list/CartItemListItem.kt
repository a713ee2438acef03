package app.common.ui.list

import com.torlanix.data.model.shoppingcart.v4.SalePageList

/** One row of the cart list. */
interface CartItemListItem

/** A sale page the cart can check out. */
class CartItemSalePageNormal(val salePage: SalePageList) : CartItemListItem {
    /**
     * Both flags start false and are set after construction.
     */
    var promotionReward = false
    var appOnly = false
}
