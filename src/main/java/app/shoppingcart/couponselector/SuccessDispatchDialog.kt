/*
 * Success dialog event, with its message and the action to run.
 */
package app.shoppingcart.couponselector

data class SuccessDispatchDialog(val dialogMessage: String, val action: () -> Unit)
