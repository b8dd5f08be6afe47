/*
 * Writes the date chosen in a DatePickerDialog into the sign-up fragment's birthdate field,
 * formatted with the given SimpleDateFormat.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zalvirex.showroom.fragments.SignUpFormFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class DateSetListener(val fragment: SignUpFormFragment, val dateFormat: SimpleDateFormat): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts from the current time, so only year, month and day are replaced.
        // month is zero-based both here and in Calendar.MONTH, so 0 means January.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        // If binding or birthdateInput is null, the call chain stops and the field is left
        // unchanged.
        fragment.binding?.birthdateInput?.setText(dateFormat.format(calendar.time))    }
}
