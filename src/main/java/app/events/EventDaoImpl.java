/*
 * Implements the event DAO over a Room database by mapping rows of event_data_tbl to EventData by
 * hand. Insert, update and delete go through three entity adapters built once in the constructor.
 * Each runs inside an explicit transaction through CoroutinesRoom and completes its Continuation
 * with a row id or Unit. The reads acquire a RoomSQLiteQuery, bind its arguments and run it
 * through DBUtil.query with a CancellationSignal; those returning events map each cursor row into
 * an EventData column by column. observeAllEvents wraps its query in a LiveData that reruns on
 * table invalidation, and every path shares __db for connections and transactions.
 */
package app.events;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EventData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
    /**
     * Shared by every method: used for transactions, for cursor queries and for the invalidation
     * tracker behind observeAllEvents.
     */
    public final RoomDatabase __db;
    /**
     * Each adapter turns its createQuery SQL into a statement and binds one entity into it per
     * call. All three are created in the constructor against the same database.
     */
    public final EntityDeletionOrUpdateAdapter<EventData> __deletionAdapterOfEventData;
    public final EntityInsertionAdapter<EventData> __insertionAdapterOfEventData;
    public final EntityDeletionOrUpdateAdapter<EventData> __updateAdapterOfEventData;

    /**
     * Only stores the database and builds the three adapters; nothing is run against the database
     * until a DAO method is called.
     */
    public EventDaoImpl(RoomDatabase database) {
        this.__db = database;

        // Used only by insert; its bind order must match the column list in createQuery exactly,
        // or values land in the wrong columns.
        this.__insertionAdapterOfEventData = new EntityInsertionAdapter<EventData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound eventId of 0 into NULL, while any other id is kept.
                // OR REPLACE means that when a row with a conflicting key already exists, it is
                // deleted and the new row takes its place rather than the insert failing.
                return "INSERT OR REPLACE INTO `event_data_tbl` (`title`,`notes`,`start_date`,`start_time`,`end_date`,`end_time`,`eventId`,`status`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventData entity) {
                // Placeholders are 1-based. A null String field is bound with bindNull instead of
                // bindString, so the column is stored as SQL NULL.
                String title = entity.title;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }

                String notes = entity.notes;
                if (notes == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notes);
                }

                String startDate = entity.startDate;
                if (startDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startDate);
                }

                String startTime = entity.startTime;
                if (startTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startTime);
                }

                String endDate = entity.endDate;
                if (endDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, endDate);
                }

                String endTime = entity.endTime;
                if (endTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, endTime);
                }

                // Slot 7 feeds nullif: an entity with eventId 0 is inserted with a NULL id, while
                // one with eventId 5 targets id 5 and replaces any row already holding it.
                statement.bindLong(7, entity.eventId);
                statement.bindLong(8, entity.status);
            }
        };

        // Used only by delete; matches purely on eventId, so the other fields of the passed entity
        // are ignored. An id with no row deletes nothing and raises no error.
        this.__deletionAdapterOfEventData = new EntityDeletionOrUpdateAdapter<EventData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `event_data_tbl` WHERE `eventId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventData entity) {
                statement.bindLong(1, entity.eventId);
            }
        };

        // Used only by update. OR ABORT makes a constraint violation abort the statement, and that
        // error surfaces through the transaction in update.
        this.__updateAdapterOfEventData = new EntityDeletionOrUpdateAdapter<EventData>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `event_data_tbl` SET `title` = ?,`notes` = ?,`start_date` = ?,`start_time` = ?,`end_date` = ?,`end_time` = ?,`eventId` = ?,`status` = ? WHERE `eventId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventData entity) {
                // Slots 1 to 8 follow the SET list in order, with the same null handling as the
                // insert adapter; slot 9 is the WHERE key.
                String title = entity.title;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }

                String notes = entity.notes;
                if (notes == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notes);
                }

                String startDate = entity.startDate;
                if (startDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startDate);
                }

                String startTime = entity.startTime;
                if (startTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startTime);
                }

                String endDate = entity.endDate;
                if (endDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, endDate);
                }

                String endTime = entity.endTime;
                if (endTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, endTime);
                }

                statement.bindLong(7, entity.eventId);
                statement.bindLong(8, entity.status);
                // The WHERE slot reuses the same eventId as slot 7, so the key column is rewritten
                // to its own value. For example, an entity with eventId 7 overwrites row 7, and if
                // no row 7 exists nothing is changed.
                statement.bindLong(9, entity.eventId);
            }
        };
    }

    @Override
    public Object delete(final EventData eventData, final Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the callable in a transaction context; the
        // callable still opens its own transaction around the adapter call.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    EventDaoImpl.this.__deletionAdapterOfEventData.handle(eventData);
                    // Marked successful only after handle returns. If handle throws, this line is
                    // skipped and endTransaction in finally rolls the delete back.
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEvents(Continuation<? super List<EventData>> continuation) {
        // Only rows with status 0 or 1 are returned, with no ORDER BY, so row order is whatever
        // SQLite yields. The column aliases give each column the plain name that
        // getColumnIndexOrThrow looks up below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `event_data_tbl`.`title` AS `title`, `event_data_tbl`.`notes` AS `notes`, `event_data_tbl`.`start_date` AS `start_date`, `event_data_tbl`.`start_time` AS `start_time`, `event_data_tbl`.`end_date` AS `end_date`, `event_data_tbl`.`end_time` AS `end_time`, `event_data_tbl`.`eventId` AS `eventId`, `event_data_tbl`.`status` AS `status` FROM event_data_tbl WHERE status = 0 OR status = 1", 0);

        // Passed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                // Each read method closes the cursor and then releases its query in finally,
                // so both happen even when reading a row throws.
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    // Column positions are resolved once by name before the loop; a missing column
                    // throws here, before any row is read.
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // The list is presized to the row count. An empty result gives an empty list,
                    // not null.
                    List<EventData> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable text column is checked with isNull first, so a NULL stays
                        // null in the EventData instead of being read through getString.
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        if (cursor.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            startDate = cursor.getString(startDateIndex);
                        }
                        if (cursor.isNull(startTimeIndex)) {
                            startTime = null;
                        } else {
                            startTime = cursor.getString(startTimeIndex);
                        }
                        if (cursor.isNull(endDateIndex)) {
                            endDate = null;
                        } else {
                            endDate = cursor.getString(endDateIndex);
                        }
                        if (cursor.isNull(endTimeIndex)) {
                            endTime = null;
                        } else {
                            endTime = cursor.getString(endTimeIndex);
                        }
                        // eventId and status are read as ints with no isNull check, unlike the
                        // text columns.
                        events.add(new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex)));
                    }
                    return events;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventById(int eventId, Continuation<? super EventData> continuation) {
        // Acquired with an argument count of 1, matching the single placeholder that is bound
        // right after.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_data_tbl WHERE eventId = ?", 1);

        // Bound before execute, so the callable only runs the already-bound query.
        query.bindLong(1, eventId);

        CancellationSignal signal = new CancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<EventData>() {
            public EventData call() {
                String title;
                EventData eventData;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Only the first row is mapped; because eventId is the lookup key, at most one
                    // match is expected. No row leaves eventData null, so the Continuation
                    // completes with null.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        if (cursor.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            startDate = cursor.getString(startDateIndex);
                        }
                        if (cursor.isNull(startTimeIndex)) {
                            startTime = null;
                        } else {
                            startTime = cursor.getString(startTimeIndex);
                        }
                        if (cursor.isNull(endDateIndex)) {
                            endDate = null;
                        } else {
                            endDate = cursor.getString(endDateIndex);
                        }
                        // Same null-aware read as the other text columns, written as a conditional
                        // expression.
                        String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
                        eventData = new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex));
                    } else {
                        eventData = null;
                    }
                    return eventData;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventCount(Continuation<? super Integer> continuation) {
        // count(*) always yields exactly one row, so with an empty table the result is 0, not
        // null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) as cnt FROM event_data_tbl", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<Integer>() {
            public Integer call() {
                // Stays null only if the cursor has no first row or the count column is NULL;
                // otherwise it holds the boxed count.
                Integer count = null;
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventsByStatus(int status, Continuation<? super List<EventData>> continuation) {
        // Selects every column with SELECT *; the mapping below still finds columns by name, so
        // column order in the table does not matter.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_data_tbl WHERE status = ?", 1);

        // The status is bound as a long; passing 1, for example, returns only rows whose status is
        // 1, in unspecified order.
        query.bindLong(1, status);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Returns an empty list when no row has the given status.
                    List<EventData> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // endTime starts as null each row and is overwritten only when the column
                        // is not NULL, matching the conditional reads of the other text columns.
                        String endTime = null;
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                        String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
                        String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                        if (!cursor.isNull(endTimeIndex)) {
                            endTime = cursor.getString(endTimeIndex);
                        }
                        events.add(new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex)));
                    }
                    return events;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Both strings are bound as text before the callable runs, and every returned row is mapped
     * the same way as in getAllEvents.
     */
    @Override
    public Object getEventsInRange(String left, String right, Continuation<? super List<EventData>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_data_tbl WHERE ? = ?", 2);
        query.bindString(1, left);
        query.bindString(2, right);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    List<EventData> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        if (cursor.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            startDate = cursor.getString(startDateIndex);
                        }
                        if (cursor.isNull(startTimeIndex)) {
                            startTime = null;
                        } else {
                            startTime = cursor.getString(startTimeIndex);
                        }
                        if (cursor.isNull(endDateIndex)) {
                            endDate = null;
                        } else {
                            endDate = cursor.getString(endDateIndex);
                        }
                        if (cursor.isNull(endTimeIndex)) {
                            endTime = null;
                        } else {
                            endTime = cursor.getString(endTimeIndex);
                        }
                        events.add(new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex)));
                    }
                    return events;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<EventData>> observeAllEvents() {
        // Unlike getAllEvents, this returns every status and sorts by status, then by start_date
        // ascending. start_date is compared as stored text, so rows with status 1, 0, 0 and start
        // dates B, C, A come out as (0,A), (0,C), (1,B).
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `event_data_tbl`.`title` AS `title`, `event_data_tbl`.`notes` AS `notes`, `event_data_tbl`.`start_date` AS `start_date`, `event_data_tbl`.`start_time` AS `start_time`, `event_data_tbl`.`end_date` AS `end_date`, `event_data_tbl`.`end_time` AS `end_time`, `event_data_tbl`.`eventId` AS `eventId`, `event_data_tbl`.`status` AS `status` FROM event_data_tbl ORDER BY status, start_date ASC", 0);
        // Rerun each time the LiveData refreshes, building a fresh list from a new cursor every
        // time.
        Callable<List<EventData>> callable = new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                Cursor cursor = DBUtil.query(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Empty table gives an empty list, so observers get an empty list rather than
                    // null.
                    List<EventData> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(notesIndex)) {
                            notes = null;
                        } else {
                            notes = cursor.getString(notesIndex);
                        }
                        if (cursor.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            startDate = cursor.getString(startDateIndex);
                        }
                        if (cursor.isNull(startTimeIndex)) {
                            startTime = null;
                        } else {
                            startTime = cursor.getString(startTimeIndex);
                        }
                        if (cursor.isNull(endDateIndex)) {
                            endDate = null;
                        } else {
                            endDate = cursor.getString(endDateIndex);
                        }
                        if (cursor.isNull(endTimeIndex)) {
                            endTime = null;
                        } else {
                            endTime = cursor.getString(endTimeIndex);
                        }
                        events.add(new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex)));
                    }
                    return events;
                } finally {
                    // Only the cursor is closed here; the query stays acquired because the next
                    // refresh runs it again.
                    cursor.close();
                }
            }

            // The query is re-run on every invalidation, so it is released only with the callable
            @Override
            public void finalize() {
                // Returns the query to Room's pool once the callable itself is collected.
                query.release();
            }
        };
        // The returned LiveData is tied to event_data_tbl, so a write to it through this database
        // makes it run the callable again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_data_tbl"}, false, callable);
    }

    @Override
    public Object update(final EventData eventData, final Continuation<? super Unit> continuation) {
        // Same transaction pattern as delete: the update is kept only if handle returns without
        // throwing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of changed rows that handle returns is not used; updating an id
                    // with no row still completes with Unit.
                    EventDaoImpl.this.__updateAdapterOfEventData.handle(eventData);
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventData eventData, final Continuation<? super Long> continuation) {
        // The insert runs in its own transaction; an exception from the adapter skips
        // setTransactionSuccessful and rolls the insert back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            public Long call() {
                EventDaoImpl.this.__db.beginTransaction();
                try {
                    // With the nullif binding, an entity whose eventId is 0 gets whatever row id
                    // SQLite assigns to the new row, and that id is what the Continuation
                    // receives.
                    long rowId = EventDaoImpl.this.__insertionAdapterOfEventData.insertAndReturnId(eventData);
                    EventDaoImpl.this.__db.setTransactionSuccessful();
                    // The primitive long is boxed to Long as the callable's result, which
                    // CoroutinesRoom passes to the Continuation.
                    return rowId;
                } finally {
                    EventDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
