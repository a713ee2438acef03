package app.login

/** A normal (account and phone) log-in flow and its setting. */
class LoginFlow(val config: Config) {
    /**
     * LoginChecksumActivity builds this with the setting turned on.
     */
    class Config(val loginSetting: LoginSetting)
    class LoginSetting(val isEnabled: Boolean)
}
