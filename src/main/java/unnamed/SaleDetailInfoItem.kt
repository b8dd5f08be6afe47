package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.playBackward
import com.cybevel.omega.exposed.playForward
import org.joda.time.DurationFieldType
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Equality also compares the fragment and the callbacks.
 */
data class SaleDetailInfoItem(
    private val fragment: Fragment,
    private val onStoryTellingClick: () -> Unit,
    private val onFavoriteClick: (isChecked: Boolean) -> Unit,
    private val endDate: String?,
    private val brandPicture: String?,
    private val isFavorite: Boolean,
    private val favoriteAdded: Boolean?
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.item_sale_detail_info

    /**
     * Every instance reports the same id.
     */
    override fun getId(): Long = -1

    override fun createBinding(view: View): ViewBinding {
        return SaleDetailInfoBinding.bind(view)
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as SaleDetailInfoBinding) {
            endDateText?.toggleVisibility(visible = endDate != null)
            // Time left until the end date, as days, hours and minutes
            endDateText?.text = endDate?.let { end ->
                val dayAbbreviation = root.context.getString(R.string.date_day_abbr_short)
                // An unparsable date falls back to now, which shows zero time left.
                val endMillis = parseDateTime(end)?.t() ?: System.currentTimeMillis()
                var remaining = endMillis - System.currentTimeMillis()
                // Past end dates are clamped so the text never goes negative.
                if (remaining < 0L) {
                    remaining = 0L
                }
                var periodType = PeriodType.b
                // Built once and stored in PeriodType.b, so later binds reuse it.
                if (periodType == null) {
                    periodType = PeriodType(
                        "DayTime",
                        arrayOf(
                            DurationFieldType.g,
                            DurationFieldType.x,
                            DurationFieldType.y,
                            DurationFieldType.a0,
                            DurationFieldType.b0
                        ),
                        intArrayOf(-1, -1, -1, 0, 1, 2, 3, 4)
                    )
                    PeriodType.b = periodType
                }
                val period = Period(remaining, periodType, ISOChronology.A0)
                val builder = PeriodFormatterBuilder()
                builder.a = 2
                builder.b = 4
                builder.b(3)
                // Each value is followed by its literal: the day abbreviation plus a space, "h ",
                // then "m".
                builder.c(dayAbbreviation)
                builder.c(" ")
                builder.b = 4
                builder.b(4)
                builder.c("h ")
                builder.b(5)
                builder.c("m")
                builder.f().e(period)
            }
            picture?.let {
                it.with(fragment)?.load(brandPicture)
            }

            // Listeners are replaced on every bind, so a recycled view only calls this item's
            // callbacks.
            storyButton.setOnClickListener {
                onStoryTellingClick.invoke()
            }
            favoriteBtn.setOnCheckedChanged { _, isChecked ->
                onFavoriteClick.invoke(isChecked)
            }

            favoriteBtn.isChecked = isFavorite

            // Null plays no animation; true plays forward and false plays backward.
            favoriteAdded?.let {
                if (it) {
                    favoriteBtn.playForward()
                } else {
                    favoriteBtn.playBackward()
                }
            }
        }
    }
}
