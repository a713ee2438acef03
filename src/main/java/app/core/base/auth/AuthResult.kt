package app.core.base.auth

/** A sign-in's result: the token the sign-in service gave for the account. */
class AuthResult(val token: String)
