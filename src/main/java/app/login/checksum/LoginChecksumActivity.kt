/*
 * Runs the checksum screen from its intent extras. It first clears the shared LoginFlowManager
 * singleton, then sets the single flag or flow matching the LoginType. It builds the repo and
 * presenter from the extras and, on confirm, hands the SignInService result to the presenter. As
 * the LoginChecksumView, it toggles the spinner and confirm button, and shows most errors by
 * writing them into the message text.
 */
package app.login.checksum

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core.R
import app.core.rx.CompositeDisposableHelper
import app.login.LoginFlow
import app.login.afterlogin.AfterLoginHelper
import app.login.checksum.type.LoginType
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.login.step.LoginStep
import signin.SignInService

/**
 * The checksum step: confirms the account's phone and logs the member in. The intent carries the
 * account, country code and phone, and the flow kind the log-in is in (a LoginType name; none
 * when no flow was chosen).
 */
class LoginChecksumActivity : AppCompatActivity(), LoginChecksumView {

    lateinit var presenter: LoginChecksumPresenter
    private lateinit var message: TextView
    private lateinit var step: TextView
    private lateinit var loading: View
    private lateinit var confirm: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_checksum)
        message = findViewById<TextView>(R.id.checksum_message)!!
        step = findViewById<TextView>(R.id.checksum_step)!!
        loading = findViewById<View>(R.id.checksum_loading)!!
        confirm = findViewById<Button>(R.id.checksum_confirm)!!

        // A missing extra gives null. A name that is not a LoginType constant makes valueOf throw
        // IllegalArgumentException.
        val type = intent.getStringExtra(EXTRA_LOGIN_TYPE)?.let { LoginType.valueOf(it) }
        // Clearing first ensures flags from an earlier log-in never combine with the new type.
        clearLoginFlow()
        val flows = LoginFlowManager.getInstance()
        when (type) {
            LoginType.Facebook -> flows.isFacebookLogin = true
            LoginType.ThirdParty -> flows.isThirdPartyLogin = true
            LoginType.Normal -> flows.currentFlow = LoginFlow(LoginFlow.Config(LoginFlow.LoginSetting(true)))
            // With no type, every flag stays cleared and currentFlow stays null.
            null -> {}
        }

        // The country code is read as a String extra and parsed: if it is missing it becomes 0,
        // and non-numeric text throws NumberFormatException. A missing account or phone becomes an
        // empty string.
        val repo = LoginChecksumRepo(
            intent.getStringExtra(EXTRA_ACCOUNT).orEmpty(),
            intent.getStringExtra(EXTRA_COUNTRY_CODE)?.toInt() ?: 0,
            intent.getStringExtra(EXTRA_PHONE).orEmpty()
        )
        presenter = LoginChecksumPresenter(this, CompositeDisposableHelper(), repo, AfterLoginHelper(this), LoginMainManager())
        // With country code 81 and phone 9012345678 this shows "+81 9012345678". When the
        // presenter reports a Taiwan phone, only the number is shown.
        findViewById<TextView>(R.id.checksum_phone)!!.text =
            if (presenter.isTaiwanPhone()) repo.phoneNumber else "+${repo.countryCode} ${repo.phoneNumber}"
        confirm.setOnClickListener {
            // With no type, sign-in is requested under the Normal name, although the flow flags
            // stay cleared.
            presenter.verifyPhoneDialResult(SignInService.signIn((type ?: LoginType.Normal).name, repo.account))
        }
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
        // Confirm stays disabled while loading, so a second submit cannot start until hideLoading.
        confirm.isEnabled = false
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
        confirm.isEnabled = true
    }

    /**
     * A failure is shown as a toast and leaves the message text as it is.
     */
    override fun showLoginFailed() = Toast.makeText(this, R.string.login_checksum_failed, Toast.LENGTH_LONG).show()

    override fun showCodeExpired() = showError(getString(R.string.login_checksum_expired))

    override fun showLoginError(msg: String?) = showError(msg)

    /**
     * Unlike showDialog, this dialog carries a title. Both only dismiss on OK.
     */
    override fun showAlert(msg: String?) {
        AlertDialog.Builder(this).setTitle(R.string.login_checksum_alert).setMessage(msg)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showDialog(msg: String?) {
        AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showWrongCode(msg: String?) = showError(msg)

    override fun showPhoneError(msg: String?) = showError(msg)

    override fun showFacebookError(msg: String?) = showError(msg)

    override fun showAuthError(msg: String?) = showError(msg)

    override fun showRetryMessage(msg: String?) = showError(msg)

    override fun goToRegist(step: LoginStep) {
        // Only FacebookRegist gets the Facebook wording; any other step, Normal included, gets the
        // third-party wording.
        this.step.setText(if (step == LoginStep.FacebookRegist) R.string.login_regist_facebook else R.string.login_regist_third_party)
    }

    override fun clearLoginFlow() {
        LoginFlowManager.getInstance().apply {
            isFacebookLogin = false
            isThirdPartyLogin = false
            currentFlow = null
        }
    }

    /** Back to the step's start: no message, no next step. */
    override fun resetFlow() {
        message.text = ""
        step.text = ""
    }

    override fun finishChecksum() = finish()

    /**
     * Each error replaces the previous one, and a null message clears the text.
     */
    private fun showError(msg: String?) {
        message.text = msg
    }

    companion object {
        const val EXTRA_ACCOUNT = "account"
        /**
         * This must be sent as a String extra, since an Int extra reads as absent here and gives
         * 0.
         */
        const val EXTRA_COUNTRY_CODE = "countryCode"
        const val EXTRA_PHONE = "phone"
        const val EXTRA_LOGIN_TYPE = "loginType"
    }
}
