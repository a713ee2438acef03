/*
 * Event value that carries the message for an error dialog.
 */
package app.shoppingcart.couponselector

data class ErrorDialog(val dialogMessage: String)
