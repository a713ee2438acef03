/*
 * Builds the coupon picker's list from the shopping cart data held by the repo. Online regular
 * e-coupons and online gift coupons are mapped to display items with discount text, tags, rules,
 * expiry and an unusable hint, then grouped under section titles and published through
 * couponItems. loadShoppingCart fetches the cart and rebuilds the list in its callback,
 * parseShoppingCart rebuilds from the cart already held, and dispatchCoupon hands a typed code to
 * DispatchCouponCoroutine. The isLoading flag is raised before these work and lowered after the
 * list is rebuilt.
 */
package app.shoppingcart.couponselector

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.data.ecoupon.GiftCouponType
import app.common.livedata.SingleLiveEvent
import app.common.utils.price.PriceFormatHelper
import app.coupon.util.getDiscountText
import app.coupon.util.getMaxDiscountLimitText
import app.shoppingcart.R
import com.torlanix.data.model.ecoupon.ECouponCalculateTypeDef
import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CouponSelectorViewModel(
    val repo: CouponSelectorRepo
) : ViewModel() {
    /**
     * Starts as an empty list so observers get a non-null value before the first rebuild, and is
     * replaced as a whole on every updateCouponList call.
     */
    private val couponItemsData = MutableLiveData<List<CouponItemModel.CouponItem>>(emptyList())
    val isLoading = MutableLiveData(false)

    val couponItems: LiveData<List<CouponItemModel.CouponItem>> get() = couponItemsData
    val isLoadingState: LiveData<Boolean> get() = isLoading
    val showErrorEvent = SingleLiveEvent<SuccessToast>()
    val showMessageEvent = SingleLiveEvent<ErrorDialog>()
    val navigationEvent = SingleLiveEvent<SuccessDispatchDialog>()

    fun updateCouponList() {
        // Items for the regular e-coupon section. Only coupons with IsOnline are kept, and a
        // missing cart or list gives an empty result, which hides the whole section further down.
        val eCouponItem = repo.context
            .let { context ->
                val detail = (repo.getShoppingCartData()?.eCouponCouponDetailList).orEmpty()
                    .filter { it.IsOnline }
                // A coupon is marked selected only when its Id equals this value, so a null
                // selection leaves every item unselected.
                val selectedId = repo.getShoppingCartData()?.selectedECouponSlaveId
                detail.map { data ->
                    CouponItemModel.CouponItem.ECouponItem(
                        id = data.ECouponId,
                        slaveId = data.Id,
                        amount = getDiscountText(context, data) + (if (data.eCouponMaxDiscountLimit > BigDecimal.ZERO) {
                            context.getString(R.string.shoppingcart_coupon_selector_upper_bound_limit, getMaxDiscountLimitText(context, data))
                        } else {
                            ""
                        }),
                        onlineTag = if (data.IsOffline) {
                            context.getString(R.string.shoppingcart_coupon_selector_tag_offline)
                        } else {
                            context.getString(R.string.shoppingcart_coupon_selector_tag_online)
                        },
                        name = data.TicketDisplayText,
                        rules = data.generateRules(context),
                        usingEndDateTime = data.UsingEndDateTime?.timeLong ?: 0L,
                        unusableHint = if (!data.IsShoppingCartItemsMeetRange) {
                            context.getString(R.string.shoppingcart_coupon_selector_unusable_hint_unmapping)
                        } else if (data.HasECouponUsingMinPrice && !data.IsAchieveUsingMinPrice) {
                            val minPriceText = PriceFormatHelper.parse(
                                data.ECouponMinPriceBalance ?: BigDecimal.ZERO
                            ).apply { withCurrencySymbol = true }.toString()
                            context.getString(R.string.shoppingcart_coupon_selector_unusable_hint_threshold, minPriceText)
                        } else {
                            ""
                        },
                        isSelected = selectedId != null && selectedId == data.Id
                    )
                }
            }

        // Gift coupons carry nullable fields: isOnline must be exactly true, missing ids become 0,
        // and a missing isOffline counts as offline. Selection comes from each coupon's own
        // isSelected flag, not from the cart's selected slave id.
        val giftItem = repo.getShoppingCartData()?.giftECouponCouponDetailList
            ?.filter { it.isOnline == true }
            ?.map {
                CouponItemModel.CouponItem.GiftCouponItem(
                    id = it.eCouponId ?: 0L,
                    slaveId = it.id ?: 0L,
                    title = repo.context.getString(R.string.shoppingcart_coupon_selector_gift_coupon_card_title),
                    onlineTag = if (it.isOffline ?: true) {
                        repo.context.getString(R.string.shoppingcart_coupon_selector_tag_offline)
                    } else {
                        repo.context.getString(R.string.shoppingcart_coupon_selector_tag_online)
                    },
                    name = it.ticketDisplayText.orEmpty(),
                    rules =
                    if (it.hasECouponUsingMinPrice == true) {
                        repo.context.getString(
                            R.string.shoppingcart_coupon_selector_rule_gift_threshold, PriceFormatHelper.parse(
                                it.eCouponUsingMinPrice ?: BigDecimal.ZERO
                            ).apply { withCurrencySymbol = true }.toString()
                        )
                    } else {
                        ""
                    },
                    usingEndDateTime = it.usingEndDateTime?.timeLong ?: 0L,
                    giftCouponType = GiftCouponType.getGiftCouponType(it.eCouponTypeDef),
                    unusableHint = if (it.hasStock == false) {
                        repo.context.getString(R.string.shoppingcart_coupon_selector_unusable_gift_hint_no_stock)
                    } else if (it.hasECouponUsingMinPrice == true && it.isAchieveUsingMinPrice == false) {
                        val minPriceText = PriceFormatHelper.parse(
                            it.eCouponMinPriceBalance ?: BigDecimal.ZERO
                        ).apply { withCurrencySymbol = true }.toString()
                        repo.context.getString(R.string.shoppingcart_coupon_selector_unusable_hint_threshold, minPriceText)
                    } else {
                        ""
                    },
                    isSelected = it.isSelected == true
                )
            }
            .orEmpty()

        // Each section lists usable coupons first, then the unusable ones
        val combinedList = mutableListOf<CouponItemModel.CouponItem>().apply {
            // A title and its section are added only when that section has items, so a cart with
            // no online coupons of either kind yields an empty list. filter keeps the original
            // order inside the usable and unusable groups.
            if (eCouponItem.isNotEmpty()) {
                add(CouponItemModel.CouponItem.TitleItem(repo.context.getString(R.string.shoppingcart_coupon_selector_title_coupon)))
                addAll(eCouponItem.filter { it.unusableHint.isEmpty() })
                addAll(eCouponItem.filter { it.unusableHint.isNotEmpty() })
            }

            if (giftItem.isNotEmpty()) {
                add(CouponItemModel.CouponItem.TitleItem(repo.context.getString(R.string.shoppingcart_coupon_selector_title_gift_coupon)))
                addAll(giftItem.filter { it.unusableHint.isEmpty() })
                addAll(giftItem.filter { it.unusableHint.isNotEmpty() })
            }
        }

        // Assigned through value rather than postValue, which LiveData allows only on the main
        // thread.
        couponItemsData.value = combinedList
    }

    /**
     * Chooses one of four rule strings by whether a minimum price applies and whether the coupon
     * covers only some products. Coupons whose calculateTypeDef is ECouponCalculateTypeDef.ECoupon
     * get the self-choose note appended inside full-width parentheses. For example, a thresholded
     * coupon for some products becomes the assigned-threshold text with the formatted minimum,
     * plus that note when the type matches.
     */
    private fun ECouponCouponDetail.generateRules(context: Context): String {
        val couponRules = if (HasECouponUsingMinPrice) {
            val minPriceText = PriceFormatHelper.parse(ECouponUsingMinPrice)
                .apply { withCurrencySymbol = true }.toString()
            if (IsApplicableForSomeProducts) {
                context.getString(R.string.shoppingcart_coupon_selector_rule_assigned_threshold, minPriceText)
            } else {
                context.getString(R.string.shoppingcart_coupon_selector_rule_unassigned_threshold, minPriceText)
            }
        } else {
            if (IsApplicableForSomeProducts) {
                context.getString(R.string.shoppingcart_coupon_selector_rule_assigned_no_threshold)
            } else {
                context.getString(R.string.shoppingcart_coupon_selector_rule_unassigned_no_threshold)
            }
        }
        return if (calculateTypeDef == ECouponCalculateTypeDef.ECoupon) {
            "$couponRules（${context.getString(R.string.shoppingcart_coupon_selector_rule_self_choose)}）"
        } else {
            couponRules
        }
    }

    /**
     * Loading is raised first; the list is rebuilt and loading cleared only inside the repo
     * callback, after the cart has been loaded.
     */
    fun loadShoppingCart() {
        isLoading.postValue(true)
        repo.loadShoppingCartAndRun {
            updateCouponList()
            isLoading.postValue(false)
        }
    }

    /** Lists the held cart's coupons and ends the loading that onResume began. */
    fun parseShoppingCart() {
        // Reads the cart the repo already holds, with no reload, then clears the flag with
        // postValue.
        updateCouponList()
        isLoading.postValue(false)
    }

    /** Sends a typed code; DispatchCouponCoroutine shows the result and ends the loading. */
    fun dispatchCoupon(couponCode: String) {
        // Set synchronously so the loading state shows before the coroutine starts; clearing it is
        // left to DispatchCouponCoroutine.
        isLoading.value = true
        MainScope().launch { DispatchCouponCoroutine(true, this@CouponSelectorViewModel, couponCode).run() }
    }
}
