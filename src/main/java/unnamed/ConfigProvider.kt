/*
 * Picks the active country and language entry from a fixed table and uses it to format numbers and
 * find a currency symbol. currentLanguage resolves the entry from the stored "langue" and "region"
 * values and the device locale, and every other method starts from its result. formatNumber
 * changes the entry's number format for one call and then puts the old minimum back, so two calls
 * must not run at the same time on the same format object.
 */
package unnamed

import android.content.Context
import com.zalvirex.showroom.R
import java.text.DecimalFormat
import java.util.Locale

object ConfigProvider {

    /**
     * Saves the format's current minimum fraction digits, applies the requested minimum if one is
     * given, formats, then restores the saved minimum. For example, with minimumFractionDigits = 2
     * the value 3 is formatted with at least two decimals, and the next call without the argument
     * goes back to the earlier minimum; with null the current minimum is written back unchanged.
     */
    @JvmStatic
    fun formatNumber(
        context: Context?,
        value: Number,
        minimumFractionDigits: Int? = null
    ): String {
        val language = currentLanguage(context)
        val current = language.numberFormat.minimumFractionDigits
        language.numberFormat.minimumFractionDigits = minimumFractionDigits ?: current
        val text = language.numberFormat.format(value)
        // Restoring here keeps the override from carrying over to later formatting through the
        // same format object.
        language.numberFormat.minimumFractionDigits = current

        return text
    }

    /**
     * Order matters: lookups take the earliest match, and the first entry is the final fallback.
     * The French entries share code "0" and differ only by region and locale. Belgium has two
     * codes, one per language, and Morocco uses a French locale.
     */
    val COUNTRIES = listOf<Language>(
        Language(
            code = "0",
            countryCode = "FR",
            region = "0",
            langCode = "FR",
            name = "France",
            locale = Locale.FRANCE,
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "1",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "GP"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "2",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "BL"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "3",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "GF"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "4",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "MF"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "5",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "MQ"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "6",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "NC"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "7",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "PF"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "8",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "PM"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "9",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "RE"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "11",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "WF"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "0",
            countryCode = "FR",
            region = "12",
            langCode = "FR",
            name = "France",
            locale = Locale("fr", "YT"),
            flag = R.drawable.flag_fr,
        ),

        Language(
            code = "6",
            countryCode = "BE",
            region = "0",
            langCode = "FR",
            name = "Belgique",
            locale = Locale("fr", "BE"),
            flag = R.drawable.flag_be,
        ),

        Language(
            code = "7",
            countryCode = "BE",
            region = "0",
            langCode = "NL",
            name = "België",
            locale = Locale("nl", "BE"),
            flag = R.drawable.flag_be,
        ),

        Language(
            code = "1",
            countryCode = "ES",
            region = "0",
            langCode = "ES",
            name = "España",
            locale = Locale("es", "ES"),
            flag = R.drawable.flag_es,
        ),

        Language(
            code = "3",
            countryCode = "IT",
            region = "0",
            langCode = "IT",
            name = "Italia",
            locale = Locale.ITALY,
            flag = R.drawable.flag_it,
        ),
        Language(
            code = "4",
            countryCode = "NL",
            region = "0",
            langCode = "NL",
            name = "Nederland",
            locale = Locale("nl", "NL"),
            flag = R.drawable.flag_nl,
        ),
        Language(
            code = "5",
            countryCode = "PT",
            region = "0",
            langCode = "PT",
            name = "Portugal",
            locale = Locale("pt", "PT"),
            flag = R.drawable.flag_pt,
        ),
        Language(
            code = "10",
            countryCode = "MA",
            region = "0",
            langCode = "MA",
            name = "Maroc",
            locale = Locale("fr", "MA"),
            flag = R.drawable.flag_ma,
        ),
    )

    /**
     * Keeps the first entry for each code, so the French overseas entries collapse into the region
     * "0" entry and eight entries remain.
     */
    val UNIQUE_COUNTRIES = COUNTRIES.distinctBy { it.code }

    /**
     * Every French region maps to the same code "0", because only the code is returned.
     */
    fun currentLanguageCode(context: Context?): String {
        val language = currentLanguage(context)

        return language.code
    }
    /**
     * Prefers the DecimalFormat symbols and otherwise asks the format's currency for its symbol in
     * the entry's locale; it returns null when neither is available.
     */
    fun currencySymbol(context: Context?): String? {
        val language = currentLanguage(context)
        return (language.numberFormat as? DecimalFormat)?.decimalFormatSymbols?.currencySymbol
            ?: language.numberFormat.currency?.getSymbol(language.locale)
    }

    /**
     * Stored language and region first, then the stored language alone,
     * then the device locale, then its language, and finally the first entry.
     */
    @Suppress("DEPRECATION")
    fun currentLanguage(context: Context?): Language {
        val languageId = getString("langue")
        val regionId = getString("region")
        // Null when there is no context; from Nougat on, the first locale of the configured list
        // is used.
        val locale = when {
            context == null -> null
            DeviceCapabilities.isAtLeastNougat() -> context.resources.configuration.locales.get(0)
            else -> context.resources.configuration.locale
        }

        // For example, stored langue "0" with region "5" matches the fr_MQ entry, while langue "0"
        // with an unlisted region falls through to the first code "0" entry. With no stored values
        // and a null context, neither locale test can match, so COUNTRIES[0] is returned.
        return COUNTRIES.firstOrNull { it.code == languageId && it.region == regionId }
            ?: COUNTRIES.firstOrNull { it.code == languageId }
            ?: COUNTRIES.firstOrNull { it.locale == locale }
            ?: COUNTRIES.firstOrNull { it.locale.language == locale?.language }
            ?: COUNTRIES[0]
    }
}
