/*
 * Extends a floating action button with a checked state that, when checkable, repaints the button
 * and notifies listeners whenever it is set. The four color fields hold the background and icon
 * tints for the unchecked and checked states, read from XML attributes at construction, and
 * updateAppearance picks one pair based on checked. A click goes through toggleChecked into the
 * checked setter, which then repaints the button and calls both listener kinds.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cybevel.omega.R

/**
 * A [FloatingActionButton] implementation with additional 'checked' support.
 */
class CheckableFloatingActionButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1,
) : FloatingActionButton(ctx, attrs, defStyle) {

    var iconTint: Int = 0
    var background: Int = 0
    var checkedIconTint: Int = 0
    var checkedBackground: Int = 0
    var checkable = true
    /**
     * With checkable false the setter only stores the value, with no repaint and no callbacks, so
     * the button keeps its previous look.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            if (checkable) {
                updateAppearance()
                onCheckedChanged?.invoke(checked)
                onCheckedChangedCompat?.onCheckedChanged(checked)
            }
        }

    var onCheckedChanged: ((Boolean) -> Unit)? = null
    var onCheckedChangedCompat: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    companion object {
        /**
         * Flips [button]'s checked state, as a click on it does.
         */
        @JvmStatic
        fun toggleChecked(button: CheckableFloatingActionButton, v: View) {
            button.checked = button.checked.not()
        }
    }

    @Deprecated(
        "Use setOnCheckedChanged or setOnCheckedChangedCompat",
        ReplaceWith(
            "com.zalvirex.showroom.widget.CheckableFloatingActionButton.setOnCheckedChanged",
            "com.zalvirex.showroom.widget.CheckableFloatingActionButton.setOnCheckedChangedCompat"
        )
    )
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * Exactly one branch runs. The tint goes onto the current drawable's color filter, so an icon
     * set later with setImageDrawable shows untinted until this runs again.
     */
    fun updateAppearance() {
        if (checked) {
            backgroundTintList = ColorStateList.valueOf(checkedBackground)
            setImageDrawable(drawable.tint(checkedIconTint))
        }
        if (checked.not()) {
            backgroundTintList = ColorStateList.valueOf(background)
            setImageDrawable(drawable.tint(iconTint))
        }
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CheckableFloatingActionButton, defStyle, 0)
        // Because checkable still holds its default of true at this point, this assignment
        // repaints and calls the listeners, which are still null.
        checked = array.getBoolean(R.styleable.CheckableFloatingActionButton_android_checked, false)
        checkable = array.getBoolean(R.styleable.CheckableFloatingActionButton_android_checkable, false)
        iconTint = array.getColor(R.styleable.CheckableFloatingActionButton_cfab_iconTint, Color.BLACK)
        background =
            array.getColor(
                R.styleable.CheckableFloatingActionButton_cfab_background,
                array.resources.getColor(android.R.color.white)
            )
        checkedIconTint =
            array.getColor(R.styleable.CheckableFloatingActionButton_cfab_checkedIconTint, Color.BLACK)
        checkedBackground =
            array.getColor(
                R.styleable.CheckableFloatingActionButton_cfab_checkedBackground,
                array.resources.getColor(android.R.color.white)
            )
        array.recycle()

        // A listener set later through setOnClickListener replaces this one, and clicks then stop
        // toggling.
        setOnClickListener { toggleChecked(this, it) }

        // Paints the initial state with the colors just read, whether or not the button is
        // checkable.
        updateAppearance()
    }
}
