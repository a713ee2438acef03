package app.shoppingcart.checkout.cartlist.wrapper.promotion

import app.common.ui.list.CartItemListItem
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

/**
 * Carries no data; its type alone marks the row.
 */
class CartItemPromotionHeader : CartItemListItem

/** A promotion whose condition the cart meets. */
class CartItemPromotionSummary(
    val promotionEngineId: Int,
    val type: PromotionTypeDef,
    val tagTitle: String,
    val conditionTitle: String,
    val subtitle: String,
    val quotaTitle: String,
    val isMatchCondition: Boolean,
    val isLast: Boolean
) : CartItemListItem

/** A promotion of the cart; code 10: its condition is met, 11: not yet. */
class CartItemPromotion(val promotion: PromotionList, val code: Int) : CartItemListItem
