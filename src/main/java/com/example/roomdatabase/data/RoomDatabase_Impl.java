/*
 * Defines the SQLite schema for three tables: location samples, place visits and screen-time
 * events. It builds the open helper that creates, checks and opens that schema, and it tracks
 * changes to those tables. It can also wipe all three tables, and it hands out one shared
 * Dao_Impl. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 in a helper made
 * by the configuration's factory. The delegate's callbacks run when the database file is created,
 * opened or migrated. onOpen stores the database and starts the invalidation tracker. The
 * tracker's table list in createInvalidationTracker must name the same tables that createAllTables
 * makes.
 */
package com.example.roomdatabase.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class RoomDatabase_Impl extends RoomDatabase {
  /**
   * Null until the first dao() call; volatile so the double-checked lock in dao() never shows
   * another thread a half-built instance.
   */
  private volatile Dao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The first string after the delegate is the same hash that
    // createAllTables writes into room_master_table, so the stored and expected hashes match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // latitude, longitude and accuracy are NOT NULL because the entity holds them as
        // primitives; date_col and time_col stay nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_tracking_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude_col` REAL NOT NULL, `longitude_col` REAL NOT NULL, `date_col` TEXT, `time_col` TEXT, `accuracy_col` INTEGER NOT NULL)");
        // This table holds nothing but its auto-increment key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places_visits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screentime_used` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_col` TEXT, `date_col` TEXT, `time_col` TEXT)");
        // room_master_table records the schema hash in a single fixed row; INSERT OR REPLACE keeps
        // it at one row when this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"43ecc0d3f45d1802da7a611f0ab74acd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; a following createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `location_tracking_table`");
        _db.execSQL("DROP TABLE IF EXISTS `places_visits`");
        _db.execSQL("DROP TABLE IF EXISTS `screentime_used`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when none were registered; otherwise each callback runs in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the invalidation tracker and the callbacks all see the opened
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked by building its expected TableInfo and comparing it with what
        // TableInfo.read finds. Column arguments are name, type, notNull and primary-key position
        // (1 for id, 0 otherwise). The first mismatch throws, so later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsLocationTrackingTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationTrackingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocationTrackingTable.put("latitude_col", new TableInfo.Column("latitude_col", "REAL", true, 0));
        _columnsLocationTrackingTable.put("longitude_col", new TableInfo.Column("longitude_col", "REAL", true, 0));
        _columnsLocationTrackingTable.put("date_col", new TableInfo.Column("date_col", "TEXT", false, 0));
        _columnsLocationTrackingTable.put("time_col", new TableInfo.Column("time_col", "TEXT", false, 0));
        _columnsLocationTrackingTable.put("accuracy_col", new TableInfo.Column("accuracy_col", "INTEGER", true, 0));
        // Empty sets mean the live table must have no foreign keys or indices to match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTrackingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationTrackingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationTrackingTable = new TableInfo("location_tracking_table", _columnsLocationTrackingTable, _foreignKeysLocationTrackingTable, _indicesLocationTrackingTable);
        final TableInfo _existingLocationTrackingTable = TableInfo.read(_db, "location_tracking_table");
        if (! _infoLocationTrackingTable.equals(_existingLocationTrackingTable)) {
          throw new IllegalStateException("Migration didn't properly handle location_tracking_table(com.example.roomdatabase.model.LocationTracking).\n"
                  + " Expected:\n" + _infoLocationTrackingTable + "\n"
                  + " Found:\n" + _existingLocationTrackingTable);
        }
        // Expected places_visits is the single id column; any extra column fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsPlacesVisits = new HashMap<String, TableInfo.Column>(1);
        _columnsPlacesVisits.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlacesVisits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlacesVisits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlacesVisits = new TableInfo("places_visits", _columnsPlacesVisits, _foreignKeysPlacesVisits, _indicesPlacesVisits);
        final TableInfo _existingPlacesVisits = TableInfo.read(_db, "places_visits");
        if (! _infoPlacesVisits.equals(_existingPlacesVisits)) {
          throw new IllegalStateException("Migration didn't properly handle places_visits(com.example.roomdatabase.model.PlacesVisits).\n"
                  + " Expected:\n" + _infoPlacesVisits + "\n"
                  + " Found:\n" + _existingPlacesVisits);
        }
        // screentime_used expects id plus three nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsScreentimeUsed = new HashMap<String, TableInfo.Column>(4);
        _columnsScreentimeUsed.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsScreentimeUsed.put("event_col", new TableInfo.Column("event_col", "TEXT", false, 0));
        _columnsScreentimeUsed.put("date_col", new TableInfo.Column("date_col", "TEXT", false, 0));
        _columnsScreentimeUsed.put("time_col", new TableInfo.Column("time_col", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreentimeUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreentimeUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreentimeUsed = new TableInfo("screentime_used", _columnsScreentimeUsed, _foreignKeysScreentimeUsed, _indicesScreentimeUsed);
        final TableInfo _existingScreentimeUsed = TableInfo.read(_db, "screentime_used");
        if (! _infoScreentimeUsed.equals(_existingScreentimeUsed)) {
          throw new IllegalStateException("Migration didn't properly handle screentime_used(com.example.roomdatabase.model.ScreenTime).\n"
                  + " Expected:\n" + _infoScreentimeUsed + "\n"
                  + " Found:\n" + _existingScreentimeUsed);
        }
      }
    }, "43ecc0d3f45d1802da7a611f0ab74acd", "747ac1c25958f91fb66a9ece2e95c72e");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation opens the
    // file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables, or queries observing them are not notified of
    // changes.
    return new InvalidationTracker(this, "location_tracking_table","places_visits","screentime_used");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `location_tracking_table`");
      _db.execSQL("DELETE FROM `places_visits`");
      _db.execSQL("DELETE FROM `screentime_used`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. A FULL checkpoint moves write-ahead-log
      // pages into the main file; the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Dao dao() {
    // Fast path that reads the cached instance without taking the lock.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two racing threads build only one Dao_Impl.
        if(_dao == null) {
          _dao = new Dao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
