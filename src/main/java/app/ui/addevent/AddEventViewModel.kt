/*
 * Keeps form state across recreation of AddEventActivity: the event being edited, messages for
 * snackbars, and isSaving, which starts false and disables the save button while true.
 */
package app.ui.addevent

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.EventData

class AddEventViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application
    val eventLiveData = MutableLiveData<EventData>()
    val messages = MutableLiveData<String>()
    val isSaving = MutableLiveData(false)
}
