/*
 * Passes the event to the repository's insertEvent, then posts the del_success string as the view
 * model's message.
 */
package app.events.viewmodel

import app.data.EventData
import app.events3.EventRepository
import com.symeren.days2go.R

suspend fun deleteEventCoroutine(
    repository: EventRepository,
    event: EventData,
    viewModel: ViewEventViewModel
) {
    repository.insertEvent(event)
    viewModel.messageLiveData.postValue(viewModel.context.getString(R.string.del_success))
}
