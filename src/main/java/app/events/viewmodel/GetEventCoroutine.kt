package app.events.viewmodel

import app.ui.addevent.EventDatabase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up viewModel.eventId. A found event is posted on Main; a null result sets a not-found
 * message instead.
 */
suspend fun getEventCoroutine(viewModel: ViewEventViewModel) {
    val uiContext = Dispatchers.Main
    EventDatabase2.eventDataDao
        .getEventById(eventId = viewModel.eventId)?.let { event ->
            uiContext.let { withContext(it) { viewModel.eventLiveData.postValue(event) } }
        }
        ?: run {
            viewModel.messageLiveData.value = "Oops... can't find event"
        }
}
