package com.example.roomdatabase.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.example.roomdatabase.model.LocationTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class Dao_Impl$9 extends ComputableLiveData<List<LocationTracking>> {
  private InvalidationTracker.Observer _observer;

  final RoomSQLiteQuery statement;

  final Dao_Impl daoImpl;

  Dao_Impl$9(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.daoImpl = daoImpl;
    this.statement = query;
  }

  @Override
  protected List<LocationTracking> compute() {
    // The observer is registered on the first compute only. Because the tracker holds it weakly,
    // this field keeps it alive alongside the live data.
    if (_observer == null) {
      _observer = new Dao_Impl$9$1(this, "location_tracking_table");
      daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
    }
    // Runs on the executor thread. Each write to location_tracking_table triggers a full requery.
    final Cursor _cursor = daoImpl.__db.query(statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude_col");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude_col");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date_col");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time_col");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy_col");
      // An empty table gives an empty list, never null.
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
        // Accuracy is read as an int even though it was written with bindLong.
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item = new LocationTracking(_tmpLatitude,_tmpLongitude,_tmpDate,_tmpTime,_tmpAccuracy);
        final int _tmpId;
        // The id is not a constructor argument, so it is set after construction.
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
    // Returns the pooled query only when this object is garbage collected.
    statement.release();
  }
}
