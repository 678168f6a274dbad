package com.example.roomdatabase.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.example.roomdatabase.model.ScreenTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class Dao_Impl$10 extends ComputableLiveData<List<ScreenTime>> {
  private InvalidationTracker.Observer _observer;

  final RoomSQLiteQuery statement;

  final Dao_Impl daoImpl;

  Dao_Impl$10(Dao_Impl daoImpl, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.daoImpl = daoImpl;
    this.statement = query;
  }

  @Override
  protected List<ScreenTime> compute() {
    // The observer is registered on the first compute only. The tracker holds it weakly, so this
    // field keeps it alive for as long as the live data lives.
    if (_observer == null) {
      _observer = new Dao_Impl$10$1(this, "screentime_used");
      daoImpl.__db.getInvalidationTracker().addWeakObserver(_observer);
    }
    // Runs on the executor thread given to the constructor.
    final Cursor _cursor = daoImpl.__db.query(statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfScreenEvent = _cursor.getColumnIndexOrThrow("event_col");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date_col");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time_col");
      // An empty table gives an empty list, never null.
      final List<ScreenTime> _result = new ArrayList<ScreenTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenTime _item;
        final String _tmpScreen_event;
        _tmpScreen_event = _cursor.getString(_cursorIndexOfScreenEvent);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item = new ScreenTime(_tmpScreen_event,_tmpDate,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is not a constructor argument, so it is set after construction.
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
