package com.example.roomdatabase.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

// Recomputes the owning live data whenever the watched table changes.
class Dao_Impl$9$1 extends InvalidationTracker.Observer {
  final Dao_Impl$9 owner;

  Dao_Impl$9$1(Dao_Impl$9 owner, java.lang.String ... tableNames) {
    super(tableNames);
    this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
    // Which tables changed is ignored; any notice for the watched table recomputes the owner.
    owner.invalidate();
  }
}
