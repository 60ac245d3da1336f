package app.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

/**
 * The host activity must implement DateTimeResponseInterface, or callback is never assigned and a
 * picked date throws.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    lateinit var callback: DateTimeResponseInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the callback stays unset when the activity does not implement the interface
        try {
            callback = activity as DateTimeResponseInterface
        }catch (e: ClassCastException){}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so no offset
        // is applied.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        val datePickerDialog = DatePickerDialog(activity ?: requireContext(), this, year, month, day)

        // To disallow picking a date from the past
        datePickerDialog.datePicker.minDate = (c.timeInMillis - 1000)

        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int){
        val c = Calendar.getInstance()
        // Only year, month and day are replaced; the time of day stays at the current moment.
        c.set(year, month, day)

        val calendarTime = c.time

        callback.onDateSelected(calendarTime)
    }

}
