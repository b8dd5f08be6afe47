package unnamed

import android.widget.DatePicker
import com.zalvirex.showroom.fragments.AddBirthdayBottomSheet

class BirthdayDateChangedListener(
    private val sheet: AddBirthdayBottomSheet
) : DatePicker.OnDateChangedListener {

    /**
     * Runs on every picker change. The date is updated field by field before the confirm state is
     * refreshed.
     */
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // sets year, month (the picker counts months from 0) and day on the birth date
        sheet.birthdayDate.setYear(year)
        sheet.birthdayDate.setMonthOfYear(monthOfYear + 1)
        sheet.birthdayDate.setDayOfMonth(dayOfMonth)
        // Re-evaluated after each change, so the button follows the latest picked date.
        sheet.binding.confirmButton.isEnabled = sheet.birthdayDate.isBeforeNow()
    }
}
