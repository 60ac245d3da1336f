/*
 * Holds one stored event as text and answers time questions about it: each check parses a start or
 * end through DateFormatUtils.parseDateTime and compares it with the clock at the moment of the
 * call, so the answers change as time passes while the row stays the same.
 */
package app.data

import app.util.DateFormatUtils
import java.util.Date

/**
 * One row of event_data_tbl. Dates are stored as text "MMM. d, yyyy" and times as "hh:mm a".
 * status: 0 scheduled, 1 running, 2 completed, 3 cancelled.
 */
data class EventData(
    @JvmField val title: String,
    @JvmField val notes: String?,
    @JvmField val startDate: String,
    @JvmField val startTime: String,
    @JvmField val endDate: String,
    @JvmField val endTime: String,
    @JvmField val eventId: Int = 0,
    @JvmField val status: Int = 0
) {
    fun isDateSet(): Boolean =
        startDate.isNotEmpty() && startTime.isNotEmpty() && endDate.isNotEmpty() && endTime.isNotEmpty()

    fun checkIfStartDateTimeIsPassed(): Boolean = isPassed("$startDate $startTime")

    fun checkIfEndDateTimeIsPassed(): Boolean = isPassed("$endDate $endTime")

    fun isActive(): Boolean = checkIfStartDateTimeIsPassed() && !checkIfEndDateTimeIsPassed()

    fun isCompleted(): Boolean = checkIfEndDateTimeIsPassed()

    // not stored yet: the database gives the id on insert
    fun isNew(): Boolean = eventId == 0

    /**
     * A null parse, for text in another form, becomes false through the elvis.
     */
    private fun isPassed(dateTime: String): Boolean =
        DateFormatUtils.parseDateTime(dateTime)?.before(Date()) ?: false
}
