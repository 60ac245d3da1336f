/*
 * Lets ViewModelProvider build ViewEventViewModel with an id and a database, which the default
 * factory cannot pass.
 */
package app.events.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symeren.days2go.data.db.EventDatabase

class ViewEventViewModelFactory(
    private val eventId: Int,
    private val eventDatabase: EventDatabase,
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel is asked for; any unrelated class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ViewEventViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ViewEventViewModel(eventId, eventDatabase, application) as T
        }
        throw IllegalArgumentException("Unknown Class Found")
    }
}
