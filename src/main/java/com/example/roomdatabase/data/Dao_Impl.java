/*
 * Implements the database operations against a RoomDatabase. Inserts go through entity insertion
 * adapters that bind each field to a reusable INSERT. Writes with fixed SQL go through shared
 * statements that are acquired, bound, run and released around a transaction. Each read wraps a
 * query object in a computable live data that runs on the database's query executor and turns
 * cursor rows into model objects. On its first compute it registers a table observer, so any
 * change to that table recomputes the list.
 */
package com.example.roomdatabase.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  // The database every adapter, statement and computable below runs against; the computables reach
  // it through their daoImpl reference.
  final RoomDatabase __db;

  // Each insertion adapter holds one compiled INSERT and is reused across calls.
  private final EntityInsertionAdapter __insertionAdapterOfLocationTracking;

  private final EntityInsertionAdapter __insertionAdapterOfScreenTime;

  private final EntityInsertionAdapter __insertionAdapterOfPlacesVisits;

  // Shared statements keep one compiled statement for their fixed SQL, so repeated calls skip
  // recompiling it; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCol;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScreenTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlaceVisit;

  public Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationTracking = new EntityInsertionAdapter<LocationTracking>(__db) {
        @Override
        public String createQuery() {
          // nullif turns an id of 0 into NULL, so an entity whose id was never set is not written
          // with key 0; any other id is stored as given. OR ABORT makes a key conflict throw,
          // which rolls back the enclosing transaction.
          return "INSERT OR ABORT INTO `location_tracking_table`(`id`,`latitude_col`,`longitude_col`,`date_col`,`time_col`,`accuracy_col`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, LocationTracking value) {
          // Placeholders are bound by position, so this order must match the column list above:
          // id, latitude, longitude, date, time, accuracy.
          stmt.bindLong(1, value.getId());
          stmt.bindDouble(2, value.getLatitude());
          stmt.bindDouble(3, value.getLongitude());
          // Absent strings are bound as SQL NULL, since bindString does not accept null.
          if (value.getDate() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getDate());
          }
          if (value.getTime() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getTime());
          }
          stmt.bindLong(6, value.getAccuracy());
        }
      };
    this.__insertionAdapterOfScreenTime = new EntityInsertionAdapter<ScreenTime>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `screentime_used`(`id`,`event_col`,`date_col`,`time_col`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, ScreenTime value) {
          // Same positional binding as the location insert (id, event, date, time), with null
          // strings stored as NULL.
          stmt.bindLong(1, value.getId());
          if (value.getScreen_event() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getScreen_event());
          }
          if (value.getDate() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getDate());
          }
          if (value.getTime() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getTime());
          }
        }
      };
    this.__insertionAdapterOfPlacesVisits = new EntityInsertionAdapter<PlacesVisits>(__db) {
        @Override
        public String createQuery() {
          // Only the id is written; as in the other inserts, an id of 0 becomes NULL.
          return "INSERT OR ABORT INTO `places_visits`(`id`) VALUES (nullif(?, 0))";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, PlacesVisits value) {
          stmt.bindLong(1, value.getId());
        }
      };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "Delete from location_tracking_table";
          return _query;
        }
      };
    this.__preparedStmtOfDeleteCol = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "Delete from location_tracking_table where id=?";
          return _query;
        }
      };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "Update location_tracking_table SET accuracy_col = ? where id=?";
          return _query;
        }
      };
    this.__preparedStmtOfDeleteAllScreenTime = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "Delete from screentime_used";
          return _query;
        }
      };
    this.__preparedStmtOfDeleteAllPlaceVisit = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "Delete from places_visits";
          return _query;
        }
      };
  }

  // Wraps the single insert in a transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the row back, then the exception reaches the caller.
  @Override
  public void insert(LocationTracking locationTracking) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationTracking.insert(locationTracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScreenTime(ScreenTime screenTime) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfScreenTime.insert(screenTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlaceVisit(PlacesVisits placesVisits) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlacesVisits.insert(placesVisits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; on an empty table it runs without error and removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteCol(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCol.acquire();
    __db.beginTransaction();
    try {
      // The single placeholder is at index 1; deleteCol(5) runs as a delete of the row with id 5.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCol.release(_stmt);
    }
  }

  @Override
  public void update(int id, int accuracy) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the placeholder order in the SQL, accuracy first and id second, which is
      // the reverse of the method's parameters. update(7, 15) sets accuracy_col to 15 where id is
      // 7; swapping the indexes would write the id into the accuracy column.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, accuracy);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAllScreenTime() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScreenTime.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScreenTime.release(_stmt);
    }
  }

  @Override
  public void deleteAllPlaceVisit() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlaceVisit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlaceVisit.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LocationTracking>> getAllLocationTracking() {
    // The query has no arguments, so it is acquired with zero bind slots; the computable takes it
    // over and releases it when finalized.
    final String _sql = "Select* from location_tracking_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read here: the query runs later on the database's query executor, when the
    // returned live data becomes active or its table is invalidated.
    return new LocationTrackingComputable(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<ScreenTime>> getAllScreenTime() {
    final String _sql = "Select* from screentime_used";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ScreenTimeComputable(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<PlacesVisits>> getAllPlacesVisit() {
    final String _sql = "Select* from places_visits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new PlacesVisitsComputable(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  static class LocationTrackingComputable extends ComputableLiveData<List<LocationTracking>> {
    /**
     * Created on first compute and held in this field, because the tracker keeps only a weak
     * reference; dropping this reference would let the observer be collected and stop updates.
     */
    private InvalidationTracker.Observer _observer;

    final RoomSQLiteQuery statement;

    final Dao_Impl daoImpl;

    LocationTrackingComputable(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
      super(executor);
      this.daoImpl = daoImpl;
      this.statement = query;
    }

    @Override
    protected List<LocationTracking> compute() {
      // Registering here rather than in the constructor means a live data that is never observed
      // never touches the invalidation tracker; the null check makes registration happen once.
      if (_observer == null) {
        _observer = new TableObserver(this, "location_tracking_table");
        daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
      }
      // Runs the SELECT synchronously on the executor thread; the cursor is closed in finally even
      // if reading a column throws.
      final Cursor _cursor = daoImpl.__db.query(statement);
      try {
        // Column indexes are looked up by name once per compute; getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing from the result.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude_col");
        final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude_col");
        final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date_col");
        final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time_col");
        final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy_col");
        // Sized to the row count; an empty table yields an empty list, never null.
        final List<LocationTracking> _result = new ArrayList<LocationTracking>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocationTracking _item;
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final String _tmpTime;
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
          final int _tmpAccuracy;
          _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
          // The constructor does not take the id, so it is read separately and set afterward; each
          // item keeps the id stored in the table.
          _item = new LocationTracking(_tmpLatitude,_tmpLongitude,_tmpDate,_tmpTime,_tmpAccuracy);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    /**
     * Returns the query object to its pool only when this computable is garbage collected, since
     * compute reuses it on every recomputation.
     */
    @Override
    protected void finalize() {
      statement.release();
    }

    // Recomputes the owning live data whenever the watched table changes.
    static class TableObserver extends InvalidationTracker.Observer {
      final LocationTrackingComputable owner;

      TableObserver(LocationTrackingComputable owner, String... tableNames) {
        super(tableNames);
        this.owner = owner;
      }

      @Override
      public void onInvalidated(@NonNull Set<String> tables) {
        // The changed-table set is ignored because each observer watches a single table;
        // invalidate only schedules the recompute, and the query runs on the executor, not in this
        // callback.
        owner.invalidate();
      }
    }
  }

  static class ScreenTimeComputable extends ComputableLiveData<List<ScreenTime>> {
    private InvalidationTracker.Observer _observer;

    final RoomSQLiteQuery statement;

    final Dao_Impl daoImpl;

    ScreenTimeComputable(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
      super(executor);
      this.daoImpl = daoImpl;
      this.statement = query;
    }

    @Override
    protected List<ScreenTime> compute() {
      // Same one-time registration on first compute as the location list, watching
      // screentime_used.
      if (_observer == null) {
        _observer = new TableObserver(this, "screentime_used");
        daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
      }
      final Cursor _cursor = daoImpl.__db.query(statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        // The screen event field is stored in event_col, so the lookup uses the column name, not
        // the field name.
        final int _cursorIndexOfScreenEvent = _cursor.getColumnIndexOrThrow("event_col");
        final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date_col");
        final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time_col");
        final List<ScreenTime> _result = new ArrayList<ScreenTime>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ScreenTime _item;
          final String _tmpScreen_event;
          _tmpScreen_event = _cursor.getString(_cursorIndexOfScreenEvent);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final String _tmpTime;
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
          // As with locations, the id is set after construction because the constructor takes only
          // the three strings.
          _item = new ScreenTime(_tmpScreen_event,_tmpDate,_tmpTime);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      statement.release();
    }

    // Recomputes the owning live data whenever the watched table changes.
    static class TableObserver extends InvalidationTracker.Observer {
      final ScreenTimeComputable owner;

      TableObserver(ScreenTimeComputable owner, String... tableNames) {
        super(tableNames);
        this.owner = owner;
      }

      @Override
      public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
      }
    }
  }

  static class PlacesVisitsComputable extends ComputableLiveData<List<PlacesVisits>> {
    private InvalidationTracker.Observer _observer;

    final RoomSQLiteQuery statement;

    final Dao_Impl daoImpl;

    PlacesVisitsComputable(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
      super(executor);
      this.daoImpl = daoImpl;
      this.statement = query;
    }

    @Override
    protected List<PlacesVisits> compute() {
      if (_observer == null) {
        // Watches places_visits with the same one-time registration on first compute.
        _observer = new TableObserver(this, "places_visits");
        daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
      }
      final Cursor _cursor = daoImpl.__db.query(statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final List<PlacesVisits> _result = new ArrayList<PlacesVisits>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PlacesVisits _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // Here the id is the only column, and it goes straight into the constructor.
          _item = new PlacesVisits(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Same release on collection as the other computables.
      statement.release();
    }

    // Recomputes the owning live data whenever the watched table changes.
    static class TableObserver extends InvalidationTracker.Observer {
      final PlacesVisitsComputable owner;

      TableObserver(PlacesVisitsComputable owner, String... tableNames) {
        super(tableNames);
        this.owner = owner;
      }

      @Override
      public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
      }
    }
  }
}
