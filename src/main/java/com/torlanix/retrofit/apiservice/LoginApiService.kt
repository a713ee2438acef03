package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.login.LoginMember
import com.torlanix.data.model.login.LoginReturnCode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The login calls, on the login client: its responses store the auth cookie.
 */
interface LoginApiService {

    /**
     * Each parameter goes as a form field. Suspend calls run in a coroutine and throw on a non-2xx
     * HTTP status.
     */
    @FormUrlEncoded
    @POST("webapi/login/normal")
    suspend fun loginNormal(
        @Field("account") account: String,
        @Field("countryCode") countryCode: Int,
        @Field("phone") phone: String
    ): LoginReturnCode

    /** token: the Facebook sign-in's token for the account. */
    @FormUrlEncoded
    @POST("webapi/login/facebook")
    suspend fun loginFacebook(
        @Field("account") account: String,
        @Field("countryCode") countryCode: Int,
        @Field("phone") phone: String,
        @Field("token") token: String
    ): LoginReturnCode

    /** token: the third-party sign-in's token for the account. */
    @FormUrlEncoded
    @POST("webapi/login/thirdparty")
    suspend fun loginThirdParty(
        @Field("account") account: String,
        @Field("countryCode") countryCode: Int,
        @Field("phone") phone: String,
        @Field("token") token: String
    ): LoginReturnCode

    /** The member the auth cookie names. */
    @GET("webapi/login/member")
    suspend fun getLoginMember(): LoginMember
}
