/*
 * Reads eventLiveData at click time and runs the chosen coroutine on the main thread in the view
 * model's scope, which cancels it when the view model is cleared.
 */
package app.events.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import app.data.EventData
import com.symeren.days2go.ui.viewEvent.ViewEventActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Cancels the shown event, or restarts it when it is cancelled already (status 3). */
class CancelEventClickListener(private val activity: ViewEventActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewEventViewModel
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // A null value, before loading, is not 3 and takes the cancel branch.
            if (viewModel.eventLiveData.value?.status == 3) {
                restartCanceledEvent(viewModel, Ref.ObjectRef<EventData?>())
            } else {
                cancelEventCoroutine(viewModel, Ref.ObjectRef<EventData?>())
            }
        }
    }
}
