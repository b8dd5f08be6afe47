/*
 * Builds a banner from a generated view binding: a title, an info text, an underlined clickable
 * text and a border view. Each setter writes straight to one bound view, with String and
 * string-resource overloads for the texts. The init block applies XML attributes through those
 * same setters, so the binding has to exist before init runs.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cybevel.omega.R
import com.cybevel.omega.databinding.InfoBannerBinding

typealias BannerClickListener = () -> Unit

/**
 * Banner view showing a title, an information text and an optional underlined, clickable text.
 */
class InfoBanner @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * Inflates the layout with this view as parent, attaching the title, text, underlinedText and
     * border children; it is declared above init because Kotlin runs property initializers and
     * init blocks in source order, and init already uses the binding.
     */
    private val binding = InfoBannerBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        /**
         * Invokes [click] when the underlined text is clicked, as Banner.invokeClick does.
         */
        fun invokeClick(click: () -> Unit, v: View) {
            click.invoke()
        }
    }

    fun setBorderBackground(@DrawableRes res: Int) {
        binding.border.setBackgroundResource(res)
    }

    fun setBorderBackgroundColor(@ColorInt color: Int) {
        binding.border.setBackgroundColor(color)
    }

    fun setInfoText(text:String?) {
        binding.text.text = text
    }


    fun setInfoUnderLinedText(text:String?) {
        binding.underlinedText.text = text
    }

    /**
     * Each call replaces the previous click listener on the underlined text, so only the latest
     * callback runs.
     */
    fun setOnUnderLinedTextClick(click:BannerClickListener) {
        binding.underlinedText.setOnClickListener{_->
            click()

        }
    }


    fun setTitleText(text:String?) {
        binding.title.text = text
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden text takes no space in the layout.
     */
    fun setVisibilityInfoUnderLinedText(isVisible : Boolean) {
        binding.underlinedText.visibility = if (isVisible) { View.VISIBLE}
        else { View.GONE}
    }

    fun setVisibilityTitleText(isVisible : Boolean) {
        binding.title.visibility = if (isVisible) { View.VISIBLE}
        else { View.GONE}
    }

    fun setInfoText(@StringRes resInfoText: Int) {
        binding.text.text = this.resources.getString(resInfoText)
    }


    fun setInfoUnderLinedText(@StringRes resInfoUnderLinedText: Int) {
        binding.underlinedText.text = this.resources.getString(resInfoUnderLinedText)
    }

    fun setTitleText(@StringRes resTitleText: Int) {
        binding.title.text = this.resources.getString(resTitleText)
    }


    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.omegaAssetsInfoBarBackground))
        // Missing attributes leave the title and the underlined text hidden, since both visibility
        // flags default to false; absent strings are set as null text.
        attrs?.let { itAttr ->
            context.obtainStyledAttributes(
                itAttr, R.styleable.InfoBanner
            ).apply {
                setInfoText(getString(R.styleable.InfoBanner_bannerText))
                setInfoUnderLinedText(getString(R.styleable.InfoBanner_bannerUnderlinedText))
                setTitleText(getString(R.styleable.InfoBanner_bannerTitle))
                setVisibilityTitleText(getBoolean(R.styleable.InfoBanner_bannerVisibilityTitleText, false))
                setVisibilityInfoUnderLinedText(getBoolean(R.styleable.InfoBanner_bannerVisibilityUnderlinedText, false))
                // The default is a color resource, which setBackgroundResource accepts as well as
                // a drawable.
                setBorderBackground(
                    getResourceId(
                        R.styleable.InfoBanner_bannerBorderColor,
                        R.color.omegaAccentColor
                    )
                )
            }.recycle()
        }
    }
}
