package com.example.roomdatabase.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored screen-time event. The event, date and time may be null.
 */
@Entity(tableName = "screentime_used")
public class ScreenTime {

    /**
     * With autoGenerate, an id of 0 counts as unset, so SQLite picks the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Column names differ from field names, so queries must use the _col names.
     */
    @ColumnInfo(name = "event_col")
    private String screen_event;

    @ColumnInfo(name = "date_col")
    private String date;

    @ColumnInfo(name = "time_col")
    private String time;

    /**
     * id is not set here and stays 0 until Room assigns one on insert through setId.
     */
    public ScreenTime(String screen_event, String date, String time) {
        this.screen_event = screen_event;
        this.date = date;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScreen_event() {
        return screen_event;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
