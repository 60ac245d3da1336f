/*
 * viewType gives each kind of row a fixed number, header 0, event 1 and spacer 2, that list code
 * can switch on.
 */
package app.data

/** The rows of the main list: a section title, an event, or the spacer of an empty section. */
sealed class ListItem {
    data class HeaderItem(val title: String) : ListItem()

    data class EventItem(@JvmField val event: EventData) : ListItem()

    data class SpacerItem(val id: Int) : ListItem()

    fun viewType(): Int = when (this) {
        is HeaderItem -> 0
        is EventItem -> 1
        is SpacerItem -> 2
    }
}
