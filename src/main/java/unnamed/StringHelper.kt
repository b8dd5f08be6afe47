package unnamed

import java.util.Locale

object StringHelper {
    /** The text with its first letter in upper case: "en cours" gives "En cours". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
