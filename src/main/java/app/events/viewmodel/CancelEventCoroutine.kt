/*
 * Saves a status-3 copy of the shown event through the DAO, then publishes the copy and a message
 * on the view model.
 */
package app.events.viewmodel

import app.data.EventData
import kotlin.jvm.internal.Ref

suspend fun cancelEventCoroutine(
    viewModel: ViewEventViewModel,
    updatedEvent: Ref.ObjectRef<EventData?>
) {
    viewModel.eventLiveData.value?.let {
        // status 3 = cancelled
        updatedEvent.element = it.copy(
            status = 3
        )
        viewModel.eventDatabase.eventDao.update(updatedEvent.element!!)
        viewModel.messageLiveData.value = "Event cancelled"
    }
    // If there is no live event, the caller's ref is left as it was; if that ref is still null,
    // this throws.
    viewModel.eventLiveData.value = updatedEvent.element
        ?: throw UninitializedPropertyAccessException("lateinit property updatedEvent has not been initialized")
}
