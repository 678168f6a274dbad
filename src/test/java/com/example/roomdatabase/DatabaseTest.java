/*
 * Robolectric tests of the Dao and the shared database: writes go through Wait.onBackground
 * because Room refuses the main thread, and reads observe the Dao's LiveData queries until the
 * expected rows arrive. They pin down update and delete by id, per-table deletes, null columns,
 * duplicate keys and that every caller shares one instance.
 */
package com.example.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import com.example.roomdatabase.data.Dao;
import com.example.roomdatabase.data.RoomDatabase;
import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;
import com.example.roomdatabase.util.Repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Application application;
    private RoomDatabase db;
    private Dao dao;

    /**
     * The database is a process-wide singleton, so rows from an earlier test would still be there
     * without this clear, which must itself run off the main thread.
     */
    @Before
    public void clearTables() throws Exception {
        application = RuntimeEnvironment.getApplication();
        db = RoomDatabase.getDatabase(application);
        dao = db.dao();
        Wait.onBackground(db::clearAllTables);
    }

    @Test
    public void updateDeleteColAndDeleteAllEditLocationRows() throws Exception {
        Wait.onBackground(() -> {
            dao.insert(new LocationTracking(1.5, 2.5, "d1", "t1", 5));
            dao.insert(new LocationTracking(3.5, 4.5, "d2", "t2", 6));
        });
        // Waiting on a predicate skips any stale value delivered before the inserts land. Ids are
        // read back because autoGenerate chose them, and the test relies on the rows coming in
        // insert order.
        List<LocationTracking> rows = Wait.until(dao.getAllLocationTracking(), l -> l.size() == 2);
        int first = rows.get(0).getId();
        int second = rows.get(1).getId();

        // update(first, 42) must change only row first's accuracy: row two keeps 6 and row one
        // keeps latitude 1.5.
        Wait.onBackground(() -> dao.update(first, 42));
        rows = Wait.until(dao.getAllLocationTracking(), l -> l.get(0).getAccuracy() == 42);
        assertEquals(6, rows.get(1).getAccuracy());
        assertEquals(1.5, rows.get(0).getLatitude(), 0);

        // Deleting an id no row has, second + 100, must change nothing, so only the next delete
        // leaves the single row with id second.
        Wait.onBackground(() -> dao.deleteCol(second + 100));
        Wait.onBackground(() -> dao.deleteCol(first));
        rows = Wait.until(dao.getAllLocationTracking(), l -> l.size() == 1);
        assertEquals(second, rows.get(0).getId());

        Wait.onBackground(dao::deleteAll);
        Wait.until(dao.getAllLocationTracking(), List::isEmpty);
    }

    @Test
    public void deleteAllScreenTimePlaceVisitAndClearAllTablesEmptyTheirTables() throws Exception {
        // One row per table, so each per-table delete can be checked to leave the other tables
        // alone.
        Wait.onBackground(() -> {
            dao.insert(new LocationTracking(1, 2, "d", "t", 3));
            dao.insertScreenTime(new ScreenTime("on", "d", "t"));
            dao.insertPlaceVisit(new PlacesVisits(0));
        });
        Wait.until(dao.getAllScreenTime(), l -> l.size() == 1);

        // deleteAllScreenTime empties only its own table; the place visit must still be there.
        Wait.onBackground(dao::deleteAllScreenTime);
        Wait.until(dao.getAllScreenTime(), List::isEmpty);
        Wait.until(dao.getAllPlacesVisit(), l -> l.size() == 1);

        Wait.onBackground(dao::deleteAllPlaceVisit);
        Wait.until(dao.getAllPlacesVisit(), List::isEmpty);
        Wait.until(dao.getAllLocationTracking(), l -> l.size() == 1);

        Wait.onBackground(() -> {
            dao.insertScreenTime(new ScreenTime("off", "d", "t"));
            dao.insertPlaceVisit(new PlacesVisits(0));
        });
        Wait.until(dao.getAllPlacesVisit(), l -> l.size() == 1);
        // clearAllTables empties all three at once, including the location row kept since the
        // start.
        Wait.onBackground(db::clearAllTables);
        Wait.until(dao.getAllLocationTracking(), List::isEmpty);
        Wait.until(dao.getAllScreenTime(), List::isEmpty);
        Wait.until(dao.getAllPlacesVisit(), List::isEmpty);
    }

    @Test
    public void everyRepositorySharesOneDatabase() throws Exception {
        // Repositories built from the same application share this database, so rows written
        // through writer reach reader.
        assertSame(db, RoomDatabase.getDatabase(application));
        Repository writer = new Repository(application);
        Repository reader = new Repository(application);

        writer.insertPlacesVisit(new PlacesVisits(0));
        writer.insertScreenTime(new ScreenTime("off", "d", "t"));
        writer.insert(new LocationTracking(1, 2, "d", "t", 3));

        Wait.until(reader.getAllPlacesVisit(), l -> l.size() == 1);
        Wait.until(reader.getAllScreenTime(), l -> l.size() == 1);
        Wait.until(reader.getAllLocationTracking(), l -> l.size() == 1);
    }

    @Test
    public void nullDateTimeAndEventAreStoredAsNull() throws Exception {
        // Null date, time and event must come back as null.
        Wait.onBackground(() -> {
            dao.insert(new LocationTracking(1, 2, null, null, 3));
            dao.insertScreenTime(new ScreenTime(null, null, null));
        });
        LocationTracking location = Wait.until(dao.getAllLocationTracking(), l -> l.size() == 1).get(0);
        assertNull(location.getDate());
        assertNull(location.getTime());
        ScreenTime screenTime = Wait.until(dao.getAllScreenTime(), l -> l.size() == 1).get(0);
        assertNull(screenTime.getScreen_event());
        assertNull(screenTime.getDate());
        assertNull(screenTime.getTime());
    }

    @Test
    public void insertingAnExistingIdFailsAndKeepsTheRow() throws Exception {
        // Both objects get id 7, so the second insert collides with the first's primary key.
        LocationTracking first = new LocationTracking(1, 2, "d", "t", 3);
        first.setId(7);
        LocationTracking again = new LocationTracking(5, 6, "d2", "t2", 9);
        again.setId(7);
        Wait.onBackground(() -> dao.insert(first));

        // onBackground unwraps the ExecutionException, so assertThrows sees the constraint error
        // itself. In the second job the first insert of place visit 4 stays and the second fails.
        assertThrows(SQLiteConstraintException.class, () -> Wait.onBackground(() -> dao.insert(again)));
        assertThrows(SQLiteConstraintException.class, () -> Wait.onBackground(() -> {
            dao.insertPlaceVisit(new PlacesVisits(4));
            dao.insertPlaceVisit(new PlacesVisits(4));
        }));

        // The failed insert must not replace the stored row: accuracy 3 and date d are the first
        // object's values, not 9 and d2.
        List<LocationTracking> rows = Wait.until(dao.getAllLocationTracking(), l -> l.size() == 1);
        assertEquals(3, rows.get(0).getAccuracy());
        assertEquals("d", rows.get(0).getDate());
        Wait.until(dao.getAllPlacesVisit(), l -> l.size() == 1 && l.get(0).getId() == 4);
    }

    @Test
    public void clearAllTablesIsRefusedOnTheMainThread() {
        // Run on the test thread, which Robolectric makes the main thread, so Room's main-thread
        // check throws.
        assertThrows(IllegalStateException.class, db::clearAllTables);
    }
}
