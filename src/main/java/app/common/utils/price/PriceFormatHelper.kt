package app.common.utils.price

import java.math.BigDecimal
import java.text.DecimalFormat

/** A money amount as text, with the currency symbol when displaySymbol (withCurrencySymbol) is set. */
class PriceFormatHelper private constructor(private val value: BigDecimal) {
    var displaySymbol = false
    /**
     * Another name for displaySymbol. Setting either one sets both.
     */
    var withCurrencySymbol: Boolean by this::displaySymbol

    /**
     * Grouping separators, at most two decimals, no trailing zeros. In an English locale, 1234.5
     * gives "1,234.5", or "$1,234.5" with the symbol.
     */
    fun format(): String = (if (displaySymbol) "$" else "") + DecimalFormat("#,##0.##").format(value)

    override fun toString() = format()

    companion object {
        fun parse(value: BigDecimal) = PriceFormatHelper(value)
    }
}
