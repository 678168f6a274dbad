/*
 * Serves LocationTracking rows through a Repository built from the application. The LiveData is
 * fetched once in the constructor, so getAllLocations always returns that same instance. insert
 * forwards each sample to the repository's insert.
 */
package com.example.roomdatabase.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.example.roomdatabase.util.Repository;

import java.util.List;

public class ViewModel extends AndroidViewModel {

    Repository repository;
    LiveData<List<LocationTracking>> allLocations;

    public ViewModel(@NonNull Application application) {
        super(application);

        repository = new Repository(application);
        allLocations = repository.getAllLocationTracking();
    }

    public LiveData<List<LocationTracking>> getAllLocations() {
        return allLocations;
    }

    public void insert(LocationTracking locationTracking) {
        repository.insert(locationTracking);
    }
}
