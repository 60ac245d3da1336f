/*
 * Keeps what the view-event screen needs across recreation: the id and database to load from, the
 * loaded event, which CancelEventClickListener reads, and a message text.
 */
package app.events.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.EventData
import com.symeren.days2go.data.db.EventDatabase

class ViewEventViewModel(
    val eventId: Int,
    val eventDatabase: EventDatabase,
    application: Application
) : AndroidViewModel(application) {
    val context: Context = application
    val eventLiveData = MutableLiveData<EventData>()
    val messageLiveData = MutableLiveData<String>()
}
