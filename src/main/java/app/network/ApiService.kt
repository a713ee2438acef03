package app.network

import com.torlanix.data.model.ecoupon.DispatchCodeResponse
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse

/** The cart and coupon calls, as suspend functions. */
object ApiService {

    /** The body; an error answer throws. (Names the non-null await, which a plain call finds ambiguous.) */
    private suspend fun <T : Any> Call<T>.body(): T = await()

    /**
     * Each call reads TorlaNixApiClient.instance at the time it runs.
     */
    suspend fun getShoppingCart(): ShoppingCartV4 = TorlaNixApiClient.instance.webApiService.getShoppingCart().body()

    suspend fun getShoppingCartPromotion(): ShoppingCartPromotionResponse =
        TorlaNixApiClient.instance.webApiService.getShoppingCartPromotion().body()

    /**
     * The reply is the whole updated cart, not only the selection.
     */
    suspend fun selectCoupon(couponId: Long, couponSubId: Long, isGift: Boolean): ShoppingCartV4 =
        TorlaNixApiClient.instance.webApiService.selectCoupon(couponId, couponSubId, isGift).body()

    /**
     * Returns the whole Response so the caller can read the status and error body. awaitResponse
     * throws on network or conversion failure, not on an error status.
     */
    suspend fun dispatchCode(shopId: Int, code: String, guid: String, source: Int): Response<DispatchCodeResponse> =
        TorlaNixApiClient.instance.eCouponService.dispatchCode(shopId, code, guid, source).awaitResponse()
}
