package com.example.roomdatabase.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.example.roomdatabase.model.PlacesVisits;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class Dao_Impl$11 extends ComputableLiveData<List<PlacesVisits>> {
  private InvalidationTracker.Observer _observer;

  final RoomSQLiteQuery statement;

  final Dao_Impl daoImpl;

  Dao_Impl$11(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.daoImpl = daoImpl;
    this.statement = query;
  }

  @Override
  protected List<PlacesVisits> compute() {
    // The observer is registered on the first compute only. The tracker holds it weakly, and this
    // field keeps it reachable.
    if (_observer == null) {
      _observer = new Dao_Impl$11$1(this, "places_visits");
      daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
    }
    final Cursor _cursor = daoImpl.__db.query(statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // An empty table gives an empty list, never null.
      final List<PlacesVisits> _result = new ArrayList<PlacesVisits>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlacesVisits _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Here the id goes through the constructor rather than a setter.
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
    // Returns the pooled query when this object is garbage collected.
    statement.release();
  }
}
