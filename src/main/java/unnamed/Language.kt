/*
 * Describes one selectable language with its locale and flag drawable, plus a currency and a
 * currency formatter that are derived from the locale once, when the instance is built.
 */
package unnamed

import androidx.annotation.DrawableRes
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class Language(
    val code: String,
    val countryCode: String,
    val region: String,
    val langCode: String,
    val name: String,
    val locale: Locale,
    @DrawableRes val flag: Int
) {
    /**
     * Throws IllegalArgumentException when the locale has no supported country, so every Language
     * needs a locale that includes a valid country.
     */
    val currency: Currency = Currency.getInstance(locale)

    private val _numberFormat = NumberFormat.getCurrencyInstance(locale).also { numberFormat ->
        if (code == "10" && numberFormat is DecimalFormat) {
            // The getter returns a copy of the symbols, so the edited copy has to be set back to
            // take effect.
            val dfs = numberFormat.decimalFormatSymbols
            dfs.currencySymbol = "Dhs"
            numberFormat.decimalFormatSymbols = dfs
        }
    }
    val numberFormat: NumberFormat get() = _numberFormat
}
