/*
 * Validation helpers that show or clear a TextInputLayout error for an EditText's text. The
 * re-checking helper registers a watcher that re-runs the same check on each edit, keeping one
 * watcher per field in a weak map.
 */
package com.zalvirex.showroom.extensions

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.zalvirex.showroom.R
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import android.text.TextWatcher
import java.util.WeakHashMap

/**
 * Returns false when there is no EditText. Empty text fails unless isForceValid is set. With
 * showMessage false, the error is a single space.
 */
fun TextInputLayout.validateInput(text: EditText?,
                                  showMessage: Boolean = true,
                                  @StringRes messageID: Int? = null,
                                  isForceValid: Boolean = false,
                                  validation: (String) -> Boolean = { true }): Boolean {
    text?.run { this.text?.toString() ?: "" }?.also {
        val isValid = (it.isNotEmpty() && validation(it)) || isForceValid

        if (isValid) {
            this.error = null
        }

        if (!isValid) {
            error = if (showMessage) context.getString(messageID ?: R.string.error_default_error_message) else " "
        }

        return isValid
    }

    return false
}

/**
 * Weak keys let the map drop a field once nothing else refers to it.
 */
private val verifiers = WeakHashMap<EditText, TextWatcher>()

/** Checks like validateInput, then again on each change, so the error stays while the text is wrong and goes once it is right. */
fun TextInputLayout.verify(inputText: EditText?,
                           @StringRes errorResourceId: Int,
                           validator: (String) -> Boolean): Boolean {
    // put returns the previous watcher, which is removed so repeated calls leave only one
    // listener.
    inputText?.let { verifiers.put(it, it.doAfterTextChanged { validateInput(inputText, messageID = errorResourceId, validation = validator) })?.let(it::removeTextChangedListener) }
    return validateInput(inputText, messageID = errorResourceId, validation = validator)
}
