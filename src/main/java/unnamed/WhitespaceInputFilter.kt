/*
 * Input filter that strips characters whose Unicode category is control, non-spacing mark,
 * surrogate or other symbol, and can turn newlines into spaces.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class WhitespaceInputFilter(private val replaceNewlines: Boolean) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        source?.let {
            var keepOriginal = true

            val sb = StringBuilder(end - start)

            for (i in start until end) {
                if (Character.getType(it[i]) in BLACKLIST) {
                    if (it[i] == '\n' && replaceNewlines) {
                        sb.append(' ')
                    }

                    keepOriginal = false

                } else {
                    sb.append(it[i])
                }
            }

            // Null tells Android to accept the input as typed; otherwise the cleaned text replaces
            // it. For example, "a\nb" gives "a b" when replaceNewlines is set and "ab" when it is
            // not.
            return if (keepOriginal) null else sb
        }

        return null
    }

    companion object {
        private val BLACKLIST = listOf(
            Character.CONTROL.toInt(),
            Character.NON_SPACING_MARK.toInt(),
            Character.SURROGATE.toInt(),
            Character.OTHER_SYMBOL.toInt()
        )
    }
}
