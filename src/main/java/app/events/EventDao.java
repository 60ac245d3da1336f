/*
 * Declares the data-access contract for stored events. Every method except observeAllEvents takes
 * a Kotlin Continuation and returns Object, following the coroutine calling convention.
 * observeAllEvents instead hands back a LiveData that can be observed for the list of events.
 */
package app.events;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.EventData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EventDao {
    Object delete(EventData eventData, Continuation<? super Unit> continuation);

    Object getAllEvents(Continuation<? super List<EventData>> continuation);

    Object getEventById(int eventId, Continuation<? super EventData> continuation);

    Object getEventCount(Continuation<? super Integer> continuation);

    Object getEventsByStatus(int status, Continuation<? super List<EventData>> continuation);

    Object getEventsInRange(String left, String right, Continuation<? super List<EventData>> continuation);

    /**
     * Completes with the row id produced by the insert, which may replace an existing row with the
     * same key.
     */
    Object insert(EventData eventData, Continuation<? super Long> continuation);

    LiveData<List<EventData>> observeAllEvents();

    Object update(EventData eventData, Continuation<? super Unit> continuation);
}
