/*
 * Declares the database operations on three tables: single-row inserts, whole-table and by-id
 * deletes, an accuracy update, and three queries returned as live data that refresh when their
 * table changes.
 */
package com.example.roomdatabase.data;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;

import java.util.List;

@androidx.room.Dao
public interface Dao {

    @Insert
    void insert(LocationTracking locationTracking);

    @Insert
    void insertScreenTime(ScreenTime screenTime);

    @Insert
    void insertPlaceVisit(PlacesVisits placesVisits);


    @Query("Delete from location_tracking_table")
    void deleteAll();

    /**
     * Removes only the row whose id matches; an unknown id deletes nothing and raises no error.
     */
    @Query("Delete from location_tracking_table where id=:id")
    void deleteCol(int id);

    /**
     * Changes only accuracy_col of the matching row; the other columns keep their values.
     */
    @Query("Update location_tracking_table SET accuracy_col = :accuracy where id=:id")
    void update(int id, int accuracy);

    @Query("Delete from screentime_used")
    void deleteAllScreenTime();

    @Query("Select* from location_tracking_table")
    LiveData<List<LocationTracking>> getAllLocationTracking();

    @Query("Select* from screentime_used")
    LiveData<List<ScreenTime>> getAllScreenTime();

    @Query("Select* from places_visits")
    LiveData<List<PlacesVisits>> getAllPlacesVisit();

    @Query("Delete from places_visits")
    void deleteAllPlaceVisit();

}
