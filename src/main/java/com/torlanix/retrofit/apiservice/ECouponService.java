/*
 * A Retrofit call that posts a coupon code, with shop, guid and source, as a form to
 * ecoupon/code/dispatch. It returns an unexecuted Call of DispatchCodeResponse that the caller
 * must execute or enqueue.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.ecoupon.DispatchCodeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ECouponService {

    /** Redeems a coupon code for the cart. */
    @FormUrlEncoded
    @POST("ecoupon/code/dispatch")
    Call<DispatchCodeResponse> dispatchCode(@Field("shopId") int shopId, @Field("code") String code,
                                            @Field("guid") String guid, @Field("source") int source);
}
