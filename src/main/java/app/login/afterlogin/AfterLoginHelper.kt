package app.login.afterlogin

import android.app.Activity
import app.core.base.app.member.MemberSession
import app.core.base.auth.AuthResult
import app.login.step.LoginStep
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.logException

/**
 * Completes a log-in: the member the new auth cookie names goes into the member session, and the
 * log-in screen closes with RESULT_OK.
 */
class AfterLoginHelper(private val activity: Activity) {

    /** The login cache is of no use once a log-in completes. */
    val isCacheNeeded = true

    fun handleResult(step: LoginStep, authResult: AuthResult) {
        // MainScope runs on the main thread, so setResult and finish run there once the member
        // call returns.
        MainScope().launch {
            try {
                val member = TorlaNixApiClient.instance.loginApiService.getLoginMember()
                MemberSession().setMember(member.memberCode, member.userId)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } catch (e: Exception) {
                // On failure no member is stored and the screen stays open. The error is only
                // logged.
                e.logException()
            }
        }
    }
}
