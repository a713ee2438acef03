/*
 * Turns the shopping cart response and a promotion response into one flat, ordered list of cart
 * rows, and hands that list to the presenter's view. The builder is a function object. Calling it
 * with the promotion data runs a chain of let blocks, and each block appends one section to the
 * same mutable list and then passes that list on. The sections come in a fixed order: temperature
 * groups, unmet-threshold pages, insufficient-point pages, no-checkout-period pages, sold-out
 * pages, same-cart pages, unmapped pages, promotions, the coupon notice, the promotion summary,
 * shipping hints and a closing wrapper row. After the list is built, normal sale-page rows are
 * flagged from the promotion response, the rows are appended to the presenter model, and the view
 * is refreshed.
 */
package app.shoppingcart.checkout.cartlist

import android.content.Context
import app.common.ui.list.CartItemListItem
import app.common.ui.list.CartItemSalePageNormal
import app.common.utils.price.PriceFormatHelper
import app.common.utils.shoppingcart.ShoppingCartHelper
import app.shipping.ShippingProfileType
import app.shoppingcart.checkout.R
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageInsufficient
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageNoCheckout
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageOverseas
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageSameCart
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageSoldout
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnmapping
import app.shoppingcart.checkout.cartlist.item.salepage.CartItemSalePageUnreach
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageFrozen
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageGift
import app.shoppingcart.checkout.cartlist.wrapper.CartItemSalePageRefrigerated
import app.shoppingcart.checkout.cartlist.wrapper.CartItemShippingHint
import app.shoppingcart.checkout.cartlist.wrapper.CartItemWrapper
import app.shoppingcart.checkout.cartlist.wrapper.coupon.CartItemCouponNotice
import app.shoppingcart.checkout.cartlist.wrapper.coupon.item.CartItemEcoupon
import app.shoppingcart.checkout.cartlist.wrapper.coupon.item.CartItemEcouponType
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotionHeader
import app.shoppingcart.checkout.cartlist.wrapper.promotion.CartItemPromotionSummary
import com.torlanix.data.model.ecoupon.ECouponCalculateTypeDef
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.data.model.shoppingcart.v4.PayShippingIntersectionStatus
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef
import extensions.ExtensionHelper
import java.math.BigDecimal

/**
 * Builds the cart list items from the cart data and the promotion info, then shows them.
 */
class CartItemListBuilder(private val presenter: CartItemListPresenter, private val mapper: CartItemMapper, private val shoppingCartV4: ShoppingCartV4?) :
    (ShoppingCartPromotionResponse) -> Unit {

    /**
     * With a null shoppingCartV4, every cart-based section stays empty, but the coupon notice row
     * is still added, and promotion summary rows can still come from promotionInfo.
     */
    override fun invoke(promotionInfo: ShoppingCartPromotionResponse) {
        // Running on the mapper makes addSalePage, containsType and dp resolve to its members. The
        // block's last expression, the fully chained list, becomes cartItems.
        val cartItems = mapper.run {
            val normalList = mutableListOf<CartItemListItem>()
            val refrigeratorList = mutableListOf<CartItemListItem>()
            val freezerList = mutableListOf<CartItemListItem>()
            // Every SalePageType value is visited, with general groups before gift-coupon groups.
            // Each group goes into one of three temperature lists, so rows of one temperature stay
            // together even when they come from both group lists.
            CartItemMapper.SalePageType.values()
                .forEach { type ->
                    val groupList = when (type) {
                        // Missing cart data or a missing group list gives an empty list, so that
                        // type adds no rows.
                        CartItemMapper.SalePageType.General -> shoppingCartV4?.shoppingCartData?.salePageGroupList ?: emptyList()
                        CartItemMapper.SalePageType.GiftECoupon -> shoppingCartV4?.shoppingCartData?.salePageGiftECouponGroupList ?: emptyList()
                    }
                    // Temperature 溫層
                    groupList.forEach { item ->
                        when (TemperatureTypeDef.from(item.temperatureTypeDef)) {
                            // The when has no else branch, so every value that
                            // TemperatureTypeDef.from returns must be one of these three.
                            TemperatureTypeDef.Unselected -> {
                                // 一般常溫
                                addSalePage(type, normalList, item)
                            }
                            TemperatureTypeDef.Refrigerate -> {
                                // The refrigerated header row is added only before the first
                                // refrigerated page. A later refrigerated page, from either group
                                // list, finds the header already present and goes straight to
                                // addSalePage.
                                if (!containsType(refrigeratorList, CartItemSalePageRefrigerated::class.java)) {
                                    // 低溫
                                    refrigeratorList.add(CartItemSalePageRefrigerated(
                                        item.temperatureTypeDef,
                                        dp(14)))
                                }
                                addSalePage(type, refrigeratorList, item)
                            }
                            TemperatureTypeDef.Frozen -> {
                                // Same rule as the refrigerated header: one frozen header row per
                                // build, placed before the first frozen page.
                                if (!containsType(freezerList, CartItemSalePageFrozen::class.java)) {
                                    // 冷凍
                                    freezerList.add(CartItemSalePageFrozen(
                                        item.temperatureTypeDef,
                                        dp(14)))
                                }
                                addSalePage(type, freezerList, item)
                            }
                        }
                    }
                }

            // 超額門檻商品區
            val amountList = mutableListOf<CartItemListItem>()
                .apply {
                    // Only the first row of each section gets a 14 dp top padding; the rest get 0.
                    // For example, three pages get 14 dp, 0 and 0. A null list leaves amountList
                    // empty.
                    shoppingCartV4?.shoppingCartData?.unReachPurchaseExtraAmountThresholdSalePageList?.mapIndexed { index, salePage ->
                        val paddingPx = if (index == 0) {
                            mapper.dp(14)
                        } else {
                            0
                        }
                        // The !! is reached only inside the safe-call chain that already found
                        // shoppingCartData non-null, and shoppingCartV4 is a read-only property.
                        CartItemSalePageUnreach(
                            salePage,
                            shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                            paddingPx)
                    }?.let { cartItems -> addAll(cartItems) }
                }

            // Normal, refrigerated and frozen rows come first, then the unmet-threshold rows. Each
            // later let receives this same list, adds its section and returns it.
            mutableListOf<CartItemListItem>()
                .apply {
                    addAll(normalList)
                    addAll(refrigeratorList)
                    addAll(freezerList)
                    addAll(amountList)
                }.let { pointList ->
                    mutableListOf<CartItemListItem>()
                        .apply {
                            // Insufficient-point pages are built into their own list and then
                            // appended, so they follow the unmet-threshold rows.
                            shoppingCartV4?.shoppingCartData?.insufficientPointsSalePageList?.mapIndexed { index, salePage ->
                                val paddingPx = if (index == 0) {
                                    mapper.dp(14)
                                } else {
                                    0
                                }
                                CartItemSalePageInsufficient(salePage,
                                    shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                                    paddingPx)
                            }?.let { cartItems -> addAll(cartItems) }
                        }.let { insufficientList ->
                            pointList.addAll(insufficientList)
                            // Each block returns the same list instance it received, so the next
                            // lambda parameter name is only a label for that list.
                            pointList
                        }
                }.let { noCheckoutList ->
                    noCheckoutList.addAll(shoppingCartV4?.shoppingCartData?.noAvailableCheckoutPeriodSalePageList?.mapIndexed { index, salePage ->
                        val paddingPx = if (index == 0) {
                            mapper.dp(14)
                        } else {
                            0
                        }
                        CartItemSalePageNoCheckout(salePage,
                            shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                            paddingPx)
                    } ?: emptyList())
                    noCheckoutList
                }.let { soldoutList ->
                    soldoutList.addAll(shoppingCartV4?.shoppingCartData?.soldoutSalePageList?.takeIf { it.isNotEmpty() }?.flatMapIndexed { soldoutIndex, salePage ->
                        val paddingPx = if (soldoutIndex == 0) {
                            mapper.dp(14)
                        } else {
                            0
                        }
                        // Each sold-out page maps to a one-element list, so flatMapIndexed yields
                        // one row per page. An empty or null list adds nothing, because takeIf
                        // turns an empty list into null and the elvis then supplies emptyList.
                        listOf(CartItemSalePageSoldout(salePage,
                            shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                            paddingPx))
                    } ?: emptyList())
                    soldoutList
                }.let { sameCartList ->
                    sameCartList.addAll(shoppingCartV4?.shoppingCartData?.nonRetailSameCartSalePageList?.flatMapIndexed { index, salePage ->
                        val paddingPx = if (index == 0) {
                            mapper.dp(14)
                        } else {
                            0
                        }
                        // Non-retail same-cart pages follow the same rule: one row per page, with
                        // 14 dp padding only on the first.
                        listOf(CartItemSalePageSameCart(salePage,
                            shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                            paddingPx))
                    } ?: emptyList())
                    sameCartList
                }.let { unmappingList ->
                    val context: Context? = presenter.view.context

                    // Unmapped rows are built only when this list exists; otherwise the list
                    // passes through unchanged.
                    shoppingCartV4?.shoppingCartData?.unMappingCheckoutSalePageList?.let { unMappingList ->
                        val emphasisItems = mutableListOf<CartItemListItem>()
                        val deliveryTypeFromShoppingCartV4 = shoppingCartV4?.shoppingCartData?.selectedCheckoutShippingTypeGroup

                        unMappingList.mapIndexed<SalePageList, CartItemListItem?> { index, salePage ->
                            val topPaddingPx = if (index == 0) mapper.dp(14) else 0

                            // The label starts from the group name. When that name is empty, it
                            // uses the shipping profile type wording, or "" if there is none. The
                            // fold then keeps the typeName of the last delivery type that is
                            // selected and has the page's temperature. For example, the name
                            // "Home" with a selected type X at the page's temperature and a
                            // selected type Y at another temperature gives X's typeName. With no
                            // match, the label stays "Home"; with no selected group, it is "".
                            val shippingTypeText = deliveryTypeFromShoppingCartV4?.let { selectedCheckoutShippingTypeGroup ->
                                (if (ExtensionHelper.isEmpty(selectedCheckoutShippingTypeGroup.name)) {
                                    ShippingProfileType.from(selectedCheckoutShippingTypeGroup.shippingProfileTypeDef).getWording(context) ?: ""
                                } else {
                                    selectedCheckoutShippingTypeGroup.name
                                }).let { typeName ->
                                    selectedCheckoutShippingTypeGroup.deliveryTypeList.fold(typeName) { acc, type ->
                                        if (type.isSelected && type.temperatureTypeDef == salePage.temperatureTypeDef) {
                                            type.typeName
                                        } else {
                                            acc
                                        }
                                    }
                                }
                            } ?: ""
                            // Gift-coupon pages are collected in emphasisItems and return null
                            // here, so filterNotNull drops them from the mapped list. Their
                            // topPaddingPx still comes from their position in unMappingList.
                            if (salePage.isGiftECouponSalePage) {
                                emphasisItems.add(CartItemSalePageGift(unMappingList[index], shippingTypeText, topPaddingPx))
                                null
                            } else {
                                // Overseas pages with no pay/shipping intersection show the
                                // selected shipping area instead of the shipping type label. It is
                                // the area name, plus "(deliveryTypeName)" when
                                // isDisplayDeliveryType is true, for example "Area(Air)".
                                if (salePage.payShippingIntersectionStatus == PayShippingIntersectionStatus.OverseaNoIntersection) {
                                    // A missing area gives "". An area whose isDisplayDeliveryType
                                    // is not true gives its name alone, for example "Area", or ""
                                    // when the name is null.
                                    val displayShipInfo = shoppingCartV4?.shoppingCartData?.selectedShippingArea?.let {
                                        if (it.isDisplayDeliveryType == true) {
                                            "${it.name ?: ""}(${it.deliveryTypeName})"
                                        } else {
                                            it.name
                                        }
                                    } ?: ""

                                    CartItemSalePageOverseas(unMappingList[index],
                                        shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                                        displayShipInfo,
                                        topPaddingPx)
                                } else {
                                    // All other unmapped pages show the shipping type label
                                    // computed above.
                                    CartItemSalePageUnmapping(unMappingList[index],
                                        shoppingCartV4!!.shoppingCartData!!.selectedECouponSlaveId,
                                        shippingTypeText,
                                        topPaddingPx
                                    )
                                }
                            }
                        }.filterNotNull().toMutableList().apply {
                            // Appending here puts the gift rows at the end of the unmapped
                            // section, wherever they stood in unMappingList.
                            addAll(emphasisItems)
                        }.let { filterList ->
                            unmappingList.addAll(filterList)
                        }
                    }
                    unmappingList
                }.let { promotionList ->
                    shoppingCartV4?.shoppingCartData?.promotionList?.fold(mutableListOf<PromotionList>() to mutableListOf<PromotionList>()) { acc, promotion ->
                        if (promotion.isPromotionMatchCondition == true) {
                            // One pass splits the promotions: matching ones go to the first list
                            // and the rest to the second, and each list keeps the response order.
                            acc.first.add(promotion)
                        } else {
                            acc.second.add(promotion)
                        }

                        acc
                    }?.let {
                        // Matched promotions are mapped before unmatched ones. A null promotion
                        // list passes the rows through unchanged.
                        promotionList.addAll(mapper.promotionItems(it.first, 10))
                        promotionList.addAll(mapper.promotionItems(it.second, 11))
                        promotionList
                    } ?: promotionList
                }.let { ecouponList ->
                    val context: Context? = presenter.view.context
                    // ecoupon view target
                    mutableListOf<CartItemEcoupon>().apply {

                        // Missing values count as 0 and zero, which the checks below treat as no
                        // e-coupon selected and no discount.
                        val selectedECouponSlaveId = shoppingCartV4?.shoppingCartData?.selectedECouponSlaveId ?: 0L
                        val ecouponTotalPrice = shoppingCartV4?.shoppingCartData?.eCouponDiscount ?: BigDecimal.ZERO

                        // Only a positive selected id adds the used-coupon row, showing
                        // eCouponDiscount formatted with its symbol. A missing discount is
                        // formatted as zero.
                        if (selectedECouponSlaveId > 0) {
                            val title = context?.getString(R.string.shoppingcart_used_ecoupon) ?: ""
                            val priceMoneyString = PriceFormatHelper.parse(ecouponTotalPrice)
                                .apply {
                                    displaySymbol = true
                                    format()
                                }.toString()
                            add(CartItemEcoupon(CartItemEcouponType.ECoupon, title, priceMoneyString))
                        }

                        val couponCount = ShoppingCartHelper.getCouponCount(shoppingCartV4)
                        // The available-coupon flag needs three things: a coupon (from hasCoupon
                        // or a positive count), no selected e-coupon, and at least one coupon
                        // detail whose calculateTypeDef is ECoupon. Selecting any e-coupon makes
                        // it false.
                        val hasAvailableECoupon = (ShoppingCartHelper.hasCoupon(shoppingCartV4) || couponCount > 0) && selectedECouponSlaveId == 0L &&
                            (shoppingCartV4?.shoppingCartData?.eCouponCouponDetailList?.filter { detail ->
                                detail.calculateTypeDef == ECouponCalculateTypeDef.ECoupon
                            } ?: emptyList()).isNotEmpty()

                        // Counts only gift coupon details whose isSelected is exactly true. For
                        // example, details with true, null and false give 1.
                        val selectedGiftCouponSize = shoppingCartV4?.shoppingCartData?.giftECouponCouponDetailList?.filter { detail ->
                            detail.isSelected == true
                        }?.size ?: 0
                        if (selectedGiftCouponSize > 0) {
                            val title = context?.getString(R.string.shoppingcart_used_gift_coupon) ?: ""
                            val giftCouponMessage = context?.getString(R.string.shoppingcart_used_gift_coupon_unit, selectedGiftCouponSize.toString()) ?: ""
                            add(CartItemEcoupon(CartItemEcouponType.ECoupon, title, giftCouponMessage))
                        }

                        // The notice row is appended even when no coupon rows were added. It
                        // carries the flag and the possibly empty coupon row list.
                        ecouponList.addAll(listOf(CartItemCouponNotice(hasAvailableECoupon, this)))
                    }
                    ecouponList
                }.let { summary ->
                    // promotion summary
                    (promotionInfo.data?.promotionList ?: emptyList()).let { promotionList ->
                        promotionList.filter { promotion ->
                            promotion.isPromotionMatchCondition == true
                        }.let { list ->
                            list.lastIndex.let { lastIndex ->
                                list.mapIndexed { index, promotion ->
                                    CartItemPromotionSummary((promotion.promotionEngineId ?: 0L).toInt(),
                                        PromotionTypeDef.PromotionEngine,
                                        promotion.tagTitle ?: "",
                                        promotion.promotionConditionTitle ?: "",
                                        promotion.promotionSubtitle ?: "",
                                        promotion.promotionQuotaTitle ?: "",
                                        promotion.isPromotionMatchCondition ?: true,
                                        index == lastIndex)
                                }.toMutableList<CartItemListItem>()
                            }
                        }
                    }.apply {
                        // The header goes at the front only when at least one matched promotion
                        // exists. Two matched promotions give header, summary, summary, and only
                        // the last summary has its last flag set. After the filter,
                        // isPromotionMatchCondition ?: true always evaluates to true.
                        if (this.size > 0) {
                            add(0, CartItemPromotionHeader())
                        }
                    }.also { promotionSummary ->
                        summary.addAll(promotionSummary)
                    }
                    summary
                }.let { shipTypeHint ->
                    // 出貨方式 hint
                    shoppingCartV4?.shoppingCartData?.checkoutType?.shopShippingTypeHints?.let { hints ->
                        for ((index, hint) in hints.withIndex()) {
                            // The first hint gets a 14 dp top padding and later hints get 7 dp.
                            shipTypeHint.add(CartItemShippingHint(hint, mapper.dp(if (index == 0) 14 else 7)))
                            // Retail store shipping shows only the first hint
                            if (ShippingProfileType.from(shoppingCartV4?.shoppingCartData?.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef) == ShippingProfileType.RetailStoreDelivery ||
                                ShippingProfileType.from(shoppingCartV4?.shoppingCartData?.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef) == ShippingProfileType.RetailStorePickup
                            ) {
                                // For retail store delivery or retail store pickup, the loop stops
                                // after the first hint. Every other profile type shows all hints.
                                break
                            }
                        }
                    }
                    // When cart data exists, the wrapper row built from it ends the list, after
                    // any hints.
                    shoppingCartV4?.shoppingCartData?.let { shoppingCartData ->
                        shipTypeHint.add(CartItemWrapper(shoppingCartData, mapper.dp(14)))
                    }
                    shipTypeHint
                }
        }
            .apply {
                // This runs on the finished list. When the promotion response has no sale pages,
                // no row is changed.
                promotionInfo.data?.salePageList?.let { pageList ->
                    forEach { item ->
                        when (item) {
                            is CartItemSalePageNormal -> {
                                // A normal row matches a promotion sale page only when the sale
                                // page, product and SKU ids all equal the row's ids after
                                // toInt().toLong(). The first matching page wins.
                                pageList.firstOrNull { salePage ->
                                    salePage.salePageId == item.salePage.salePageId.toInt()
                                        .toLong() && salePage.saleProductId == item.salePage.saleProductId.toInt()
                                        .toLong() && salePage.saleProductSKUId == item.salePage.saleProductSKUId.toInt().toLong()
                                }?.let { salePage ->
                                    item.promotionReward = salePage.isPromotionReward ?: false
                                    // appOnly is only ever set to true here and never cleared.
                                    // promotionReward, in contrast, is overwritten, and becomes
                                    // false when the response has no value.
                                    if (salePage.isAppOnlyPromotion == true) {
                                        item.appOnly = true
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // The new rows are appended to whatever the model list already holds; this method does not
        // clear it first.
        presenter.model.items.addAll(cartItems)
        // The view receives the model's list itself and is then told that its contents changed.
        presenter.view.setCartItems(presenter.model.items)

        presenter.view.notifyCartItemsChanged()

        // The label shows only when the total count is from 1 through 49. A null count, 0, or 50
        // and above leave it hidden; for example, 12 shows it and 50 does not.
        val isUnReachPurchaseExtraAmount = shoppingCartV4?.shoppingCartData?.totalSalePageCount?.let { salePageCount ->
            salePageCount in 1..49
        } ?: false
        if (isUnReachPurchaseExtraAmount) {
            // A missing unReachPurchaseExtraAmount is passed to the view as zero.
            presenter.view.showUnReachPurchaseExtraAmountLabel(shoppingCartV4?.shoppingCartData?.unReachPurchaseExtraAmount ?: BigDecimal.ZERO)
        }
    }
}
