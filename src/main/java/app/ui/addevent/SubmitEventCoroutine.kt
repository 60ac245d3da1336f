package app.ui.addevent

import app.data.EventData
import app.events2.EventNotifier
import com.symeren.days2go.data.db.EventDatabase

class SubmitEventCoroutine(private val viewModel: AddEventViewModel, private val event: EventData) {

    suspend fun run() {
        val rowID = EventDatabase.provider.getDatabase(viewModel.context).eventDao.insert(event)

        // Notifies for new events whatever the insert result was, under the id the row was stored with.
        if (event.isNew()) {
            EventNotifier(viewModel.context).showNotification(event.copy(eventId = rowID.toInt()))
        }


        if (rowID > 0) {
            viewModel.messages.value = "form saved successfully"
        }

        // Reset even when rowID is not positive.
        viewModel.isSaving.value = false

    }
}
