/*
 * Kotlin extension helpers for fragments and TextViews: resource lookups, screen size, editor and
 * focus listeners, clickable or highlighted text, and tag tracking. The screen-size functions
 * depend on getRealScreenSize and fall back to display metrics when it gives null. trackTag
 * converts the tag with toVariant before sending it.
 */
package unnamed

import android.graphics.Color
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.AnonymousTag
import com.cybevel.pulsar.exposed.models.Variant

fun Fragment.dimenPixelSize(@DimenRes dimenId: Int): Int {
    return resources.getDimensionPixelSize(dimenId)
}

fun Fragment.isTablet(): Boolean {
    return resources.getBoolean(R.bool.is_tablet)
}

fun TextView.setOnSearchAction(onSearch: ((String) -> Unit))= apply {
    setOnEditorActionListener(ActionEditorListener(onSearch, false))
}

fun TextView.setOnFocusChangeAction(onFocus: () -> Unit) = apply {
    onFocusChangeListener = SignUpFocusChangeListener(onFocus)
    setOnEditorActionListener(EditorActionHandler(this))
}

/**
 * viewLifecycleOwner throws when the fragment has no view, for example before onCreateView or
 * after onDestroyView. The exception is logged and null is returned instead.
 */
fun Fragment.getViewLifecycleOwnerSafe(): LifecycleOwner? {
    return try {
        viewLifecycleOwner
    } catch (e: Throwable) {
        e.logCrash()
        null
    }
}

fun Fragment.getScreenHeight(): Int {
    // When the fragment has no activity, or the activity has no display, the height falls back to
    // the resources' display metrics.
    return getRealScreenSize()?.y ?: resources.displayMetrics.heightPixels
}

fun Fragment.getRealScreenSize(): Point? {
    val point = Point()
    // getRealSize writes the size into point. The elvis returns null only when the activity,
    // window manager or display is null.
    activity?.windowManager?.defaultDisplay?.getRealSize(point) ?: return null
    return point
}

fun Fragment.getScreenWidth(): Int {
    return getRealScreenSize()?.x ?: resources.displayMetrics.widthPixels
}

fun TextView.setClickableText(text: CharSequence?, eventId: Int,
                              @ColorRes textHighlightResId: Int?,
                              onClick: () -> Unit): SpannableStringBuilder? {
    // Empty or null text hides the view and returns null, and no span is set.
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
        return null
    }

    visibility = View.VISIBLE

    val spannableString = SpannableStringBuilder(text)
    // Spans found on the view's current text, when that text is a SpannableString, are removed
    // from the new builder.
    val spannable = (getText() as? SpannableString)?.getSpans(0, getText().length, Any::class.java)
    spannable?.forEach { spannableString.removeSpan(it) }
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            onClick.invoke()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            textHighlightResId?.let {
                paint.color = ContextCompat.getColor(context, textHighlightResId)
                paint.isUnderlineText = true
            }
        }
    }
    // eventId is used as the start index of the clickable range. For "Read more" with eventId 5,
    // only "more" is clickable. The range always ends at the end of the text.
    spannableString.setSpan(clickableSpan, eventId, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textHighlightResId?.let { setTextColor(ContextCompat.getColor(context, textHighlightResId)) }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString)
    // The transparent highlight colour removes the pressed-state background that
    // LinkMovementMethod would draw over the span.
    highlightColor = Color.TRANSPARENT
    return spannableString
}

fun TextView.setEndDrawable(iconId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.resources, iconId, context.theme), null)
}

fun TextView.setResultsCount(count: Int) {
    text = resources.getQuantityString(R.plurals.core_results, count, count)
    SpannableString(text).apply {
        // Only the part before the first space gets the accent colour. For a string such as "12
        // results", only "12" is coloured. With no space, the plain text stays.
        if (contains(" ")) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.omegaTextPrimaryAccent)), 0, indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = this
        }
    }
}

fun Fragment.setupActionBar(toolbar: Toolbar?, block: ActionBar.() -> Unit) = (activity as? AppCompatActivity)?.setupToolbar(toolbar, block)

/**
 * Null fields become empty strings or an empty map, so a Variant is always built.
 */
fun AnonymousTag.toVariant() = Variant(this.tracker ?: "", name ?: "", args ?: emptyMap(), type ?: "")

fun AnonymousTag.trackTag(campaignData: String?) {
    getPulsar().tag(toVariant(), mapOf("campaign_data" to campaignData))
    // Every tag is sent through getPulsar first. Only tags whose tracker is "GA" are also
    // forwarded to SDKTracker, and those with a type other than "event" or "screen" are not
    // forwarded.
    if(tracker == "GA") {
        when(type) {
            "event" -> {
                val category = args?.get("category")?.toString()
                val action = args?.get("action")?.toString()
                val label = args?.get("label")?.toString()
                SDKTracker.analyticsEventTracker(category, action, label)
            }
            "screen" -> SDKTracker.analyticsTracker(name, campaignData)
        }
    }
}
