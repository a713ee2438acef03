package com.torlanix.retrofit.apiservice;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApiService {

    /** Adds one of the sale page to the cart; answers the cart. */
    @FormUrlEncoded
    @POST("/webapi/cart/add")
    Single<JsonObject> addToCart(@Field("salePageId") int salePageId);
}
