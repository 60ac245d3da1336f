package app.events3;

import android.content.Context;

import com.symeren.days2go.data.db.EventDatabase;

import app.events.EventDao;

import model.EventData;

import java.util.List;

public final class EventRepository {
    public static EventDao dao;
    public static final RepositoryFactory factory = new RepositoryFactory(null);

    public EventRepository(i4.e_2 constructorMarker) {
    }

    /**
     * Passes the event to dao.delete. Returns the suspension marker if the call suspended,
     * otherwise p7.l_2.a.
     */
    public final Object insertEvent(EventData event, r7.d_2<? super p7.l_2> continuation) {
        Object result = dao.delete(event, continuation);
        return result == s7.a_2.COROUTINE_SUSPENDED ? result : p7.l_2.a;
    }

    public final Object getEventsByCategory(int status, r7.d_2<? super List<EventData>> continuation) {
        return dao.getEventsByStatus(status, continuation);
    }


    public static final class RepositoryFactory {

        /**
         * Each call builds a new repository and replaces the shared static dao. Every instance
         * then uses whichever dao was set last.
         */
        public final EventRepository getInstance(Context context) {
            s5.e_2.d(context, "context");
            EventRepository repository;
            synchronized (this) {
                repository = new EventRepository(null);
                EventDatabase database = EventDatabase.provider.getDatabase(context);
                dao = database.getEventDao();
            }
            return repository;
        }

        public RepositoryFactory(i4.e_2 constructorMarker) {
        }
    }
}
