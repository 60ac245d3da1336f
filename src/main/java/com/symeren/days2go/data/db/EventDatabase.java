package com.symeren.days2go.data.db;

import android.content.Context;

import app.events.EventDao;

import x1.p_2;
import x1.q_2;

public abstract class EventDatabase extends q_2 {

    public static final EventDatabase.DatabaseProvider provider = new EventDatabase.DatabaseProvider();

    public static volatile EventDatabase DATABASE_INSTANCE;

    public abstract EventDao getEventDao();

    public static final class DatabaseProvider {
        public final EventDatabase getDatabase(Context context) {
            EventDatabase instance;
            // Check and publish happen under the provider lock, so concurrent first calls build
            // only one database.
            synchronized (this) {
                instance = DATABASE_INSTANCE;
                if (instance == null) {
                    // The application context is used because the singleton outlives any caller's
                    // context.
                    q_2.a_2 builder = p_2.a(
                        context.getApplicationContext(),
                        EventDatabase.class,
                        "event_data_database"
                    );

                    builder.i = false;
                    builder.j = true;
                    instance = (EventDatabase) builder.b();

                    DATABASE_INSTANCE = instance;
                }
            }
            return instance;
        }
    }
}
