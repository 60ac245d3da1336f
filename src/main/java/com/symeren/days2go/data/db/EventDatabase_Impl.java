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

import x1.g_2;
import x1.m_2;
import x1.r_2;

import z1.e_2;

public final class EventDatabase_Impl extends EventDatabase {
   public volatile EventDao _eventDao;

   @Override
   public a2.b_2 d(g_2 configuration) {
      r_2 _openCallback = new r_2(configuration, new r_2.a_2(1) {
         @Override
         public void a(a2.a_2 _db) {
            // The column names, types and nullability here must agree with the expected table
            // built in g(). Otherwise validation reports a mismatch.
            _db.p("CREATE TABLE IF NOT EXISTS `event_data_tbl` (`title` TEXT NOT NULL, `notes` TEXT, `start_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_date` TEXT NOT NULL, `end_time` TEXT NOT NULL, `eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL)");
            _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This identity hash must match the first hash passed to r_2 below.
            _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a3f43c4e14ddf43d51d9cf23073402d')");
         }

         @Override
         public void b(a2.a_2 _db) {
            // This discards every stored event row.
            _db.p("DROP TABLE IF EXISTS `event_data_tbl`");
            if(EventDatabase_Impl.this.h != null) {
               int _size = EventDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  Objects.requireNonNull(EventDatabase_Impl.this.h.get(_i));
               }
            }

         }

         @Override
         public void c(a2.a_2 _db) {
            if(EventDatabase_Impl.this.h != null) {
               int _size = EventDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  Objects.requireNonNull(EventDatabase_Impl.this.h.get(_i));
               }
            }

         }

         @Override
         public void d(a2.a_2 _db) {
            // The handle is stored before i(_db) and the h entries run, so they already see it.
            EventDatabase_Impl.this.a = _db;
            EventDatabase_Impl.this.i(_db);
            if(EventDatabase_Impl.this.h != null) {
               int _size = EventDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  EventDatabase_Impl.this.h.get(_i).a(_db);
               }
            }

         }

         @Override
         public void e(a2.a_2 _db) {
         }

         @Override
         public void f(a2.a_2 _db) {
            z1.c_2.a(_db);
         }

         @Override
         public r_2.b_2 g(a2.a_2 _db) {
            // The capacity of 8 matches the eight columns of event_data_tbl.
            HashMap<String, e_2.a_2> _columnsEventDataTbl = new HashMap<>(8);
            _columnsEventDataTbl.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
            _columnsEventDataTbl.put("start_date", new e_2.a_2("start_date", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("start_time", new e_2.a_2("start_time", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("end_date", new e_2.a_2("end_date", "TEXT", true, 0, null, 1));
            _columnsEventDataTbl.put("end_time", new e_2.a_2("end_time", "TEXT", true, 0, null, 1));
            // eventId is the only column with a primary-key position (1). All the others use 0.
            _columnsEventDataTbl.put("eventId", new e_2.a_2("eventId", "INTEGER", true, 1, null, 1));
            _columnsEventDataTbl.put("status", new e_2.a_2("status", "INTEGER", true, 0, null, 1));
            HashSet<e_2.b_2> _foreignKeysEventDataTbl = new HashSet<>(0);
            HashSet<e_2.d_2> _indicesEventDataTbl = new HashSet<>(0);
            e_2 _infoEventDataTbl = new e_2("event_data_tbl", _columnsEventDataTbl, _foreignKeysEventDataTbl, _indicesEventDataTbl);
            e_2 _existingEventDataTbl = e_2.a(_db, "event_data_tbl");
            // Schema check: the table's actual layout is compared with the expected one. On
            // mismatch, both descriptions go into the failure result.
            if(!_infoEventDataTbl.equals(_existingEventDataTbl)) {
               return new r_2.b_2(false, "event_data_tbl(com.symeren.days2go.data.EventData).\n Expected:\n" + _infoEventDataTbl + "\n Found:\n" + _existingEventDataTbl);
            }
            return new r_2.b_2(true, null);
         }
      }, "8a3f43c4e14ddf43d51d9cf23073402d", "76ced3569bf2b5eb4205e72a29a22ec5");
      Context context = configuration.b;
      String name = configuration.c;

      // The configuration is refused without a context, since the SQLite config needs one.
      if(context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         a2.b_2.b_3 _sqliteConfig = new a2.b_2.b_3(context, name, _openCallback, false);
         return configuration.a.a(_sqliteConfig);
      }
   }

   @Override
   public m_2 c() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new m_2(this, _shadowTablesMap, _viewTables, "event_data_tbl");
   }

   @Override
   public Map<Class<?>, List<Class<?>>> e() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      // EventDao is listed with an empty list, so it has no entries.
      _typeConvertersMap.put(EventDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public EventDao getEventDao() {
      // The first check skips the lock once the volatile field is set. The second check, under the
      // lock, stops two threads both creating an EventDaoImpl.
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
