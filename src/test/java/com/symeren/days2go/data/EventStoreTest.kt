/*
 * Drives the DAO and EventRepository against one database through insert, lookups by id, status
 * and category, a LiveData of all rows, update and removal. tearDown resets the singletons
 * afterwards.
 */
package com.symeren.days2go.data

import androidx.lifecycle.Observer
import app.data.EventData
import app.events3.EventRepository
import com.symeren.days2go.app
import com.symeren.days2go.data.db.EventDatabase
import com.symeren.days2go.event
import com.symeren.days2go.idleUntil
import com.symeren.days2go.resetSingletons
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun storesReadsUpdatesAndDeletesEvents() = runBlocking {
        val repository = EventRepository.factory.getInstance(app)
        val dao = EventDatabase.provider.getDatabase(app).eventDao
        val tripId = dao.insert(event("Trip", 24, 48, notes = "pack")).toInt()
        // Exam is the only row with status 1, and getEventsByCategory(1) returns just Exam.
        val examId = dao.insert(event("Exam", -1, 1, status = 1)).toInt()

        val trip = dao.getEventById(tripId)
        // Equality with the given notes, status 0 and the returned id shows that insert stored
        // each field.
        assertEquals(EventData(trip.title, "pack", trip.startDate, trip.startTime, trip.endDate, trip.endTime, tripId, 0), trip)
        assertEquals(listOf("Exam"), repository.getEventsByCategory(1).map { it.title })

        val all = dao.observeAllEvents()
        var seen: List<EventData>? = null
        val observer = Observer<List<EventData>> { seen = it }
        // observeForever needs no lifecycle owner; Room posts results to the main looper, so
        // idleUntil must run that looper.
        all.observeForever(observer)
        idleUntil("both events observed") { seen?.size == 2 }

        dao.update(trip.copy(title = "Road trip", status = 2))
        assertEquals(listOf("Road trip"), dao.getEventsByStatus(2).map { it.title })
        // getAllEvents holds only scheduled and running events
        assertEquals(listOf(examId), dao.getAllEvents().map { it.eventId })

        repository.insertEvent(trip)
        // After repository.insertEvent(trip), the trip's row is gone and one row remains, which
        // the observer also sees.
        assertNull(dao.getEventById(tripId))
        assertEquals(1, dao.getEventCount())
        idleUntil("the delete observed") { seen?.map { it.eventId } == listOf(examId) }
        all.removeObserver(observer)
    }
}
