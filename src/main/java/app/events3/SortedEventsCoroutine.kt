/*
 * Builds a sectioned list by starting three category queries at once in the given scope, then
 * appending a header and each category's items in the order Ongoing (1), Upcoming (0), Completed
 * (2), and posting the list to mutableItems.
 */
package app.events3

import app.data.EventData
import app.data.ListItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SortedEventsCoroutine(private val events: MutableList<ListItem>, private val counter: Ref.IntRef, private val viewModel: MainViewModel, private val scope: CoroutineScope) {

    suspend fun run() {
        // All three async calls start before any await, so the queries overlap while results are
        // still consumed in display order.
        val ongoing = scope.async { viewModel.repository.getEventsByCategory(1) }

        val upcoming = scope.async { viewModel.repository.getEventsByCategory(0) }

        val completed = scope.async { viewModel.repository.getEventsByCategory(2) }


            events.add(ListItem.HeaderItem("Ongoing"))
        addItems(ongoing.await())

            events.add(ListItem.HeaderItem("Upcoming"))

        addItems(upcoming.await())


            events.add(ListItem.HeaderItem("Completed"))

        addItems(completed.await())




        viewModel.mutableItems.postValue(events)

    }

    // Adds the events of one section, or a spacer when nothing was added.
    private fun addItems(items: List<EventData>?) {
        val added = items?.let { list -> events.addAll(list.map { ListItem.EventItem(it) }) }!!

        if (!added) {
            // The spacer takes the counter's current value before it advances, so empty sections
            // get 0, 1, 2 in turn.
            events.add(ListItem.SpacerItem(counter.element++))
        }
    }

}
