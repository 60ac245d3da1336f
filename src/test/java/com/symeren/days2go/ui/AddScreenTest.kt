/*
 * Drives the add and edit event screen under Robolectric: open() starts AddEventActivity with or
 * without an "_event_id_" extra, pick() fills each date or time field through the dialog that
 * tapping it shows, and tapping saveBut stores the event through eventDao. The single test saves a
 * new event and checks its row and its notification, then reopens that row by id and renames it,
 * then checks that a form with no end date is refused with a message and stores nothing.
 */
package com.symeren.days2go.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.DateFormatUtils
import com.symeren.days2go.app
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.idleUntil
import com.symeren.days2go.resetSingletons
import com.symeren.days2go.ui.addEvent.AddEventActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AddScreenTest {
    /**
     * A getter rather than a stored value, so each use asks the provider for the database again
     * instead of keeping one instance for the whole test.
     */
    private val dao get() = EventDatabase.provider.getDatabase(app).eventDao
    /**
     * Tomorrow at 09:15 local time, which the saved row shows as "09:15 AM"; the same object is
     * moved forward in place further down.
     */
    private val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 15) }

    @After
    fun tearDown() = resetSingletons()

    /**
     * A null id adds no extra, so the form opens empty; setup() takes the activity through create,
     * start and resume before get() returns it.
     */
    private fun open(eventId: Int? = null) = Robolectric.buildActivity(AddEventActivity::class.java,
        Intent(app, AddEventActivity::class.java).apply { eventId?.let { putExtra("_event_id_", it) } }).setup().get()

    /** Taps [field] and answers the picker it opens with [at]. */
    private fun pick(activity: AddEventActivity, field: TextView, at: Calendar) {
        // The field's click handler shows the picker as a DialogFragment, and
        // executePendingTransactions attaches it now so that last() finds it.
        field.performClick()
        val fragments = activity.supportFragmentManager
        fragments.executePendingTransactions()
        // Both DatePickerDialog and TimePickerDialog extend AlertDialog, so one cast covers either
        // picker and gives access to getButton.
        val dialog = (fragments.fragments.last() as DialogFragment).dialog as AlertDialog
        when (dialog) {
            is DatePickerDialog -> dialog.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
            is TimePickerDialog -> dialog.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        }
        // Confirming with the positive button sends the value to the activity, and idling the main
        // looper runs that callback before pick returns.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addsEditsAndRefusesAnEventWithoutDates() {
        val activity = open()
        activity.titleView.setText("Trip")
        activity.notesView.setText("pack")
        pick(activity, activity.startDateView, tomorrow)
        pick(activity, activity.startTimeView, tomorrow)
        pick(activity, activity.endDateView, tomorrow)
        // apply changes tomorrow itself to 11:15, so the end time reads "11:15 AM" and every later
        // use of tomorrow sees 11:15 on the same day.
        pick(activity, activity.endTimeView, tomorrow.apply { add(Calendar.HOUR_OF_DAY, 2) })
        activity.findViewById<TextView>(com.symeren.days2go.R.id.saveBut).performClick()
        // Saving closes the screen, so finishing shows that the save has completed.
        idleUntil("the event saved") { activity.isFinishing }

        // single() fails if the save stored no row or more than one row.
        val stored = runBlocking { dao.getAllEvents() }.single()
        assertEquals(listOf("Trip", "pack", DateFormatUtils.formatDate(tomorrow.time), "09:15 AM", "11:15 AM", 0),
            listOf(stored.title, stored.notes, stored.startDate, stored.startTime, stored.endTime, stored.status))
        // The notification is looked up under the event's own id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(stored.eventId)
        assertEquals("Trip", notification.extras.getString(Notification.EXTRA_TITLE))

        val edit = open(stored.eventId)
        // The edit screen loads the event asynchronously, so the test waits for the loaded title
        // before changing it; otherwise the load could overwrite the new text.
        idleUntil("the event loaded") { edit.titleView.text.toString() == "Trip" }
        edit.titleView.setText("Road trip")
        edit.findViewById<TextView>(com.symeren.days2go.R.id.saveBut).performClick()
        idleUntil("the edit saved") { edit.isFinishing }
        // The row must equal the first save with only the title changed, so the edit keeps the id,
        // dates, times and status and adds no row.
        assertEquals(listOf(stored.copy(title = "Road trip")), runBlocking { dao.getAllEvents() })

        val incomplete = open()
        incomplete.titleView.setText("No end")
        pick(incomplete, incomplete.startDateView, tomorrow)
        pick(incomplete, incomplete.startTimeView, tomorrow)
        // No end date is picked here, only an end time, which is the case that must be refused.
        pick(incomplete, incomplete.endTimeView, tomorrow)
        incomplete.findViewById<TextView>(com.symeren.days2go.R.id.saveBut).performClick()
        idleUntil("the refusal shown") { incomplete.viewModel.messages.value != null }
        assertEquals("Set the start and end dates and times", incomplete.viewModel.messages.value)
        // The count is still the one event saved above, so the refused form inserted nothing.
        assertEquals(1, runBlocking { dao.getEventCount() })
    }
}
