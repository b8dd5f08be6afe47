/*
 * Extension helpers for EditText input that attach a whitespace filter once, read text without
 * nulls, strip unwanted character types and register a tracked TextWatcher. addTextWatcher stores
 * its watcher in the view's tag, and removeTextWatcher reads it back from there. So only the
 * latest watcher can be removed this way, and any other use of tag breaks that link.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addSingleLineFilter(): EditText {
    val inputFilters = filters
    val containsSingleLineInputFilter = inputFilters.any { inputFilter ->
        inputFilter is WhitespaceInputFilter
    }
    if (containsSingleLineInputFilter) {
        return this
    }
    // The filter is told whether the field is single-line, and the check above stops repeated
    // calls from stacking duplicate filters.
    filters = inputFilters + WhitespaceInputFilter(maxLines == 1)
    return this
}

fun EditText.getTextOrEmpty(): String {
    return text?.toString().orEmpty()
}

/**
 * The excluded set is rebuilt on each call, and space separators count only when withWhiteSpaces
 * is true.
 */
fun Char.isExcludedCharType(withWhiteSpaces: Boolean = false) =
    mutableListOf(
        Character.CONTROL.toInt(),
        Character.NON_SPACING_MARK.toInt(),
        Character.SURROGATE.toInt(),
        Character.OTHER_SYMBOL.toInt()
    ).apply {
        if (withWhiteSpaces) {
            add(Character.SPACE_SEPARATOR.toInt())
        }
    }.contains(Character.getType(this))


/**
 * Copies characters from start up to end, leaving out excluded types, and the flag turns false
 * once anything is dropped. '\n' is a control character, so "a\nb" with keepNewline gives ("a b",
 * false) and without it gives ("ab", false).
 */
fun CharSequence.filterCharacters(start: Int, end: Int, keepNewline: Boolean = false): kotlin.Pair<CharSequence, Boolean> {
    val builder = StringBuilder(end - start)
    var success = true

    for (i in start until end) {
        val c = this[i]
        if (c.isExcludedCharType()) {
            success = false
            if (c == '\n') {
                if (keepNewline) {
                    builder.append(' ')
                }
            }
        } else {
            builder.append(c)
        }
    }

    return builder to success
}

fun EditText.removeTextWatcher() {
    (tag as? TextWatcher)?.let(::removeTextChangedListener)
}


fun EditText.addTextWatcher(block: (text: String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            block(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

    }
    // The tag is what removeTextWatcher reads, so a second call here replaces which watcher can be
    // removed.
    tag = textWatcher
    addTextChangedListener(textWatcher)
    return textWatcher
}
