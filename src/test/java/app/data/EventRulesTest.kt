/*
 * Checks EventData's states and DateFormatUtils.calculateProgress on events that event() places at
 * hour offsets from now, so each expectation holds whenever the test runs.
 */
package app.data

import app.util.DateFormatUtils
import com.symeren.days2go.event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventRulesTest {
    @Test
    fun statesFollowTheStoredDatesAndTimes() {
        val running = event("Running", -1, 1)
        assertTrue(running.isActive())
        assertFalse(running.isCompleted())
        val upcoming = event("Upcoming", 1, 2)
        assertFalse(upcoming.checkIfStartDateTimeIsPassed())
        assertFalse(upcoming.isActive())
        val past = event("Past", -2, -1)
        assertTrue(past.isCompleted())
        assertFalse(past.isActive())

        assertTrue(running.isNew())
        assertFalse(running.copy(eventId = 3).isNew())
        assertTrue(running.isDateSet())
        assertFalse(running.copy(endDate = "").isDateSet())
        // text in another form is never passed
        assertFalse(running.copy(startDate = "2026-12-15").checkIfStartDateTimeIsPassed())
    }

    @Test
    fun progressIsTheShareOfTheSpanPassed() {
        fun at(e: EventData) = DateFormatUtils.calculateProgress("${e.startDate} ${e.startTime}", "${e.endDate} ${e.endTime}")
        // Two hours ago to two hours ahead is half the span; the 2-point tolerance covers the
        // seconds that the time format drops.
        assertEquals(50.0, at(event("Half", -2, 2)).toDouble(), 2.0)
        // An event that has not started gives 0 and one already over gives 100, both by clamping.
        assertEquals(0, at(event("Ahead", 1, 2)))
        assertEquals(100, at(event("Over", -2, -1)))
        assertEquals(0, DateFormatUtils.calculateProgress("soon", "later"))
    }
}
