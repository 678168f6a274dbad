package com.example.roomdatabase.data;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocationTracking;

  private final EntityInsertionAdapter __insertionAdapterOfScreenTime;

  private final EntityInsertionAdapter __insertionAdapterOfPlacesVisits;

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
          // Binding 0 for id stores NULL, so SQLite picks the id; any other value is written as
          // given. OR ABORT makes a constraint conflict throw instead of replacing the row.
          return "INSERT OR ABORT INTO `location_tracking_table`(`id`,`latitude_col`,`longitude_col`,`date_col`,`time_col`,`accuracy_col`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, LocationTracking value) {
          // Bind indexes start at 1 and follow the column order in createQuery. Reordering either
          // side breaks the mapping.
          stmt.bindLong(1, value.getId());
          stmt.bindDouble(2, value.getLatitude());
          stmt.bindDouble(3, value.getLongitude());
          // Null strings must go through bindNull, so a missing date or time is stored as SQL
          // NULL.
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
          // Accuracy is bound as a long but read back with getInt.
          stmt.bindLong(6, value.getAccuracy());
        }
      };
    this.__insertionAdapterOfScreenTime = new EntityInsertionAdapter<ScreenTime>(__db) {
        @Override
        public String createQuery() {
          // Same id rule: 0 lets SQLite assign the id. Null event, date or time values become SQL
          // NULL.
          return "INSERT OR ABORT INTO `screentime_used`(`id`,`event_col`,`date_col`,`time_col`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, ScreenTime value) {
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
          // Only the id is stored, so a row inserted with id 0 holds just its generated key.
          return "INSERT OR ABORT INTO `places_visits`(`id`) VALUES (nullif(?, 0))";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, PlacesVisits value) {
          stmt.bindLong(1, value.getId());
        }
      };
    // Each SharedSQLiteStatement reuses one compiled statement. Every acquire must be paired with
    // a release.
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

  @Override
  public void insert(LocationTracking locationTracking) {
    // Each insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped, and endTransaction in finally rolls the insert back.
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
    // it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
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
      int _argIndex = 1;
      // An id with no matching row deletes nothing and does not throw. The affected-row count is
      // ignored.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCol.release(_stmt);
    }
  }

  @Override
  public void update(int id, int a) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding follows the placeholder order in the query: the accuracy goes to 1 and the id to
      // 2. Swapping them would write the id into accuracy_col.
      _stmt.bindLong(_argIndex, a);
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
  public LiveData<List<LocationTracking>> getAllLoactionTracking() {
    final String _sql = "Select* from location_tracking_table";
    // There are 0 arguments because the query has no placeholders. This pooled query is released
    // by the live data's finalize, not here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the query executor once the live data is observed, not on the calling
    // thread.
    return new Dao_Impl$9(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<ScreenTime>> getAllScreenTime() {
    final String _sql = "Select* from screentime_used";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new Dao_Impl$10(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<PlacesVisits>> getAllPlacesVisit() {
    final String _sql = "Select* from places_visits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new Dao_Impl$11(this, __db.getQueryExecutor(), _statement).getLiveData();
  }
}
