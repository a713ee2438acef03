/*
 * The flow kinds, sent by name as the checksum screen's login-type extra.
 */
package app.login.checksum.type

enum class LoginType { Normal, Facebook, ThirdParty }
