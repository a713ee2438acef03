/*
 * Tells whether a character sequence is null or of length zero.
 */
package extensions

object ExtensionHelper {
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
