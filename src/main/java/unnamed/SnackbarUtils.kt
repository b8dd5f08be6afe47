/*
 * Extension helpers for snackbars, view pagers and bundles. Both snackbar builders return null for
 * a null view or an empty message. Otherwise they show the bar, optionally widen its margins just
 * before its next draw, and set its elevation to 48. The pager helper detaches listeners around an
 * action, and getDeliveryType reads the delivery mode extra.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cybevel.core.local.models.DeliveryType

object SnackbarUtils {

    @JvmOverloads
    fun View?.showSnackbar(
        message: String?,
        duration: Int = Snackbar.LENGTH_LONG,
        withExtraMargin: Boolean = false
    ): Snackbar? {
        if (message.isNullOrEmpty() || this == null) return null

        return Snackbar.make(
            this,
            message,
            duration
        )
            .also { it.show() }
            .also { it.applyPreDrawMargins(withExtraMargin) }
            .also { it.view.elevation = 48f }
    }

    fun View?.showActionSnackbar(
        message: String?,
        actionText: String,
        duration: Int = Snackbar.LENGTH_LONG,
        withExtraMargin: Boolean = false,
        action: (View) -> Unit
    ): Snackbar? {
        if (message.isNullOrEmpty() || this == null) return null

        return Snackbar.make(
            this,
            message,
            duration
        )
            .setAction(actionText, action)
            .also { it.show() }
            .also { it.applyPreDrawMargins(withExtraMargin) }
            .also { it.view.elevation = 48f }
    }

    /**
     * Add margin to the Snackbar view
     */
    fun Snackbar.applyPreDrawMargins(withExtraMargin: Boolean): Snackbar {
        if (withExtraMargin) {
            val view = getView()

            // This runs once, just before the bar's next draw. At 3x density, 16dp is 48px, so
            // margins of 0/0/0/0 become 48/0/48/48 and the top is left unchanged.
            OneShotPreDrawListener.add(view) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val dpMargin = AppUtils.dpToPx(context, 16)

                    setMargins(
                        leftMargin + dpMargin,
                        topMargin,
                        rightMargin + dpMargin,
                        bottomMargin + dpMargin
                    )
                }

                view.requestLayout()
            }
        }

        return this
    }

    fun ViewPager2.bindTabsToPager(
        tabLayout: TabLayout,
        onTabSelectedListener: TabLayout.OnTabSelectedListener,
        onPageChangedCallback: ViewPager2.OnPageChangeCallback,
        action: () -> Unit
    ) {
        // Listeners are removed before action and added back after it, so tab or page changes made
        // inside action trigger neither callback.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        unregisterOnPageChangeCallback(onPageChangedCallback)
        action()
        registerOnPageChangeCallback(onPageChangedCallback)
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun ViewPager2.getPagerRecyclerView(): RecyclerView {
        // Takes the first child; the cast throws if that child is not a RecyclerView.
        return this[0] as RecyclerView
    }

    fun Bundle?.getDeliveryType(): DeliveryType {
        // A null bundle, a missing extra or any value other than marketplace all give CLASSIC.
        return this?.getString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE", "classic")?.let {
            if (it == "marketplace") DeliveryType.MARKETPLACE
            else DeliveryType.CLASSIC
        } ?: DeliveryType.CLASSIC
    }
}
