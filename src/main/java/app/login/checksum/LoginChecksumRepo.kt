package app.login.checksum

import app.core.base.auth.AuthResult
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient

/** The log-in calls of the checksum step, on the login client (it stores the auth cookie). */
class LoginChecksumRepo(val account: String, val countryCode: Int, val phoneNumber: String) {

    /**
     * A getter, so each call reads the client's current instance instead of one captured at
     * construction.
     */
    private val service get() = TorlaNixApiClient.instance.loginApiService

    suspend fun loginNormal(): LoginReturnCode? = service.loginNormal(account, countryCode, phoneNumber)

    /**
     * The social log-ins send the same account and phone plus authResult's token.
     */
    suspend fun loginFacebook(authResult: AuthResult): LoginReturnCode? =
        service.loginFacebook(account, countryCode, phoneNumber, authResult.token)

    suspend fun loginThirdParty(authResult: AuthResult): LoginReturnCode? =
        service.loginThirdParty(account, countryCode, phoneNumber, authResult.token)
}
