/*
 * Gives the shown event a new status from its isActive and isCompleted checks: 1 if active, 2 if
 * completed, otherwise 0. It saves that copy through the DAO and publishes it with a restart
 * message.
 */
package app.events.viewmodel

import app.data.EventData
import kotlin.jvm.internal.Ref

suspend fun restartCanceledEvent(
    viewModel: ViewEventViewModel,
    updatedEvent: Ref.ObjectRef<EventData?>
) {
    // status: 0 = start, 1 = running, 2 = completed
    if (viewModel.eventLiveData.value?.isActive() == true) {
        viewModel.eventLiveData.value?.let {
            updatedEvent.element = it.copy(
                status = 1
            )
            viewModel.eventDatabase.eventDao.update(updatedEvent.element!!)
        }

    } else if (viewModel.eventLiveData.value?.isCompleted() == true) {
        viewModel.eventLiveData.value?.let {
            updatedEvent.element = it.copy(
                status = 2
            )
            viewModel.eventDatabase.eventDao.update(updatedEvent.element!!)
        }

    } else {
        viewModel.eventLiveData.value?.let {
            updatedEvent.element = it.copy(
                status = 0
            )
            viewModel.eventDatabase.eventDao.update(updatedEvent.element!!)
        }
    }
    // This uses setValue, so it must run on the main thread. With no live event and a null ref it
    // throws before the message is set.
    viewModel.eventLiveData.value = updatedEvent.element
        ?: throw UninitializedPropertyAccessException("lateinit property updatedEvent has not been initialized")
    viewModel.messageLiveData.value = "Event restarted. Edit End Date if necessary"
}
