package app.events;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.EventData;

import p7.l_2;

import r7.d_2;

/**
 * Each method except observeAllEvents returns its result through the continuation argument.
 * observeAllEvents returns a LiveData that updates with the table.
 */
public interface EventDao {
    Object delete(EventData eventData, d_2<? super l_2> continuation);

    Object getAllEvents(d_2<? super List<EventData>> continuation);

    Object getEventById(int eventId, d_2<? super EventData> continuation);

    Object getEventCount(d_2<? super Integer> continuation);

    Object getEventsByStatus(int status, d_2<? super List<EventData>> continuation);

    Object getEventsInRange(String left, String right, d_2<? super List<EventData>> continuation);

    Object insert(EventData eventData, d_2<? super Long> continuation);

    LiveData<List<EventData>> observeAllEvents();

    Object update(EventData eventData, d_2<? super l_2> continuation);
}
