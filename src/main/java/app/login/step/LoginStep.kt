package app.login.step

/** The step a log-in goes on to once the checksum step is through. */
enum class LoginStep { Normal, FacebookRegist, ThirdParty }
