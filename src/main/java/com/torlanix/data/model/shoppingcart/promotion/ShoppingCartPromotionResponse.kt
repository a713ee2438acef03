package com.torlanix.data.model.shoppingcart.promotion

import com.torlanix.data.model.shoppingcart.v4.PromotionList

/** The promotions of the cart and the sale pages they reward. */
class ShoppingCartPromotionResponse(val data: Data?) {

    /**
     * Either list may be null. Promotions reuse the cart's PromotionList shape.
     */
    class Data(val promotionList: List<PromotionList>?, val salePageList: List<SalePage>?)

    class SalePage(
        val salePageId: Long?,
        val saleProductId: Long?,
        val saleProductSKUId: Long?,
        val isPromotionReward: Boolean?,
        val isAppOnlyPromotion: Boolean?
    )
}
