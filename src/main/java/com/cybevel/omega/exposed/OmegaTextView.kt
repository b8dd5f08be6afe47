/*
 * A text view that, when autoMaxLines is set in XML, limits its line count to the lines that fit
 * its height each time its size changes.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cybevel.omega.R

class OmegaTextView : AppCompatTextView {
    private var autoMaxLines: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.OmegaTextView)
            autoMaxLines =
            ta.getBoolean(R.styleable.OmegaTextView_autoMaxLines, autoMaxLines)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (autoMaxLines) {
            // Integer division truncates: h 100 with lineHeight 24 gives 4 lines, and a height
            // under one line gives 0, which is skipped. The text is then set again so it is laid
            // out under the new limit.
            val maxLines = h / lineHeight
            if (maxLines > 0) {
                setMaxLines(maxLines)
                text = text
            }
        }
    }

}
