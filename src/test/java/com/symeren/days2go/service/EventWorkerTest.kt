/*
 * Runs EventWorker.doWork once over four stored events and checks the statuses, the notifications
 * of events in progress with their content, actions and tap intent, and what the two actions
 * clear. The worker's effects land on other threads, so each check waits through idleUntil.
 */
package com.symeren.days2go.service

import android.app.Notification
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.symeren.days2go.app
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.event
import com.symeren.days2go.idleUntil
import com.symeren.days2go.resetSingletons
import com.symeren.days2go.ui.main.MainActivity
import com.symeren.days2go.ui.viewEvent.ViewEventActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class EventWorkerTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun startsAndCompletesEventsAndNotifies() {
        val dao = EventDatabase.provider.getDatabase(app).eventDao
        // Running already has status 1, and Started is scheduled with a start an hour ago. Expired
        // and Cancelled ended a day ago, one scheduled and one cancelled.
        val (runningId, startedId, expiredId, cancelledId) = runBlocking {
            listOf(event("Running", -1, 1, status = 1, notes = "go"), event("Started", -1, 2),
                event("Expired", -48, -24), event("Cancelled", -48, -24, status = 3)).map { dao.insert(it).toInt() }
        }
        // A direct executor runs the worker's tasks on the calling thread, and done, an
        // already-completed future, answers progress and foreground updates, so the worker is
        // built without WorkManager running.
        val direct = Executor { it.run() }
        val done = SettableFuture.create<Void>().apply { set(null) }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> done }, { _, _, _ -> done })
        assertEquals(ListenableWorker.Result.success(), EventWorker(app, params).doWork())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Expected after the run: Running stays 1, Started becomes 1 and Expired becomes 2, and
        // only the two in progress get notifications.
        fun statuses() = runBlocking { listOf(runningId, startedId, expiredId, cancelledId).map { dao.getEventById(it).status } }
        // a cancelled event stays cancelled
        idleUntil("the worker's actions") { statuses() == listOf(1, 1, 2, 3) && notifications.size() == 2 }

        // Notifications are posted under the event's id, which is how each is found here, and
        // Running's notes become its text.
        val running = notifications.getNotification(runningId)
        assertEquals("Running", running.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("go", running.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("SNOOZE", "SNOOZE ALL"), running.actions.map { it.title.toString() })
        val started = notifications.getNotification(startedId)
        assertEquals("Started", started.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(true, started.extras.getString(Notification.EXTRA_TEXT)!!.startsWith("Ends by "))

        // the tap opens this event's screen over MainActivity
        val tap = shadowOf(started.contentIntent).savedIntents
        // The tap builds a stack with MainActivity under ViewEventActivity, so leaving the event
        // returns to the list.
        assertEquals(listOf(MainActivity::class.java.name, ViewEventActivity::class.java.name), tap.map { it.component!!.className })
        assertEquals(startedId, tap.last().getIntExtra("_event_id_", -1))

        // Sending SNOOZE removes only Running's notification.
        running.actions[0].actionIntent.send()
        idleUntil("SNOOZE handled") { notifications.size() == 1 }
        assertEquals(null, notifications.getNotification(runningId))
        started.actions[1].actionIntent.send()
        idleUntil("SNOOZE ALL handled") { notifications.size() == 0 }
    }
}
