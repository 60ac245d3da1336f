package app.picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {


    lateinit var callback: DateTimeResponseInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the callback stays unset when the activity does not implement the interface
        try {
            callback = activity as DateTimeResponseInterface
        }catch (e: ClassCastException){}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default time in the picker
        val c = Calendar.getInstance()
        // HOUR_OF_DAY is 0–23, which TimePickerDialog expects even with the 12-hour display chosen
        // below.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute,
            false)
    }

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        val c = Calendar.getInstance()
        // Only hour and minute change; today's date and current seconds remain, so a time earlier
        // than now gives a past instant.
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, minute)

        val calendarTime = c.time

        callback.onTimeSelected(calendarTime)
    }


}
