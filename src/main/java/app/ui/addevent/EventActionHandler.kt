/*
 * Lets a list row ask its screen to show an event by id.
 */
package app.ui.addevent

interface EventActionHandler {
    fun openEvent(eventId: Int)
}
