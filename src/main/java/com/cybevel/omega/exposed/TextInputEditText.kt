package com.cybevel.omega.exposed

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * An input field which drives the delete icon of its [OmegaTextInputLayout] (`deleteEnabled`):
 * the icon shows while the field has focus and text, and a click on it clears the text.
 */
class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : com.google.android.material.textfield.TextInputEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Clears the field when its delete icon is clicked.
         */
        @JvmStatic
        fun handleClick(editText: TextInputEditText, v: View) {
            editText.text?.clear()
        }
    }

    /**
     * The layout holding this field when it has the delete icon enabled.
     */
    private fun deleteLayout(): OmegaTextInputLayout? {
        var p = parent
        while (p != null && p !is TextInputLayout) p = p.parent
        return (p as? OmegaTextInputLayout)?.takeIf { it.deleteEnabled }
    }

    private fun updateDeleteIcon() {
        deleteLayout()?.isEndIconVisible = hasFocus() && !text.isNullOrEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        deleteLayout()?.setEndIconOnClickListener { handleClick(this, it) }
        updateDeleteIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateDeleteIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateDeleteIcon()
    }
}
