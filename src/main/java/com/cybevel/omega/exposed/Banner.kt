package com.cybevel.omega.exposed

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.cybevel.omega.R
import com.cybevel.omega.databinding.BannerBinding

/**
 * Generic custom banner
 *
 * Xml customizable attributes:
 * - text: a string to be displayed on the banner
 * - textColor: the color of the text and the icon
 * - background: the resource id of the background
 * - icon : the resource id of the icon
 * - iconTint: tint of the icon
 * - verticalMargin: top and bottom margin of the text
 */
class Banner @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    lateinit var binding: BannerBinding

    companion object {
        /**
         * Invokes [click] when the icon is clicked.
         */
        fun invokeClick(click: () -> Unit, v: View) {
            click.invoke()
        }
    }

    init {
        binding = BannerBinding.inflate(LayoutInflater.from(context), this)
        val defaultBackground = R.color.omegaAssetsMecapromoBackground
        val defaultIcon = R.drawable.info_rounded
        // The default is applied up front, so it stays whenever the XML gives no background.
        setBackground(defaultBackground)

        attrs?.let {
            // Here we get all the default attributes set in the XML file
            val a = context.obtainStyledAttributes(it, R.styleable.Banner)
            // Now we can read any attribute we like:
            binding.text.text = a.getString(R.styleable.Banner_text)
            // -1 marks an unset color. Opaque white is also -1 as an Int, so it is not applied
            // here.
            a.getColor(R.styleable.Banner_textColor, -1).takeIf { t -> t != -1 }?.let { t ->
                setTextColor(t)
            }
            // Only a background that differs from the default is applied, since the default is
            // already set.
            a.getResourceId(R.styleable.Banner_background, defaultBackground).takeIf { t -> t != defaultBackground }?.let { t ->
                setBackground(t)
            }
            // Only a non-default icon is applied; otherwise the icon stays as inflated.
            a.getResourceId(R.styleable.Banner_icon, defaultIcon).takeIf { t -> t != defaultIcon }?.let { t ->
                setIcon(t)
            }
            // Applied after the icon is set, so the tint lands on the final drawable.
            a.getColor(R.styleable.Banner_iconTint, -1).takeIf { t -> t != -1 }?.let { t ->
                setIconTint(t)
            }
            (binding.text.layoutParams as? ViewGroup.MarginLayoutParams?)
                .let { lp ->
                    a.getDimensionPixelSize(R.styleable.Banner_verticalMargin, lp?.topMargin ?: 0)
                        .takeIf { margin ->
                            margin != lp?.topMargin
                        }
                        ?.let { margin ->
                            setVerticalMargin(margin)
                        }
                }
            // Recycled after the last read.
            a.recycle()
        }
    }

    /**
     * Set view's background.
     */
    fun setBackground(@DrawableRes resource: Int) {
        setBackgroundResource(resource)
    }

    /**
     * Set view's text.
     */
    fun setText(str: String) {
        binding.text.text = str
    }

    /**
     * Set view's text.
     */
    fun setText(@StringRes resource: Int) {
        binding.text.text = resources.getString(resource)
    }

    /**
     * Set view's text.
     */
    fun setText(charSequence: CharSequence) {
        binding.text.text = charSequence
    }

    /**
     * Set view's text color.
     */
    fun setTextColor(@ColorInt color: Int) {
        binding.text.setTextColor(color)
        // The icon is recolored along with the text.
        val unwrappedDrawable = binding.icon.drawable
        val wrappedDrawable = unwrappedDrawable.tint(color)
        binding.icon.setImageDrawable(wrappedDrawable)
    }

    /**
     * Set info visibility.
     */
    fun setInfoVisibility(visibility: Int) {
        binding.icon.visibility = visibility
    }

    /**
     * Set icon drawable resource.
     */
    fun setIcon(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
    }

    /**
     * Set icon tint.
     */
    fun setIconTint(@ColorInt tintColor: Int) {
        val unwrappedDrawable = binding.icon.drawable
        // mutate() keeps the color filter off other users of the same drawable resource.
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable).mutate()
        wrappedDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        binding.icon.setImageDrawable(wrappedDrawable)
    }

    /**
     * Set view's top/bottom vertical margins.
     * Note: works for any MarginLayoutParam implementation
     */
    fun setVerticalMargin(@Px value: Int) {
        (binding.text.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin = value
        (binding.text.layoutParams as? ViewGroup.MarginLayoutParams?)?.bottomMargin = value
    }

    /**
     * Set icon click listener.
     */
    fun setOnIconClick(click: View.OnClickListener) {
        binding.icon.setOnClickListener(click)
    }

    /**
     * Set icon click listener.
     */
    fun setOnIconClick(click: () -> Unit) {
        // Adapts the lambda to a click listener; the clicked view is not passed on.
        binding.icon.setOnClickListener { invokeClick(click, it) }
    }
}
