package app.ui.addevent

import app.events.EventData
import app.events2.EventNotifier

class SubmitEventCoroutine(private val viewModel: AddEventViewModel, private val event: EventData) {

    suspend fun invokeSuspend() {
        val rowID = EventDatabase2.eventDataDao.insert(event)

        // Notifies for new events whatever the insert result was.
        if (event.isNew()) {
            EventNotifier(viewModel.context).showNotification(event)
        }


        if (rowID > 0) {
            viewModel.messages.value = "form saved successfully"
        }

        // Reset even when rowID is not positive.
        viewModel.isSaving.value = false

    }
}
