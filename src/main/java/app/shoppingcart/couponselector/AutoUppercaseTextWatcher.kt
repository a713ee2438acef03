/*
 * Upper-cases whatever is typed into one EditText and shows its clear icon only while that field
 * holds text. All of the work happens in afterTextChanged. When the text changes case, it writes
 * the text back and restores the cursor. The textChangeEnabled flag stops that write-back from
 * being processed again by the same watcher.
 */
package app.shoppingcart.couponselector

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.util.Locale

class AutoUppercaseTextWatcher(
    private val editText: EditText,
    private val clearIcon: View
) : TextWatcher {
    /**
     * Set to false around the internal setText, so that the nested afterTextChanged call it causes
     * returns at once instead of recursing.
     */
    var textChangeEnabled = true

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        if (!textChangeEnabled) return

        if (s.length > 0) {
            // Locale.ROOT keeps the mapping independent of the device language, so the same input
            // always yields the same code.
            val upperCaseText = s.toString().uppercase(Locale.ROOT)
            // Rewriting only when the case actually differs ends the cycle: the second pass sees
            // equal strings and leaves the text and cursor alone.
            if (upperCaseText != s.toString()) {
                var cursorPosition = editText.selectionStart
                textChangeEnabled = false
                val beforeLength = editText.text.length
                editText.setText(upperCaseText)
                val afterLength = editText.text.length
                // Should upper-casing shorten the text, the cursor moves back by the
                // lost length and is held at 0 or more. For example, 5 chars becoming 4 with the
                // cursor at 5 gives 4.
                if (beforeLength > afterLength) {
                    cursorPosition -= beforeLength - afterLength
                    if (cursorPosition < 0) {
                        cursorPosition = 0
                    }
                }
                editText.setSelection(cursorPosition)
                textChangeEnabled = true
            }
            // The icon follows the raw length, so a cleared field hides it even when
            // textChangeEnabled is false.
            clearIcon.visibility = View.VISIBLE
        } else {
            clearIcon.visibility = View.GONE
        }
    }
}
