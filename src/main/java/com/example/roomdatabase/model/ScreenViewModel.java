/*
 * Serves screen-time rows through a Repository built from the application. The LiveData is fetched
 * once in the constructor, so observers share one instance. insert hands each ScreenTime to the
 * repository unchanged.
 */
package com.example.roomdatabase.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.example.roomdatabase.util.Repository;

import java.util.List;

public class ScreenViewModel extends AndroidViewModel {

    Repository repository;
    LiveData<List<ScreenTime>> allScreenTime;

    public ScreenViewModel(@NonNull Application application) {
        super(application);

        repository = new Repository(application);
        allScreenTime = repository.getAllScreenTime();
    }

    public LiveData<List<ScreenTime>> getAllScreenTime() {
        return allScreenTime;
    }

    public void insert(ScreenTime screenTime) {
        repository.insertScreenTime(screenTime);
    }
}
