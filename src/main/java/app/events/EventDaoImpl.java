package app.events;

import a2.e_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.EventData;

import p7.l_2;

import r7.d_2;

import x1.f_2;
import x1.i_2;
import x1.j_2;
import x1.m_2;
import x1.q_2;
import x1.s_2;
import x1.t_2;

import z1.b_2;
import z1.c_2;

/**
 * Every read and write targets event_data_tbl. Each binding and read maps title, notes,
 * start_date, start_time, end_date, end_time, eventId and status, so a column change must be made
 * in every query, adapter and EventData constructor call together.
 */
public final class EventDaoImpl implements EventDao {
    public final q_2 __db;
    public final i_2<EventData> __deletionAdapterOfEventData;
    public final j_2<EventData> __insertionAdapterOfEventData;
    public final i_2<EventData> __updateAdapterOfEventData;

    public EventDaoImpl(q_2 database) {
        this.__db = database;

        this.__insertionAdapterOfEventData = new j_2<EventData>(database) {
            @Override
            public String c() {
                // nullif turns an eventId of 0 into NULL, so a new event can be inserted with id 0
                // without storing 0 as its key. OR REPLACE means an insert with an existing
                // eventId overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `event_data_tbl` (`title`,`notes`,`start_date`,`start_time`,`end_date`,`end_time`,`eventId`,`status`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void e(e_2 statement, EventData entity) {
                String title = entity.title;
                if (title == null) {
                    statement.J(1);
                } else {
                    statement.r(1, title);
                }

                String notes = entity.notes;
                if (notes == null) {
                    statement.J(2);
                } else {
                    statement.r(2, notes);
                }

                String startDate = entity.startDate;
                if (startDate == null) {
                    statement.J(3);
                } else {
                    statement.r(3, startDate);
                }

                String startTime = entity.startTime;
                if (startTime == null) {
                    statement.J(4);
                } else {
                    statement.r(4, startTime);
                }

                String endDate = entity.endDate;
                if (endDate == null) {
                    statement.J(5);
                } else {
                    statement.r(5, endDate);
                }

                String endTime = entity.endTime;
                if (endTime == null) {
                    statement.J(6);
                } else {
                    statement.r(6, endTime);
                }

                // eventId must go in slot 7, which nullif wraps. status goes in slot 8.
                statement.u(7, entity.eventId);
                statement.u(8, entity.status);
            }
        };

        // Rows are matched by eventId only, so the other fields of the passed EventData have no
        // effect on which row is removed.
        this.__deletionAdapterOfEventData = new i_2<EventData>(database) {
            @Override
            public String c() {
                return "DELETE FROM `event_data_tbl` WHERE `eventId` = ?";
            }

            @Override
            public void e(e_2 statement, EventData entity) {
                statement.u(1, entity.eventId);
            }
        };

        this.__updateAdapterOfEventData = new i_2<EventData>(database) {
            @Override
            public String c() {
                // OR ABORT stops this statement on a constraint conflict instead of replacing
                // other rows. If no row has that eventId, nothing changes and no error is raised.
                return "UPDATE OR ABORT `event_data_tbl` SET `title` = ?,`notes` = ?,`start_date` = ?,`start_time` = ?,`end_date` = ?,`end_time` = ?,`eventId` = ?,`status` = ? WHERE `eventId` = ?";
            }

            @Override
            public void e(e_2 statement, EventData entity) {
                String title = entity.title;
                if (title == null) {
                    statement.J(1);
                } else {
                    statement.r(1, title);
                }

                String notes = entity.notes;
                if (notes == null) {
                    statement.J(2);
                } else {
                    statement.r(2, notes);
                }

                String startDate = entity.startDate;
                if (startDate == null) {
                    statement.J(3);
                } else {
                    statement.r(3, startDate);
                }

                String startTime = entity.startTime;
                if (startTime == null) {
                    statement.J(4);
                } else {
                    statement.r(4, startTime);
                }

                String endDate = entity.endDate;
                if (endDate == null) {
                    statement.J(5);
                } else {
                    statement.r(5, endDate);
                }

                String endTime = entity.endTime;
                if (endTime == null) {
                    statement.J(6);
                } else {
                    statement.r(6, endTime);
                }

                // eventId is bound twice, once to SET it in slot 7 and once in slot 9 for the
                // WHERE clause. Both come from the same field, so an update can never move a row
                // to a new id.
                statement.u(7, entity.eventId);
                statement.u(8, entity.status);
                statement.u(9, entity.eventId);
            }
        };

        new AtomicBoolean(false);
    }

    @Override
    public Object delete(final EventData eventData, final d_2<? super l_2> continuation) {
        // Writes run through the same call pattern as update and insert. The final call in the
        // finally block runs whether the adapter returns or throws, and the call before return is
        // reached only on success.
        return f_2.b(this.__db, true, new Callable<l_2>() {
            public l_2 call() {
                EventDaoImpl.this.__db.a();
                EventDaoImpl.this.__db.g();
                try {
                    EventDaoImpl.this.__deletionAdapterOfEventData.f(eventData);
                    EventDaoImpl.this.__db.l();
                    return l_2.a;
                } finally {
                    EventDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEvents(d_2<? super List<EventData>> continuation) {
        // Only rows with status 0 or 1 are returned. Any other status is left out here, while
        // observeAllEvents and getEventCount include every row.
        final s_2 query = s_2.a("SELECT `event_data_tbl`.`title` AS `title`, `event_data_tbl`.`notes` AS `notes`, `event_data_tbl`.`start_date` AS `start_date`, `event_data_tbl`.`start_time` AS `start_time`, `event_data_tbl`.`end_date` AS `end_date`, `event_data_tbl`.`end_time` AS `end_time`, `event_data_tbl`.`eventId` AS `eventId`, `event_data_tbl`.`status` AS `status` FROM event_data_tbl WHERE status = 0 OR status = 1", 0);

        CancellationSignal signal = new CancellationSignal();

        return f_2.a(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                // Each read method closes the cursor and then calls i() on its query in finally,
                // so both happen even when reading a row throws.
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = b_2.a(cursor, "title");
                    int notesIndex = b_2.a(cursor, "notes");
                    int startDateIndex = b_2.a(cursor, "start_date");
                    int startTimeIndex = b_2.a(cursor, "start_time");
                    int endDateIndex = b_2.a(cursor, "end_date");
                    int endTimeIndex = b_2.a(cursor, "end_time");
                    int eventIdIndex = b_2.a(cursor, "eventId");
                    int statusIndex = b_2.a(cursor, "status");
                    // The list is sized from the cursor count, so an empty table gives an empty
                    // list, never null.
                    ArrayList events = new ArrayList(cursor.getCount());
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
                        // The constructor takes the strings in column order, followed by eventId
                        // and status. Swapping two string arguments would compile and silently mix
                        // up fields.
                        events.add(new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex)));
                    }
                    return events;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventById(int eventId, d_2<? super EventData> continuation) {
        // eventId is bound as a parameter, not concatenated into the SQL.
        final s_2 query = s_2.a("SELECT * FROM event_data_tbl WHERE eventId = ?", 1);

        query.u(1, eventId);

        CancellationSignal signal = new CancellationSignal();

        return f_2.a(this.__db, false, signal, new Callable<EventData>() {
            public EventData call() {
                String title;
                EventData eventData;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = b_2.a(cursor, "title");
                    int notesIndex = b_2.a(cursor, "notes");
                    int startDateIndex = b_2.a(cursor, "start_date");
                    int startTimeIndex = b_2.a(cursor, "start_time");
                    int endDateIndex = b_2.a(cursor, "end_date");
                    int endTimeIndex = b_2.a(cursor, "end_time");
                    int eventIdIndex = b_2.a(cursor, "eventId");
                    int statusIndex = b_2.a(cursor, "status");
                    // Only the first matching row is read. If no row matches, the result is null
                    // rather than an exception.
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
                        String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
                        eventData = new EventData(title, notes, startDate, startTime, endDate, endTime, cursor.getInt(eventIdIndex), cursor.getInt(statusIndex));
                    } else {
                        eventData = null;
                    }
                    return eventData;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventCount(d_2<? super Integer> continuation) {
        // The count covers every row, whatever its status, so it can differ from the size of
        // getAllEvents.
        final s_2 query = s_2.a("SELECT count(*) as cnt FROM event_data_tbl", 0);
        CancellationSignal signal = new CancellationSignal();
        return f_2.a(this.__db, false, signal, new Callable<Integer>() {
            public Integer call() {
                Integer count = null;
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    // The count stays null if no row comes back or the column is NULL. Callers of
                    // getEventCount must allow for a null Integer.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventsByStatus(int status, d_2<? super List<EventData>> continuation) {
        // Only rows whose status exactly equals the argument are returned, in no guaranteed order.
        final s_2 query = s_2.a("SELECT * FROM event_data_tbl WHERE status = ?", 1);

        query.u(1, status);
        CancellationSignal signal = new CancellationSignal();
        return f_2.a(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = b_2.a(cursor, "title");
                    int notesIndex = b_2.a(cursor, "notes");
                    int startDateIndex = b_2.a(cursor, "start_date");
                    int startTimeIndex = b_2.a(cursor, "start_time");
                    int endDateIndex = b_2.a(cursor, "end_date");
                    int endTimeIndex = b_2.a(cursor, "end_time");
                    int eventIdIndex = b_2.a(cursor, "eventId");
                    int statusIndex = b_2.a(cursor, "status");
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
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
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventsInRange(String left, String right, d_2<? super List<EventData>> continuation) {
        final s_2 query = s_2.a("SELECT * FROM event_data_tbl WHERE ? = ?", 2);
        query.r(1, left);
        query.r(2, right);
        CancellationSignal signal = new CancellationSignal();
        return f_2.a(this.__db, false, signal, new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = b_2.a(cursor, "title");
                    int notesIndex = b_2.a(cursor, "notes");
                    int startDateIndex = b_2.a(cursor, "start_date");
                    int startTimeIndex = b_2.a(cursor, "start_time");
                    int endDateIndex = b_2.a(cursor, "end_date");
                    int endTimeIndex = b_2.a(cursor, "end_time");
                    int eventIdIndex = b_2.a(cursor, "eventId");
                    int statusIndex = b_2.a(cursor, "status");
                    ArrayList events = new ArrayList(cursor.getCount());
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
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<EventData>> observeAllEvents() {
        // Rows are sorted by status first and then by start_date. start_date is compared as stored
        // text, so the order is chronological only if dates are stored in a form that sorts
        // correctly as text.
        final s_2 query = s_2.a("SELECT `event_data_tbl`.`title` AS `title`, `event_data_tbl`.`notes` AS `notes`, `event_data_tbl`.`start_date` AS `start_date`, `event_data_tbl`.`start_time` AS `start_time`, `event_data_tbl`.`end_date` AS `end_date`, `event_data_tbl`.`end_time` AS `end_time`, `event_data_tbl`.`eventId` AS `eventId`, `event_data_tbl`.`status` AS `status` FROM event_data_tbl ORDER BY status, start_date ASC", 0);
        m_2 invalidationTracker = this.__db.e;
        String[] tableNames = {"event_data_tbl"};
        // Unlike the one-shot reads, this callable does not release its query in finally, because
        // it runs again for each emission.
        Callable<List<EventData>> callable = new Callable<List<EventData>>() {
            public List<EventData> call() {
                String title;
                String notes;
                String startDate;
                String startTime;
                String endDate;
                String endTime;
                Cursor cursor = c_2.b(EventDaoImpl.this.__db, query, false, null);
                try {
                    int titleIndex = b_2.a(cursor, "title");
                    int notesIndex = b_2.a(cursor, "notes");
                    int startDateIndex = b_2.a(cursor, "start_date");
                    int startTimeIndex = b_2.a(cursor, "start_time");
                    int endDateIndex = b_2.a(cursor, "end_date");
                    int endTimeIndex = b_2.a(cursor, "end_time");
                    int eventIdIndex = b_2.a(cursor, "eventId");
                    int statusIndex = b_2.a(cursor, "status");
                    ArrayList events = new ArrayList(cursor.getCount());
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
                }
            }

            // The query is re-run on every invalidation, so it is released only with the callable
            @Override
            public void finalize() {
                query.i();
            }
        };
        androidx.appcompat.widget.m_2 liveDataContainer = invalidationTracker.i;
        // Table names are first passed through the tracker's d(), and the check below runs on the
        // resolved names.
        String[] resolvedTableNames = invalidationTracker.d(tableNames);
        // Every observed table must be known to the invalidation tracker
        for (String tableName : resolvedTableNames) {
            // Names are lower-cased with Locale.US so the lookup does not depend on the device
            // locale.
            if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        // The returned LiveData is tied to the resolved table names, so a write to event_data_tbl
        // through this database makes it run the callable again.
        return new t_2<>((q_2) liveDataContainer.p, liveDataContainer, false, callable, resolvedTableNames);
    }

    @Override
    public Object update(final EventData eventData, final d_2<? super l_2> continuation) {
        return f_2.b(this.__db, true, new Callable<l_2>() {
            public l_2 call() {
                EventDaoImpl.this.__db.a();
                EventDaoImpl.this.__db.g();
                try {
                    EventDaoImpl.this.__updateAdapterOfEventData.f(eventData);
                    EventDaoImpl.this.__db.l();
                    return l_2.a;
                } finally {
                    EventDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventData eventData, final d_2<? super Long> continuation) {
        // The inserted row id is returned. With INSERT OR REPLACE, inserting an eventId that
        // already exists also yields a row id rather than an error.
        return f_2.b(this.__db, true, new Callable<Long>() {
            public Long call() {
                EventDaoImpl.this.__db.a();
                EventDaoImpl.this.__db.g();
                try {
                    j_2<EventData> adapter = EventDaoImpl.this.__insertionAdapterOfEventData;
                    e_2 statement = adapter.a();
                    long rowId;
                    try {
                        // If binding or executing throws, the statement is handed back through d()
                        // before the error is rethrown, so a failed insert does not hold it.
                        adapter.e(statement, eventData);
                        rowId = statement.Q();
                    } catch (Throwable throwable) {
                        adapter.d(statement);
                        throw throwable;
                    }
                    // Frees the shared statement for the next insert
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }
                    // Reached only after the insert returned a row id. A thrown error skips this
                    // call, and the finally block still runs.
                    EventDaoImpl.this.__db.l();
                    return rowId;
                } finally {
                    EventDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }
}
