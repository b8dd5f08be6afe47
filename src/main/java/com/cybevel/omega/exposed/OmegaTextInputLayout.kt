/*
 * A TextInputLayout that reads extra XML attributes: an optional delete-style end icon and error
 * colors, each falling back to the omegaError color when its attribute is absent.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.cybevel.omega.R

class OmegaTextInputLayout
    : TextInputLayout {

    // Read from XML in applyAttributes; assigning it later in code does not change the end icon.
    var deleteEnabled: Boolean = false

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.OmegaTextInputLayout)
            deleteEnabled =
            ta.getBoolean(R.styleable.OmegaTextInputLayout_deleteEnabled, false)
            // When deleteEnabled is set, the end icon uses this drawable, close_14dp by default,
            // and stays hidden until isEndIconVisible is set to true.
            val endIcon = ta.getResourceId(R.styleable.OmegaTextInputLayout_endIcon, R.drawable.close_14dp)
            if (deleteEnabled) {
                setEndIconDrawable(endIcon)
                isEndIconVisible = false
            }

            val errorTextColor = ContextCompat.getColorStateList(context,R.color.omegaError)
            val omegaBoxStrokeErrorColor = ContextCompat.getColorStateList(context,R.color.omegaError)


            // The error text and the error icon share the omegaErrorTextColor attribute, while the
            // box stroke has its own attribute; all three fall back to omegaError.
            setErrorTextColor(ta.getColorStateList(R.styleable.OmegaTextInputLayout_omegaErrorTextColor)?:errorTextColor)
            setErrorIconTintList(ta.getColorStateList(R.styleable.OmegaTextInputLayout_omegaErrorTextColor)?:errorTextColor)
            setBoxStrokeErrorColor(ta.getColorStateList(R.styleable.OmegaTextInputLayout_omegaBoxStrokeErrorColor)?:omegaBoxStrokeErrorColor)
        }
    }

}
