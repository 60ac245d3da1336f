/*
 * Keeps one shared Room database for event records and exposes its event DAO; the static provider
 * builds it on first request and returns the stored instance afterwards.
 */
package com.symeren.days2go.data.db;

import android.content.Context;

import app.events.EventDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class EventDatabase extends RoomDatabase {

    public static final EventDatabase.DatabaseProvider provider = new EventDatabase.DatabaseProvider();

    public static volatile EventDatabase DATABASE_INSTANCE;

    public abstract EventDao getEventDao();

    public static final class DatabaseProvider {
        public final EventDatabase getDatabase(Context context) {
            EventDatabase instance;
            // Locking on the single static provider keeps concurrent first calls from building two
            // databases.
            synchronized (this) {
                instance = DATABASE_INSTANCE;
                if (instance == null) {
                    RoomDatabase.Builder<EventDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        EventDatabase.class,
                        "event_data_database"
                    );

                    // Without a migration path, Room drops and recreates the tables, losing stored
                    // events.
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();

                    DATABASE_INSTANCE = instance;
                }
            }
            return instance;
        }
    }
}
