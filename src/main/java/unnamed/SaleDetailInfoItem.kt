/*
 * Binds the sale detail header: a countdown to the end date, the brand picture, a storytelling
 * button and a favorite toggle. Whether the toggle animates, and in which direction, depends on
 * favoriteAdded. All values come from the constructor, and the countdown is computed once per
 * bind, not refreshed while shown.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.playBackward
import com.cybevel.omega.exposed.playForward
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.PeriodFormatterBuilder

data class SaleDetailInfoItem(
    private val fragment: Fragment,
    private val onStoryTellingClick: () -> Unit,
    val onFavoriteClick: (isChecked: Boolean) -> Unit,
    private val endDate: String?,
    private val brandPicture: String?,
    val isFavorite: Boolean,
    private val favoriteAdded: Boolean?
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.item_sale_detail_info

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
                // An unparseable date falls back to now, so it shows zero time left, just as a
                // past date does after the clamp below.
                val endMillis = parseDateTime(end)?.millis ?: System.currentTimeMillis()
                var remaining = endMillis - System.currentTimeMillis()
                if (remaining < 0L) {
                    remaining = 0L
                }
                // Days, hours, minutes, seconds and millis; the library builds it once and reuses it.
                val periodType = PeriodType.dayTime()
                // A UTC ISO chronology with a day-time type counts whole 24-hour days, so hours
                // stay under 24; seconds and millis are never printed.
                val period = Period(remaining, periodType, ISOChronology.getInstanceUTC())
                val builder = PeriodFormatterBuilder()
                // Fields are padded to two digits: 1 day, 3 h and 5 min left prints as 01, the day
                // abbreviation, then 03h 05m, and over 99 days prints three digits.
                builder.minimumPrintedDigits(2)
                builder.printZeroAlways()
                builder.appendDays()
                builder.appendLiteral(dayAbbreviation)
                builder.appendLiteral(" ")
                builder.printZeroAlways()
                builder.appendHours()
                builder.appendLiteral("h ")
                builder.appendMinutes()
                builder.appendLiteral("m")
                builder.toFormatter().print(period)
            }
            picture?.let {
                it.with(fragment)?.load(brandPicture)
            }

            storyButton.setOnClickListener {
                onStoryTellingClick.invoke()
            }
            // Only user-made changes are forwarded, and the callback receives the opposite of the
            // new checked state.
            favoriteBtn.onCheckedChanged = { isChecked, fromUser ->
                if (fromUser) onFavoriteClick.invoke(!isChecked)
            }

            favoriteBtn.setChecked(isFavorite)

            // When this is null no animation plays; true plays forward and false plays backward.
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
