/*
 * Event value that carries the text for a toast.
 */
package app.shoppingcart.couponselector

data class SuccessToast(val toastMessage: String)
