/*
 * Exercises ViewEventActivity opened with an "_event_id_" extra. The first test shows an event,
 * cancels and restarts it, opens the edit and main screens, deletes it through the options menu
 * and a snackbar action, and then reopens the deleted id. The second test checks which status a
 * restart picks from the event's dates, and what happens with no id at all. Snackbars are found by
 * searching the window's view tree for a visible TextView with a given Material id and text.
 * Looper idling is needed so that snackbars can time out.
 */
package com.symeren.days2go.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.symeren.days2go.R
import com.symeren.days2go.app
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.event
import com.symeren.days2go.idleUntil
import com.symeren.days2go.resetSingletons
import com.symeren.days2go.ui.addEvent.AddEventActivity
import com.symeren.days2go.ui.main.MainActivity
import com.symeren.days2go.ui.viewEvent.ViewEventActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class ViewScreenTest {
    @After
    fun tearDown() = resetSingletons()

    /**
     * Returns the controller, not the activity, so a test can later pause and resume the same
     * screen.
     */
    private fun start(eventId: Int) = Robolectric.buildActivity(ViewEventActivity::class.java,
        Intent(app, ViewEventActivity::class.java).putExtra("_event_id_", eventId)).setup()

    private fun open(eventId: Int) = start(eventId).get()

    /** The shown snackbar views whose [id] child has the text [text]. */
    private fun snackbarView(root: View, id: Int, text: String): TextView? = when {
        // Depth-first search that returns the first match; only the matching TextView's own
        // visibility is checked, not its parents'.
        root.id == id && root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { snackbarView(root.getChildAt(it), id, text) }
        else -> null
    }

    @Test
    fun showsCancelsRestartsEditsAndDeletesAnEvent() {
        val dao = EventDatabase.provider.getDatabase(app).eventDao
        val id = runBlocking { dao.insert(event("Exam", -1, 1, status = 1, notes = "room 4")).toInt() }
        val screen = start(id)
        val activity = screen.get()
        val binding = activity.binding
        val decor = activity.window.decorView
        idleUntil("the event shown") { binding.titleTextView.text == "Exam" }
        assertEquals("room 4", binding.noteTextView.text)

        binding.cancelBut.performClick()
        // After a cancel the button text becomes the restart string, and the row's status becomes
        // 3.
        idleUntil("the event cancelled") { binding.cancelBut.text == activity.getString(R.string.restart) }
        assertEquals(3, runBlocking { dao.getEventById(id).status })
        // the message shows once: coming back to the screen shows it no more
        idleUntil("the cancel message gone") {
            // Each check moves the main looper clock forward 100 ms, so the snackbar's display
            // time can pass and it can be dismissed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            snackbarView(decor, MaterialR.id.snackbar_text, "Event cancelled") == null
        }
        // Pausing and resuming the screen gives it the chance to replay the message; after a
        // further second of idling it must still be absent.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, snackbarView(decor, MaterialR.id.snackbar_text, "Event cancelled"))

        binding.cancelBut.performClick()
        idleUntil("the event restarted") {
            // The dates span the current time, so the restart sets the status back to 1, as
            // asserted below.
            activity.viewEventViewModel.messageLiveData.value == "Event restarted. Edit End Date if necessary"
        }
        assertEquals(1, runBlocking { dao.getEventById(id).status })

        binding.editBut.performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddEventActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getIntExtra("_event_id_", -1))

        // Going up returns true and starts MainActivity, which is read as the next started
        // activity.
        assertEquals(true, activity.onSupportNavigateUp())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // PopupMenu only supplies an empty Menu for the activity to inflate into, so the options
        // menu callbacks can be called without an action bar.
        val menu = PopupMenu(activity, binding.root).menu
        activity.onCreateOptionsMenu(menu)
        activity.onOptionsItemSelected(menu.findItem(R.id.delete))
        // the earlier messages' snackbars are shown first, each for its time
        idleUntil("the delete snackbar") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            snackbarView(decor, MaterialR.id.snackbar_action, "DELETE") != null
        }
        snackbarView(decor, MaterialR.id.snackbar_action, "DELETE")!!.performClick()
        idleUntil("the event deleted and the screen closed") { activity.isFinishing }
        assertEquals(null, runBlocking { dao.getEventById(id) })

        // Opening the deleted id again must show the not-found snackbar.
        val missing = open(id)
        idleUntil("the not-found message") {
            snackbarView(missing.window.decorView, MaterialR.id.snackbar_text, "Oops... can't find event") != null
        }
    }

    @Test
    fun restartTakesTheStatusOfTheDatesAndAMissingIdGoesBack() {
        val dao = EventDatabase.provider.getDatabase(app).eventDao
        val (pastId, futureId) = runBlocking {
            listOf(event("Past", -48, -24, status = 3), event("Future", 24, 48, status = 3)).map { dao.insert(it).toInt() }
        }
        // Both events start cancelled (status 3); restarting sets the past event to 2 and the
        // future event to 0, which is the status a newly saved event has in AddScreenTest.
        for ((id, restarted) in listOf(pastId to 2, futureId to 0)) {
            val binding = open(id).binding
            idleUntil("the cancelled event shown") { binding.cancelBut.text == app.getString(R.string.restart) }
            binding.cancelBut.performClick()
            idleUntil("the event restarted") { runBlocking { dao.getEventById(id).status } == restarted }
        }
        // a completed event can't be cancelled
        val completed = open(pastId).binding
        // pastId now has status 2 after its restart, so the cancel button is disabled and the
        // progress is full.
        idleUntil("the completed event shown") { !completed.cancelBut.isEnabled }
        assertEquals(100, completed.progressBar.progress)

        val noId = Robolectric.buildActivity(ViewEventActivity::class.java).setup().get()
        // With no extra the screen shows a toast and is already finishing by the time setup()
        // returns, with no waiting.
        assertEquals("Missing or Invalid Event", ShadowToast.getTextOfLatestToast())
        assertEquals(true, noId.isFinishing)
    }
}
