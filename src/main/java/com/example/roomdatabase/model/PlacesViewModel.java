/*
 * Serves places_visits rows to the UI through its own Repository built from the application. The
 * LiveData is fetched once in the constructor, so every getAllPlacesVisit call returns the same
 * observable. insert passes straight to the repository.
 */
package com.example.roomdatabase.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.example.roomdatabase.util.Repository;

import java.util.List;

public class PlacesViewModel extends AndroidViewModel {
    Repository repository;
    LiveData<List<PlacesVisits>> allPlacesVisit;

    public PlacesViewModel(@NonNull Application application) {
        super(application);

        repository = new Repository(application);
        allPlacesVisit = repository.getAllPlacesVisit();
    }

    public LiveData<List<PlacesVisits>> getAllPlacesVisit() {
        return allPlacesVisit;
    }

    public void insert(PlacesVisits placesVisits) {
        repository.insertPlacesVisit(placesVisits);
    }
}
