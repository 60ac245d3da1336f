/*
 * Room and coroutine work finishes off the main thread, but its results reach observers only when
 * the paused main looper is idled, so tests poll through idleUntil instead of sleeping a fixed
 * time.
 */
package com.symeren.days2go

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.data.EventData
import app.util.DateFormatUtils
import com.symeren.days2go.data.db.EventDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

val app: Application get() = RuntimeEnvironment.getApplication()

/** Background work (Room, Dispatchers.IO) posts to the paused main looper: run it until [done]. */
fun idleUntil(what: String, done: () -> Boolean) {
    // After ten seconds, check throws IllegalStateException naming what was awaited.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling first lets posted results land before done() is asked; the short sleep gives
        // background threads time to post.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** An event whose start and end lie the given hours from now, in the stored text forms. */
fun event(title: String, startHours: Int, endHours: Int, status: Int = 0, notes: String? = null): EventData {
    // Multiplying by a Long keeps offsets past about 596 hours from overflowing Int.
    val start = Date(System.currentTimeMillis() + startHours * 3_600_000L)
    val end = Date(System.currentTimeMillis() + endHours * 3_600_000L)
    return EventData(title, notes, DateFormatUtils.formatDate(start), DateFormatUtils.formatTime(start),
        DateFormatUtils.formatDate(end), DateFormatUtils.formatTime(end), 0, status)
}

/** What the device's androidx.startup does; Robolectric starts no content provider. */
fun initWorkManager() {
    WorkManager.initialize(app, Configuration.Builder().build())
}

/** The database, WorkManager and snackbar queue singletons outlive a test in the same sandbox: drop them. */
fun resetSingletons() {
    EventDatabase.DATABASE_INSTANCE?.close()
    EventDatabase.DATABASE_INSTANCE = null
    // The field is private, so reflection clears it; otherwise the next test's
    // WorkManager.initialize would fail because an instance already exists.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
}
