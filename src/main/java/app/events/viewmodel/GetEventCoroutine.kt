package app.events.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up viewModel.eventId. A found event is posted on Main; a null result sets a not-found
 * message instead (posted, since this runs off the main thread).
 */
suspend fun getEventCoroutine(viewModel: ViewEventViewModel) {
    viewModel.eventDatabase.eventDao
        .getEventById(viewModel.eventId)?.let { event ->
            withContext(Dispatchers.Main) { viewModel.eventLiveData.postValue(event) }
        }
        ?: run {
            viewModel.messageLiveData.postValue("Oops... can't find event")
        }
}
