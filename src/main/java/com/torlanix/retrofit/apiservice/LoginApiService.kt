package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.login.LoginReturnCode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The login calls, on the login client: its responses store the auth cookie.
 */
interface LoginApiService {

    @FormUrlEncoded
    @POST("webapi/login/normal")
    suspend fun loginNormal(
        @Field("account") account: String,
        @Field("countryCode") countryCode: Int,
        @Field("phone") phone: String
    ): LoginReturnCode
}
