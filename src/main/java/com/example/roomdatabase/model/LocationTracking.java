/*
 * Entity mapped to location_tracking_table, where each instance is one position sample with
 * coordinates, date and time strings and an accuracy value. The constructor never sets id, so it
 * stays 0. autoGenerate treats 0 as unset on insert, and SQLite then assigns the next row id.
 */
package com.example.roomdatabase.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "location_tracking_table")
public class LocationTracking {

    /**
     * setId is how the stored id is put back when rows are read.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "latitude_col")
    private double latitude;

    @ColumnInfo(name = "longitude_col")
    private double longitude;

    @ColumnInfo(name = "date_col")
    private String date;

    @ColumnInfo(name = "time_col")
    private String time;

    @ColumnInfo(name = "accuracy_col")
    private int accuracy;

    public LocationTracking(double latitude, double longitude, String date, String time, int accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
        this.time = time;
        this.accuracy = accuracy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
