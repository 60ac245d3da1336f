/*
 * Seeds three events with different statuses, starts MainActivity and checks that its adapter
 * lists them under Ongoing, Upcoming and Completed headers, and that startup created the
 * "channel-days2go" notification channel and the unique "days2go-events" work. It then drives the
 * rows directly: a tap opens the view screen, a left swipe opens the edit screen, a right swipe
 * deletes the event, and the fab opens an empty add screen. initWorkManager runs before the test
 * and resetSingletons after it.
 */
package com.symeren.days2go.ui

import android.app.NotificationManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.data.ListItem
import app.events3.SwipeCallback
import com.symeren.days2go.R
import com.symeren.days2go.app
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.event
import com.symeren.days2go.idleUntil
import com.symeren.days2go.initWorkManager
import com.symeren.days2go.resetSingletons
import com.symeren.days2go.ui.addEvent.AddEventActivity
import com.symeren.days2go.ui.main.MainActivity
import com.symeren.days2go.ui.viewEvent.ViewEventActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = initWorkManager()

    @After
    fun tearDown() = resetSingletons()

    @Test
    fun listsEventsInSectionsAndActsOnThem() {
        val dao = EventDatabase.provider.getDatabase(app).eventDao
        // Inserted in the order upcoming, running, completed, with the statuses default, 1 and 2;
        // destructuring keeps each row's generated id as an Int for later matching.
        val (upcomingId, runningId, completedId) = runBlocking {
            listOf(event("Upcoming trip", 24, 48), event("Running exam", -1, 1, status = 1),
                event("Past party", -48, -24, status = 2)).map { dao.insert(it).toInt() }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Turns each list item into a string (a header's title, an event's id, or "-" for a
        // spacer), so one list comparison checks sections, order and contents together.
        fun rows() = activity.adapter.currentList.map {
            when (it) {
                is ListItem.HeaderItem -> it.title
                is ListItem.EventItem -> it.event.eventId.toString()
                is ListItem.SpacerItem -> "-"
            }
        }
        // Six items means three headers and three event rows. Ongoing comes first although its
        // event was inserted second, so the order follows the sections and not the order of
        // insertion.
        idleUntil("the sections") { activity.adapter.itemCount == 6 }
        assertEquals(listOf("Ongoing", "$runningId", "Upcoming", "$upcomingId", "Completed", "$completedId"), rows())
        // the notification channel and the periodic work are set up at start
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("channel-days2go"))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("days2go-events").get(10, TimeUnit.SECONDS).size)

        // The list is measured and laid out at a fixed 1080x1920 size so that it creates and binds
        // view holders; without a layout pass findViewHolderForAdapterPosition returns null.
        fun holder(position: Int): RecyclerView.ViewHolder {
            recyclerView.measure(0, 0)
            recyclerView.layout(0, 0, 1080, 1920)
            return recyclerView.findViewHolderForAdapterPosition(position)!!
        }
        val shadow = shadowOf(activity)

        // Position 3 is the upcoming event, following Ongoing 0, running 1, Upcoming 2.
        holder(3).itemView.performClick()
        val opened = shadow.nextStartedActivity
        assertEquals(ViewEventActivity::class.java.name, opened.component!!.className)
        assertEquals(upcomingId, opened.getIntExtra("_event_id_", -1))

        // onSwiped is called directly instead of simulating a gesture; position 5 is the completed
        // event.
        SwipeCallback(activity.adapter).onSwiped(holder(5), ItemTouchHelper.LEFT)
        val edit = shadow.nextStartedActivity
        assertEquals(AddEventActivity::class.java.name, edit.component!!.className)
        assertEquals(completedId, edit.getIntExtra("_event_id_", -1))

        SwipeCallback(activity.adapter).onSwiped(holder(1), ItemTouchHelper.RIGHT)
        // Deleting the only ongoing event leaves its header in place with a spacer row in place of
        // the event.
        idleUntil("the deleted row gone") { rows() == listOf("Ongoing", "-", "Upcoming", "$upcomingId", "Completed", "$completedId") }
        assertEquals(null, runBlocking { dao.getEventById(runningId) })

        activity.findViewById<android.view.View>(R.id.fab).performClick()
        val add = shadow.nextStartedActivity
        assertEquals(AddEventActivity::class.java.name, add.component!!.className)
        // Without the extra the add screen opens empty, as open() with no id shows in
        // AddScreenTest.
        assertFalse(add.hasExtra("_event_id_"))
    }
}
