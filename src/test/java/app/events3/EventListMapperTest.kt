/*
 * Checks that EventListMapper wraps each event in an EventItem, one for one and in order; equality
 * rests on the data classes' field-by-field equals.
 */
package app.events3

import app.data.EventData
import app.data.ListItem
import org.junit.Assert.assertEquals
import org.junit.Test

class EventListMapperTest {
    @Test
    fun wrapsEventsInOrder() {
        val a = EventData("A", null, "Jan. 1, 2030", "09:00 AM", "Jan. 2, 2030", "10:00 AM", 1, 0)
        val b = a.copy(title = "B", eventId = 2)
        assertEquals(listOf(ListItem.EventItem(a), ListItem.EventItem(b)), EventListMapper.INSTANCE.apply(listOf(a, b)))
    }
}
