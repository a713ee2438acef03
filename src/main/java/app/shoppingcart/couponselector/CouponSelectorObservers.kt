/*
 * LiveData observers that bind the coupon selector's state to its views. The same item list drives
 * both the empty state and the adapter, a Boolean drives the progress bar, and three one-shot
 * payloads become a toast or an alert dialog. The toast and success observers first hide the soft
 * keyboard of the code field, and the success observer also empties that field before its dialog
 * opens.
 */
package app.shoppingcart.couponselector

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import app.shoppingcart.R
import com.torlanix.views.ProgressBarView

/** The empty layout when there is no coupon, else the list. */
class EmptyStateObserver(private val emptyLayout: View, private val list: View) : Observer<List<CouponItemModel.CouponItem>> {
    override fun onChanged(value: List<CouponItemModel.CouponItem>) {
        emptyLayout.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        list.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}

class CouponListObserver(private val adapter: CouponAdapter) : Observer<List<CouponItemModel.CouponItem>> {
    override fun onChanged(value: List<CouponItemModel.CouponItem>) = adapter.setItems(value)
}

class ProgressObserver(private val view: ProgressBarView) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/**
 * Asks the input method manager to hide the keyboard bound to this field's window token, with no
 * extra flags.
 */
private fun hideKeyboard(editText: EditText) {
    (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(editText.windowToken, 0)
}

/** Shows the toast of showErrorEvent. */
class ErrorObserver(private val fragment: CouponSelectorFragment, private val editText: EditText, root: View) : Observer<SuccessToast> {
    override fun onChanged(value: SuccessToast) {
        hideKeyboard(editText)
        Toast.makeText(fragment.requireContext(), value.toastMessage, Toast.LENGTH_SHORT).show()
    }
}

/** Shows the error dialog of showMessageEvent; with no message from the server, the failure text. */
class MessageObserver(private val root: View) : Observer<ErrorDialog> {
    override fun onChanged(value: ErrorDialog) {
        AlertDialog.Builder(root.context)
            .setMessage(value.dialogMessage.ifEmpty { root.context.getString(R.string.shoppingcart_coupon_selector_dispatch_fail) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** Shows the success dialog; closing it runs its action (the cart reload) and clears the code. */
class NavigationObserver(fragment: CouponSelectorFragment, private val editText: EditText, private val root: View) : Observer<SuccessDispatchDialog> {
    override fun onChanged(value: SuccessDispatchDialog) {
        hideKeyboard(editText)
        // Cleared before the dialog is built, so the code is already gone while the message is on
        // screen.
        editText.text.clear()
        // The dismiss listener fires however the dialog closes, whether by OK, back or an outside
        // touch, so the action runs whichever one ends it.
        AlertDialog.Builder(root.context)
            .setMessage(value.dialogMessage)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { value.action() }
            .show()
    }
}
