package com.torlanix.retrofit.apiservice;

import com.google.gson.JsonObject;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.censor.CensorInfo;
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.core.api.model.search.SearchResultData;
import app.core.api.model.welcome.WelcomeData;
import io.reactivex.Flowable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Flowable and Single calls start when subscribed. Call ones start only when the caller executes
 * or enqueues them.
 */
public interface WebApiService {

    /** A new install: Data is its new app guid, uAUTH its device cookie. */
    @FormUrlEncoded
    @POST("webapi/device/register")
    Flowable<ReturnCode> registerDevice(@Field("token") String token, @Field("isRunning") int isRunning,
                                        @Field("appLink") String appLink);

    /**
     * The same fields as registerDevice plus the install's guid. isRunning goes as an int, not a
     * boolean.
     */
    @FormUrlEncoded
    @POST("webapi/device/update")
    Flowable<ReturnCode> updateDevice(@Field("guid") String guid, @Field("token") String token,
                                      @Field("isRunning") int isRunning, @Field("appLink") String appLink);

    @GET("webapi/censor/info")
    Flowable<CensorInfo> getCensorInfo();

    @GET("webapi/welcome")
    Flowable<WelcomeData> getWelcomeData();

    /** The logged-in member: Data is the member code. */
    @GET("webapi/member/refresh")
    Flowable<ReturnCode> refreshMember();

    /** latestVersion and minimumVersion. */
    @GET("webapi/app/version")
    Flowable<SearchResultData> getVersionInfo();

    /** keyword and category. */
    @GET("webapi/search/notice")
    Flowable<SearchResultData> getKeywordNotice();

    /**
     * The cart calls return Call, so the caller chooses the thread they run on.
     */
    @GET("webapi/shoppingcart/v4")
    Call<ShoppingCartV4> getShoppingCart();

    @GET("webapi/shoppingcart/promotion")
    Call<ShoppingCartPromotionResponse> getShoppingCartPromotion();

    /** Selects the coupon in the cart, or unselects it when it is selected. */
    @FormUrlEncoded
    @POST("webapi/shoppingcart/coupon/select")
    Call<ShoppingCartV4> selectCoupon(@Field("couponId") long couponId, @Field("couponSubId") long couponSubId,
                                      @Field("isGift") boolean isGift);

    /** Adds one of the sale page to the cart; answers the cart. */
    @FormUrlEncoded
    @POST("webapi/shoppingcart/add")
    Single<JsonObject> addToCart(@Field("salePageId") int salePageId);
}
