/*
 * Gives callers one entry point to three record types: location tracks, place visits and screen
 * times. The constructor gets the DAO from the shared database and fetches the three LiveData
 * lists once, and the getters hand these out unchanged. Writes go through the three insert
 * methods. Each one starts a new AsyncTask, so the DAO insert runs on a background thread instead
 * of the caller's.
 */
package com.example.roomdatabase.util;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.example.roomdatabase.data.Dao;
import com.example.roomdatabase.data.RoomDatabase;
import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;

import java.util.List;

public class Repository {

    /**
     * Passed into each task's constructor, and the task keeps its own reference to it.
     */
    Dao dao;
    private LiveData<List<LocationTracking>> allLocationTracking;
    private LiveData<List<PlacesVisits>> allPlacesVisit;
    private LiveData<List<ScreenTime>> allScreenTime;

    public Repository(Application application) {
        RoomDatabase db = RoomDatabase.getDatabase(application);

        dao = db.dao();
        // Fetched once here, so every caller that observes through this repository shares the same
        // LiveData instance.
        allLocationTracking = dao.getAllLocationTracking();
        allPlacesVisit = dao.getAllPlacesVisit();
        allScreenTime = dao.getAllScreenTime();
    }

    public LiveData<List<LocationTracking>> getAllLocationTracking() {
        return allLocationTracking;
    }

    public LiveData<List<PlacesVisits>> getAllPlacesVisit() {
        return allPlacesVisit;
    }

    public LiveData<List<ScreenTime>> getAllScreenTime() {
        return allScreenTime;
    }

    public void insert(LocationTracking locationTracking) {
        // An AsyncTask instance can execute only once, so each insert builds a new one. Execute is
        // meant to be called from the main thread, and by default tasks run one after another, so
        // inserts reach the DAO in call order.
        new insertAsyncTask(dao).execute(locationTracking);
    }

    public void insertPlacesVisit(PlacesVisits placesVisits) {
        new insertPlacesAsyncTask(dao).execute(placesVisits);
    }

    public void insertScreenTime(ScreenTime screenTime) {
        new insertScreenTimeAsyncTask(dao).execute(screenTime);
    }

    private class insertAsyncTask extends AsyncTask<LocationTracking, Void, Void> {

        private Dao asyncTaskDao;

        public insertAsyncTask(Dao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(LocationTracking... locationTrackings) {
            // Only the first argument is written. Each execute call in this class passes exactly
            // one record.
            asyncTaskDao.insert(locationTrackings[0]);
            return null;
        }
    }

    private class insertPlacesAsyncTask extends AsyncTask<PlacesVisits, Void, Void> {

        private Dao asyncTaskDao;

        public insertPlacesAsyncTask(Dao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(PlacesVisits... placesVisits) {
            asyncTaskDao.insertPlaceVisit(placesVisits[0]);
            return null;
        }
    }

    private class insertScreenTimeAsyncTask extends AsyncTask<ScreenTime, Void, Void> {
        private Dao asyncTaskDao;

        public insertScreenTimeAsyncTask(Dao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(ScreenTime... screenTimes) {
            asyncTaskDao.insertScreenTime(screenTimes[0]);
            return null;
        }
    }
}
