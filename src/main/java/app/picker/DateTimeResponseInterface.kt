/*
 * Each callback carries a whole Date, and the host keeps the part it needs.
 */
package app.picker

import java.util.Date

/** What the host of DatePickerFragment and TimePickerFragment gets back. */
interface DateTimeResponseInterface {
    fun onDateSelected(date: Date)

    fun onTimeSelected(date: Date)
}
