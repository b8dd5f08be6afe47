/*
 * Shows a three-step timeline whose labels, pictograms, colors and pictogram size come from XML
 * attributes read once at construction. state1() and state2() then recolor the inflated views to
 * mark which step is current and which are done. The color fields are filled only when attributes
 * are given, so a view built without attrs leaves them null and the state methods skip every color
 * change.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cybevel.omega.R
import com.cybevel.omega.databinding.CartTimelineBinding
import unnamed.AppUtils

class CartTimeLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: CartTimelineBinding
    /**
     * Storages for declared attributes
     */
    var pictoValidated: Drawable? = null
    /**
     * Each color falls back to a resource color when its attribute is missing, so these are null
     * only when no attrs are given.
     */
    var currentStateColor: Int? = null
    var passedStateColor: Int? = null
    var textCurrentStateColor: Int? = null

    init {
        binding = CartTimelineBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let {
            // Here we get all the default attributes set in the XML file
            val a = context.obtainStyledAttributes(it, R.styleable.CartTimeLine)
            // Now we can read any attribute we like:
            binding.state1Txt.text = a.getText(R.styleable.CartTimeLine_state1_text)
            binding.state2Txt.text = a.getText(R.styleable.CartTimeLine_state2_text)
            binding.state3Txt.text = a.getText(R.styleable.CartTimeLine_state3_text)
            // The same picto attribute is loaded three times, giving each icon its own Drawable
            // instance.
            binding.state1Ico.setImageDrawable(a.getDrawable(R.styleable.CartTimeLine_picto))
            binding.state2Ico.setImageDrawable(a.getDrawable(R.styleable.CartTimeLine_picto))
            binding.state3Ico.setImageDrawable(a.getDrawable(R.styleable.CartTimeLine_picto))
            pictoValidated = a.getDrawable(R.styleable.CartTimeLine_picto_validated)
            currentStateColor =
                a.getColor(
                    R.styleable.CartTimeLine_current_state_color,
                    ContextCompat.getColor(
                        context,
                        R.color.omegaAssetsTimelineInprogress
                    )
                )
            passedStateColor =
                a.getColor(
                    R.styleable.CartTimeLine_passed_state_color,
                    ContextCompat.getColor(
                        context,
                        R.color.omegaAssetsTimelineValidated
                    )
                )
            textCurrentStateColor =
                a.getColor(
                    R.styleable.CartTimeLine_text_current_state_color,
                    ContextCompat.getColor(
                        context,
                        R.color.omegaTextPrimaryBlack
                    )
                )
            // getDimension returns pixels; the default is 11dp converted to pixels, e.g. 22 px at
            // density 2, then truncated to Int.
            val pictoDimension =
                a.getDimension(
                    R.styleable.CartTimeLine_picto_dimension,
                    AppUtils.dpToPx(context, 11).toFloat()
                ).toInt()
            // The existing layout params are changed in place during construction, before the
            // first layout pass reads them.
            binding.state1Ico.layoutParams.width = pictoDimension
            binding.state1Ico.layoutParams.height = pictoDimension
            binding.state2Ico.layoutParams.width =pictoDimension
            binding.state2Ico.layoutParams.height = pictoDimension
            binding.state3Ico.layoutParams.width = pictoDimension
            binding.state3Ico.layoutParams.height = pictoDimension
            a.recycle()
        }
    }

    /**
     * Marks the first step as current; the text gets the passed color first, but
     * textCurrentStateColor overwrites it whenever both are set.
     */
    fun state1() {
        currentStateColor?.let { color ->
            binding.state1Ico.setColorFilter(color)
        }
        passedStateColor?.let { color ->
            binding.state1Txt.setTextColor(color)
        }
        textCurrentStateColor?.let { color ->
            binding.state1Txt.setTextColor(color)
        }
    }

    fun state2() {
        // Swaps the first icon for the validated picto, which is null if picto_validated was not
        // declared.
        binding.state1Ico.setImageDrawable(pictoValidated)
        currentStateColor?.let { color ->
            binding.state2Ico.setColorFilter(color)
        }
        // The passed color fills the connector line and the first two labels; the next block then
        // overwrites the second label with the current-text color.
        passedStateColor?.let { color ->
            binding.line1.setBackgroundColor(color)
            binding.state1Txt.setTextColor(color)
            binding.state2Txt.setTextColor(color)
        }
        textCurrentStateColor?.let { color ->
            binding.state2Txt.setTextColor(color)
        }
    }
}
