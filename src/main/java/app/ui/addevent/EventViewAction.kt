/*
 * Adds delete and edit to opening; MainActivity implements all three.
 */
package app.ui.addevent

import app.data.EventData

/** What a row of the main list asks of its screen. */
interface EventViewAction : EventActionHandler {
    fun deleteEvent(event: EventData, position: Int)

    fun editEvent(eventId: Int)
}
