package app.login.manager

/** The flow kind the log-in is in: Facebook, third party, or a normal flow. */
class LoginFlowManager private constructor() {
    var isFacebookLogin = false
    var isThirdPartyLogin = false
    var currentFlow: Any? = null

    companion object {
        /**
         * One instance per process: every screen reads and changes the same flags.
         */
        private val instance = LoginFlowManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
