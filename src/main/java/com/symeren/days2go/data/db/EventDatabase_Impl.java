/*
 * Implements the event database on Room: it creates and validates the single event table, tracks
 * it for change notifications, clears it, and lazily builds the event DAO. Room's open helper
 * drives the delegate built in createOpenHelper. For a new file it creates the tables, it checks
 * the stored schema hash and layout, and it then runs onOpen.
 */
package com.symeren.days2go.data.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.events.EventDao;
import app.events.EventDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EventDatabase_Impl extends EventDatabase {
   public volatile EventDao _eventDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Delegate version 1 is the schema version; of the two hashes after the delegate, the first
      // is the current identity hash and the second a legacy hash also accepted for an existing
      // file.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // The column names, types and nullability here must agree with the expected table
            // built in onValidateSchema(). Otherwise validation reports a mismatch.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `event_data_tbl` (`title` TEXT NOT NULL, `notes` TEXT, `start_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_date` TEXT NOT NULL, `end_time` TEXT NOT NULL, `eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL)");
            // The master table keeps a single row with id 42 holding the schema hash; INSERT OR
            // REPLACE overwrites that row rather than adding a second one.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This identity hash must match the first hash passed to RoomOpenHelper below.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a3f43c4e14ddf43d51d9cf23073402d')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `event_data_tbl`");
            if(EventDatabase_Impl.this.mCallbacks != null) {
               int _size = EventDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            if(EventDatabase_Impl.this.mCallbacks != null) {
               int _size = EventDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The handle is stored before the tracker is initialised and the callbacks run, so they already see it.
            EventDatabase_Impl.this.mDatabase = _db;
            // Starts tracking changes to the event table on this connection so observers can be
            // told of writes.
            EventDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if(EventDatabase_Impl.this.mCallbacks != null) {
               int _size = EventDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  EventDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Removes any full-text-search sync triggers left after a migration; the event table
            // itself is not a full-text table.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Each Column takes name, declared type, not-null flag, primary-key position, default
            // value and a source flag; key position 0 means not part of the key.
            HashMap<String, TableInfo.Column> _columnsEventDataTbl = new HashMap<>(8);
            _columnsEventDataTbl.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
            _columnsEventDataTbl.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, 1));
            // eventId has key position 1, making it the single-column primary key, matching the
            // AUTOINCREMENT column in createAllTables.
            _columnsEventDataTbl.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
            _columnsEventDataTbl.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysEventDataTbl = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesEventDataTbl = new HashSet<>(0);
            TableInfo _infoEventDataTbl = new TableInfo("event_data_tbl", _columnsEventDataTbl, _foreignKeysEventDataTbl, _indicesEventDataTbl);
            // TableInfo.read builds the same description from the live database, so equals
            // compares columns, foreign keys and indices together; both sets are empty here.
            TableInfo _existingEventDataTbl = TableInfo.read(_db, "event_data_tbl");
            if(!_infoEventDataTbl.equals(_existingEventDataTbl)) {
               // A false result makes Room reject the database, reporting the expected and found
               // layouts side by side.
               return new RoomOpenHelper.ValidationResult(false, "event_data_tbl(com.symeren.days2go.data.EventData).\n Expected:\n" + _infoEventDataTbl + "\n Found:\n" + _existingEventDataTbl);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "8a3f43c4e14ddf43d51d9cf23073402d", "76ced3569bf2b5eb4205e72a29a22ec5");
      Context context = configuration.context;
      String name = configuration.name;

      // The framework open helper needs a context, so a configuration without one fails here
      // before any file is touched.
      if(context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         // The configured factory builds the real open helper; the name selects the database file
         // and the callback above handles create, open and migration.
         SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
         return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // Only event_data_tbl is observed; there are no shadow tables or views, so both maps stay
      // empty.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_data_tbl");
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      // The DAO needs no type converters, so its list is empty.
      _typeConvertersMap.put(EventDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public void clearAllTables() {
      // Unless main-thread queries were allowed, calling this on the main thread throws.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // The delete runs in a transaction, so it removes every row or none, and endTransaction
         // in finally ends it even when the delete throws.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `event_data_tbl`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   public EventDao getEventDao() {
      // Double-checked lazy creation: the volatile field allows a lock-free read once set, and the
      // second check under the lock stops two threads building separate DAOs.
      if(this._eventDao != null) {
         return this._eventDao;
      }
      synchronized(this) {
         if(this._eventDao == null) {
            this._eventDao = new EventDaoImpl(this);
         }
         return this._eventDao;
      }
   }
}
