package app.login.manager

/** The log-in screens' manager; the checksum step is handed it but asks nothing of it. */
class LoginMainManager
