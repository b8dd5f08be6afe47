/*
 * Writes a picked date into the edit text with the given format, then has the fragment save.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import com.zalvirex.showroom.fragments.PersonalInformationsFragment
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Listener for date selection; writes the picked date into the edit text.
 */
class BirthDatePickerListener(private val editText: EditText,
                              private val dateFormat: SimpleDateFormat,
                              private val fragment: PersonalInformationsFragment) :
        DatePickerDialog.OnDateSetListener {

    override fun onDateSet(v: DatePicker, y: Int, m: Int, d: Int) {
        // The picker's month is zero-based, like Calendar's, so it passes through unchanged. For
        // example, 15 March 1990 arrives as (1990, 2, 15).
        GregorianCalendar(Locale.getDefault()).apply {
            set(y, m, d)
            editText.setText(dateFormat.format(time))
        }
        fragment.saveInformations()
    }
}
