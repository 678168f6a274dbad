/*
 * Holds one process-wide Room database file, room_database, whose single Dao reaches all three
 * tables.
 */
package com.example.roomdatabase.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;

/**
 * The app's Room database over the three tables. Room finds its generated RoomDatabase_Impl by
 * name. getDatabase hands every caller the same instance.
 */
@Database(entities = {LocationTracking.class, PlacesVisits.class, ScreenTime.class}, version = 1)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    // Volatile so a thread that sees a non-null INSTANCE outside the lock also sees a fully built
    // database.
    private static volatile RoomDatabase INSTANCE;

    public abstract Dao dao();

    public static RoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (RoomDatabase.class) {
                if (INSTANCE == null) {
                    // Rechecked under the lock so two threads that both passed the first check
                    // build only one database; the application context keeps the instance from
                    // holding an activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDatabase.class, "room_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
