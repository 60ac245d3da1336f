/*
 * Event data access through a DAO kept in a static field shared by all repositories.
 * RepositoryFactory.getInstance opens the database for a context, stores its DAO in that field and
 * returns a new repository. The instance methods then forward to the DAO with the caller's
 * coroutine continuation, so getInstance must run before them.
 */
package app.events3;

import android.content.Context;

import com.symeren.days2go.data.db.EventDatabase;

import app.events.EventDao;

import app.data.EventData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EventRepository {
    /**
     * Every getInstance call overwrites this, so a later call changes the DAO seen by all existing
     * repositories.
     */
    public static EventDao dao;
    public static final RepositoryFactory factory = new RepositoryFactory();

    private EventRepository() {
    }

    /**
     * Passes the event to dao.delete. Returns the suspension marker if the call suspended,
     * otherwise Unit.INSTANCE.
     */
    public final Object insertEvent(EventData event, Continuation<? super Unit> continuation) {
        Object result = dao.delete(event, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Passes the status through as the filter and returns the DAO's result as is, which may be the
     * suspension marker.
     */
    public final Object getEventsByCategory(int status, Continuation<? super List<EventData>> continuation) {
        return dao.getEventsByStatus(status, continuation);
    }


    public static final class RepositoryFactory {

        public final EventRepository getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            EventRepository repository;
            // Locks on the factory so concurrent calls assign dao one at a time, but each call
            // still creates a fresh repository.
            synchronized (this) {
                repository = new EventRepository();
                EventDatabase database = EventDatabase.provider.getDatabase(context);
                dao = database.getEventDao();
            }
            return repository;
        }

        public RepositoryFactory() {
        }
    }
}
