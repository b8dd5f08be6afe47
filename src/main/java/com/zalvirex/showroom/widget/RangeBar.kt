package com.zalvirex.showroom.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

/**
 * The price range picker: two thumbs between rangeMin and rangeMax, on Material's RangeSlider. A
 * move by the user, or a thumb set by value, is reported to the listener.
 */
class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RangeSlider(context, attrs) {

    interface OnRangeChangeListener {
        fun onRangeChanged(rangeBar: RangeBar, selectedMin: Int, selectedMax: Int)
    }

    var rangeMin = 0
    var rangeMax = 100

    private var listener: OnRangeChangeListener? = null

    init {
        addOnChangeListener { _, _, fromUser -> if (fromUser) notifyRange() }
    }

    /** Applies rangeMin and rangeMax; the thumbs are kept inside them. */
    fun updateRange() {
        if (rangeMax <= rangeMin) return
        valueFrom = rangeMin.toFloat()
        valueTo = rangeMax.toFloat()
        val current = getValues()
        setValues(
            (current.getOrNull(0) ?: valueFrom).coerceIn(valueFrom, valueTo),
            (current.getOrNull(1) ?: valueTo).coerceIn(valueFrom, valueTo)
        )
    }

    fun setSelectedMin(value: Int, notify: Boolean) {
        setValues(value.toFloat().coerceIn(valueFrom, selectedMax()), selectedMax())
        if (notify) notifyRange()
    }

    fun setSelectedMax(value: Int, notify: Boolean) {
        setValues(selectedMin(), value.toFloat().coerceIn(selectedMin(), valueTo))
        if (notify) notifyRange()
    }

    fun setThumbMinByValue(value: Int) = setSelectedMin(value, true)

    fun setThumbMaxByValue(value: Int) = setSelectedMax(value, true)

    fun setOnValueChangedListener(listener: OnRangeChangeListener?) {
        this.listener = listener
    }

    private fun selectedMin(): Float = getValues().getOrNull(0) ?: valueFrom

    private fun selectedMax(): Float = getValues().getOrNull(1) ?: valueTo

    private fun notifyRange() {
        listener?.onRangeChanged(this, selectedMin().toInt(), selectedMax().toInt())
    }
}
