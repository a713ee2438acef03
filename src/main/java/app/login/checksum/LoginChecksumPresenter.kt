/*
 * Turns server return codes from the phone-verification login step into view actions.
 * verifyPhoneDialResult shows loading, launches a coroutine on the injected dispatcher, picks a
 * login type, calls the matching repo login method and passes the returned code to a handler. Each
 * handler maps string codes to view calls. Null or unlisted codes do nothing. The Facebook and
 * third-party auth success paths may clear LoginCache before handing off to AfterLoginHelper.
 */
package app.login.checksum

import androidx.annotation.VisibleForTesting
import app.core.base.Region
import app.core.base.auth.AuthResult
import app.core.base.config.ConfigProvider
import app.core.rx.CompositeDisposableHelper
import app.login.LoginFlow
import app.login.afterlogin.AfterLoginHelper
import app.login.checksum.type.LoginType
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.login.step.LoginStep
import app.storage.cache.LoginCache
import com.torlanix.data.model.login.LoginReturnCode
import logging.logException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNUSED")
class LoginChecksumPresenter(
    private val view: LoginChecksumView,
    private val compositeDisposableHelper: CompositeDisposableHelper,
    private val repo: LoginChecksumRepo,
    private var afterLoginHelper: AfterLoginHelper,
    private val loginMainManager: LoginMainManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    private val account: String = repo.account
    private val countryCode: Int = repo.countryCode
    private val phoneNumber: String = repo.phoneNumber
    private var isVerified = false

    /**
     * Every coroutine started by this presenter is a child of this Job, so cancelling the job
     * cancels pending login calls. With the default Main dispatcher, the view calls inside the
     * coroutine run on the main thread.
     */
    private val job = Job()
    private val scope = CoroutineScope(dispatcher + job)

    /**
     * The branch order decides ties: a flow that is both Facebook and third-party yields Facebook.
     * When nothing matches, showLoginFailed is called as a side effect, yet Normal is still
     * returned, so verifyPhoneDialResult goes on to call repo.loginNormal.
     */
    fun getLoginType(): LoginType {
        return when {
            LoginFlowManager.getInstance().isFacebookLogin -> {
                LoginType.Facebook
            }
            // A null currentFlow counts as false. When this runs from verifyPhoneDialResult, a
            // failing cast is caught there and shown as a failed log-in.
            LoginFlowManager.getInstance().currentFlow?.let { (it as LoginFlow).config.loginSetting.isEnabled } ?: false -> {
                LoginType.Normal
            }
            LoginFlowManager.getInstance().isThirdPartyLogin -> {
                LoginType.ThirdParty
            }
            else -> {
                view.showLoginFailed()
                LoginType.Normal
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleNormalResult(code: LoginReturnCode?) {
        when (code?.ReturnCode) {
            "API3071" -> view.showCodeExpired()
            "API3072" -> view.showLoginError(code.Message)
            "API3073", "API3074" -> view.showAlert(code.Message)
            "API3079" -> view.showDialog(code.Message)
        }
    }

    /**
     * Maps the API306x family of checksum-check codes. A null code or any other value leaves the
     * view unchanged.
     */
    fun handleNormalCheckResult(code: LoginReturnCode?) {
        when (code?.ReturnCode) {
            "API3061" -> view.showCodeExpired()
            "API3062" -> view.showWrongCode(code.Message)
            "API3063" -> view.showAlert(code.Message)
            "API3064" -> view.showPhoneError(code.Message)
            "API3069", "API3155" -> view.showDialog(code.Message)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleFacebookRegistResult(code: LoginReturnCode?) {
        when (code?.ReturnCode) {
            "API3131" -> view.goToRegist(LoginStep.FacebookRegist)
            "API3132" -> view.showLoginError(code.Message)
            "API3133" -> view.showLoginFailed()
            "API3134" -> view.showFacebookError(code.Message)
            "API3139" -> view.showDialog(code.Message)
        }
    }

    /**
     * On API3121 the loading indicator is shown and not hidden here, so it stays up while
     * AfterLoginHelper takes over with the FacebookRegist step.
     */
    fun handleFacebookAuthResult(code: LoginReturnCode?, authResult: AuthResult) {
        when (code?.ReturnCode) {
            "API3121" -> {
                view.showLoading()
                if (afterLoginHelper.isCacheNeeded) {
                    // Runs before handleResult, so the handoff starts from a cleared cache
                    // whenever the helper reports one is needed.
                    LoginCache().clear(true)
                }
                afterLoginHelper.handleResult(LoginStep.FacebookRegist, authResult)
            }
            "API3122" -> view.showWrongCode(code.Message)
            "API3123" -> view.showLoginFailed()
            "API3124" -> view.showAuthError(code.Message)
            "API3129" -> view.showDialog(code.Message)
        }
    }

    /**
     * Unlike the other handlers, this one takes a non-null code, and its isVerified parameter
     * shadows the field. For API3053, API3059 and API3155 the message is shown in both cases; when
     * verified, the flow is first reset and the checksum step finished. For API3052, a verified
     * user gets the flow cleared and reset with no message.
     */
    fun handleCheckResult(code: LoginReturnCode, isVerified: Boolean) {
        when (code.ReturnCode) {
            // not handled here
            "API3051" -> return
            "API3052" -> {
                if (isVerified) {
                    view.clearLoginFlow()
                    view.resetFlow()
                } else {
                    view.showRetryMessage(code.Message)
                }
            }
            "API3053" -> {
                if (isVerified) {
                    view.resetFlow()
                    view.finishChecksum()
                }
                view.showAlert(code.Message)
            }
            "API3059", "API3155" -> {
                if (isVerified) {
                    view.resetFlow()
                    view.finishChecksum()
                }

                view.showDialog(code.Message)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleThirdPartyResult(code: LoginReturnCode?) {
        when (code?.ReturnCode) {
            "API3231" -> view.goToRegist(LoginStep.ThirdParty)
            "API3232" -> view.showLoginError(code.Message)
            "API3233" -> view.showLoginFailed()
            "API3234" -> view.showFacebookError(code.Message)
            "API3239" -> view.showDialog(code.Message)
        }
    }

    fun handleThirdPartyAuthResult(code: LoginReturnCode?, authResult: AuthResult) {
        when (code?.ReturnCode) {
            "API3221" -> {
                view.showLoading()

                // clear cache
                if (afterLoginHelper.isCacheNeeded) {
                    LoginCache().clear(true)
                }

                // The same handoff as the Facebook auth success, but with the ThirdParty step.
                afterLoginHelper.handleResult(LoginStep.ThirdParty, authResult)
            }
            "API3222" -> view.showWrongCode(code.Message)
            "API3223" -> view.showLoginFailed()
            "API3224" -> view.showAuthError(code.Message)
            "API3229" -> view.showDialog(code.Message)
        }
    }

    fun isTaiwanPhone(): Boolean =
        if (Region.from(ConfigProvider.getRegion()) != Region.Tw &&
                Region.from(ConfigProvider.getRegion()) != Region.Px) {
            true
        } else {
            // Inside Tw or Px, this is false when the account starts with "886", e.g.
            // "886912345678"; outside those regions it is always true.
            !repo.account.startsWith("886", true)
        }

    /**
     * Loading is shown before the launch, so it appears at once. Only the Normal path checks for
     * "API0001" and hands success to AfterLoginHelper before the handler runs. The Facebook and
     * third-party paths send every code to their registration handlers.
     */
    fun verifyPhoneDialResult(authResult: AuthResult) {
        view.showLoading()

        scope.launch {
            // An exception from the repo calls or handlers is logged and shown as a failed log-in.
            try {
                // Called inside the try block, so an exception from it is also logged and shown as
                // a failure.
                when (getLoginType()) {
                    LoginType.Normal -> {
                        val code = repo.loginNormal()
                        if (code?.ReturnCode == "API0001") afterLoginHelper.handleResult(LoginStep.Normal, authResult)
                        handleNormalResult(code)
                    }
                    LoginType.Facebook -> {
                        val code = repo.loginFacebook(authResult)
                        handleFacebookRegistResult(code)
                    }
                    LoginType.ThirdParty -> {
                        val code = repo.loginThirdParty(authResult)
                        handleThirdPartyResult(code)
                    }
                }
            } catch (e: Exception) {
                e.logException()
                view.showLoginFailed()
            } finally {
                // Runs after success, failure or exception alike. On the Normal success path, this
                // comes after afterLoginHelper.handleResult has been called.
                view.hideLoading()
            }
        }
    }
}
