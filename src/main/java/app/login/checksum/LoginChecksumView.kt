/*
 * Lists the callbacks the checksum presenter drives: loading state, error texts, dialogs, the next
 * registration step, clearing the shared flow flags, and closing the screen.
 */
package app.login.checksum

import app.login.step.LoginStep

/** What the checksum step shows; LoginChecksumPresenter tells it. */
interface LoginChecksumView {
    fun showLoading()
    fun hideLoading()
    fun showLoginFailed()
    fun showCodeExpired()
    fun showLoginError(msg: String?)
    fun showAlert(msg: String?)
    fun showDialog(msg: String?)
    fun showWrongCode(msg: String?)
    fun showPhoneError(msg: String?)
    fun showFacebookError(msg: String?)
    fun showAuthError(msg: String?)
    fun showRetryMessage(msg: String?)
    fun goToRegist(step: LoginStep)
    fun clearLoginFlow()
    fun resetFlow()
    fun finishChecksum()
}
