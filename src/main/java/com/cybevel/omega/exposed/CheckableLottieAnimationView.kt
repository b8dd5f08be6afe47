/*
 * Adds a checked flag to a Lottie animation view and reports each change to two optional
 * listeners, together with whether a click caused it. Clicks go through toggleChecked, which
 * passes true, and setChecked passes false. Neither path changes the animation itself, so only the
 * listeners react to the flag.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.cybevel.omega.R

/**
 * A [LottieAnimationView] with additional 'checked' support.
 */
class CheckableLottieAnimationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1,
) : LottieAnimationView(ctx, attrs, defStyle) {

    var onCheckedChanged: ((Boolean, Boolean) -> Unit)? = null
    var onCheckedChangedCompat: OnCheckedChangeListener? = null
    var checkable = true
    /**
     * This is a plain field without a custom setter, so the assignment in init notifies no one.
     */
    private var checked: Boolean = false

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean, clicked: Boolean)
    }

    companion object {
        /**
         * Flips [view]'s checked state and tells the listeners it came from a click.
         */
        @JvmStatic
        fun toggleChecked(view: CheckableLottieAnimationView, v: View) {
            view.apply {
                checked = checked.not()
                // The flag flips even when checkable is false, and only the callbacks depend on
                // checkable.
                if (checkable) {
                    onCheckedChanged?.invoke(checked, true)
                    onCheckedChangedCompat?.onCheckedChanged(checked, true)
                }
            }
        }
    }

    @Deprecated(
        "Use setOnCheckedChanged or setOnCheckedChangedCompat",
        ReplaceWith(
            "com.zalvirex.showroom.widget.CheckableFloatingActionButton.setOnCheckedChanged",
            "com.zalvirex.showroom.widget.CheckableFloatingActionButton.setOnCheckedChangedCompat"
        )
    )
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun isChecked(): Boolean = checked

    /**
     * For a change made in code, listeners get clicked as false, so they can tell it apart from a
     * user's tap.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checkable) {
            onCheckedChanged?.invoke(this.checked, false)
            onCheckedChangedCompat?.onCheckedChanged(this.checked, false)
        }
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckableLottieAnimationView,
            defStyle,
            0
        )
        checked = array.getBoolean(R.styleable.CheckableLottieAnimationView_android_checked, false)
        // Defaults to the field's current value, true, unlike the floating action button, which
        // defaults to false.
        checkable =
            array.getBoolean(R.styleable.CheckableLottieAnimationView_android_checkable, checkable)
        array.recycle()

        // Toggle checked state
        setOnClickListener { toggleChecked(this, it) }
    }
}
