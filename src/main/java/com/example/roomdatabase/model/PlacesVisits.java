package com.example.roomdatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "places_visits")
public class PlacesVisits {

    /**
     * An id of 0 lets Room generate the key on insert.
     */
    public PlacesVisits(int id) {
        this.id = id;
    }

    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }
}
