package utils

import java.text.NumberFormat

/**
 * The format follows the default locale at call time, e.g. 1234.5 as $1,234.50 in en_US.
 */
object CurrencyUtils {
    /** The amount as a price in the currency of the default locale. */
    fun getFormattedCurrency(amount: Double): String = NumberFormat.getCurrencyInstance().format(amount)
}
