/*
 * Passes the shown event's id under "_event_id_", the key AddEventActivity reads to load an
 * existing event instead of starting an empty form.
 */
package app.events.viewmodel

import android.content.Intent
import android.view.View
import com.symeren.days2go.ui.addEvent.AddEventActivity
import com.symeren.days2go.ui.viewEvent.ViewEventActivity

/** Opens the add-event screen on the shown event. */
class EditEventClickListener(private val activity: ViewEventActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, AddEventActivity::class.java)
        intent.putExtra("_event_id_", activity.eventData.eventId)
        activity.startActivity(intent)
    }
}
