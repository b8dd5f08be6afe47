/*
 * Shows a platform date picker dialog whose initial date, date format and upper bound come from
 * fragment arguments built by newInstance, and reports the chosen date to the listener field. The
 * listener lives only on the instance, not in the arguments. A fragment recreated by the system
 * therefore has no listener and dismisses itself as soon as its dialog is created.
 */
package com.cybevel.omega.exposed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * A [DialogFragment] to select a date.
 */
class DatePickerFragment : DialogFragment() {

    var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val defaultLocale: Locale = Locale.getDefault()
        val gregorianCalendar = GregorianCalendar(defaultLocale)

        // A missing or null format falls back to dd/MM/yyyy. An empty, missing or unparsable date
        // leaves the calendar on the current day.
        arguments?.let { args ->
            val dateFormat = args.getString(ARG_DATE_FORMAT, "dd/MM/yyyy")
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val date = try {
                args.getString(ARG_DATE)?.ifEmpty { null }?.let {
                    sdf.parse(it)
                }
            } catch (e: ParseException) {
                null
            }
            if (date != null) {
                gregorianCalendar.time = date
            }
        }

        // A dialog object is still returned, because onCreateDialog must return one, but the
        // fragment does not show it.
        if (listener == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }

        // Calendar.MONTH is zero-based, which matches the month argument the dialog expects.
        return DatePickerDialog(
            requireActivity(),
            listener,
            gregorianCalendar.get(Calendar.YEAR),
            gregorianCalendar.get(Calendar.MONTH),
            gregorianCalendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            arguments?.let { args ->
                if (args.get(ARG_MAX_DATE) != null) {
                    args.getLong(ARG_MAX_DATE).let { date ->
                        datePicker.maxDate = date
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_DATE = "ARG_DATE"
        private const val ARG_DATE_FORMAT = "ARG_DATE_FORMAT"
        private const val ARG_MAX_DATE = "ARG_MAX_DATE"

        @JvmStatic
        @JvmOverloads
        /**
         * Return a new [DatePickerFragment] with given parameters.
         */
        fun newInstance(
            date: String? = null,
            dateFormat: String? = null,
            maxDate: Long? = null,
            listener: DatePickerDialog.OnDateSetListener? = null
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                this.listener = listener
                this.arguments = bundleOf(
                    ARG_DATE to date,
                    ARG_DATE_FORMAT to dateFormat,
                    ARG_MAX_DATE to maxDate
                )
            }
        }
    }
}
