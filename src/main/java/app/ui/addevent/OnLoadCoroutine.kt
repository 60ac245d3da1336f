/*
 * Loads one event by id from the database, publishing it to eventLiveData when found, otherwise
 * posting an error message.
 */
package app.ui.addevent

import com.symeren.days2go.data.db.EventDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnLoadCoroutine(private val viewModel: AddEventViewModel, private val eventId: Int) {

    suspend fun run() {

        val event = EventDatabase.provider.getDatabase(viewModel.context).eventDao.getEventById(eventId)

        if (event != null) {
            // Assigning value directly needs the main thread, unlike postValue.
            withContext(Dispatchers.Main) {
                viewModel.eventLiveData.value = event
            }
        } else {
            viewModel.messages.postValue("Oops... can't find event")
        }


    }
}
