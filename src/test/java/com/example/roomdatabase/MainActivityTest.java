/*
 * Robolectric tests of MainActivity's three RecyclerView lists: each test empties the shared
 * database, launches the activity, inserts through the matching view model, and reads what the
 * lists show by laying them out and joining each row's texts.
 */
package com.example.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.roomdatabase.data.RoomDatabase;
import com.example.roomdatabase.model.LocationTracking;
import com.example.roomdatabase.model.PlacesViewModel;
import com.example.roomdatabase.model.PlacesVisits;
import com.example.roomdatabase.model.ScreenTime;
import com.example.roomdatabase.model.ScreenViewModel;
import com.example.roomdatabase.model.ViewModel;
import com.example.roomdatabase.ui.LocationAdapter;
import com.example.roomdatabase.ui.PlacesAdapter;
import com.example.roomdatabase.ui.ScreenAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewModelProvider provider;

    @Before
    public void launch() throws Exception {
        RoomDatabase db = RoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Cleared before launch so the lists start empty whatever earlier tests left in the shared
        // database.
        Wait.onBackground(db::clearAllTables);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Scoped to the activity, with the application factory that builds view models taking the
        // Application.
        provider = new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }

    @Test
    public void launchingShowsTheThreeListsUnderTheActionBar() {
        assertEquals("RoomDatabase", activity.getSupportActionBar().getTitle().toString());
        assertList(R.id.location_list, LocationAdapter.class);
        assertList(R.id.screen_list, ScreenAdapter.class);
        assertList(R.id.places_list, PlacesAdapter.class);
    }

    @Test
    public void insertedLocationFixesShowTheirDates() throws Exception {
        ViewModel viewModel = provider.get(ViewModel.class);
        // Each location row's joined texts are just its date, in insert order.
        viewModel.insert(new LocationTracking(1, 2, "2024-01-01", "10:00", 5));
        viewModel.insert(new LocationTracking(3, 4, "2024-01-02", "11:00", 6));
        assertRows(R.id.location_list, "2024-01-01", "2024-01-02");
    }

    @Test
    public void insertedScreenTimeShowsEventTimeAndDate() throws Exception {
        ScreenViewModel viewModel = provider.get(ScreenViewModel.class);
        viewModel.insert(new ScreenTime("on", "2024-01-01", "10:00"));
        viewModel.insert(new ScreenTime("off", "2024-01-01", "10:05"));
        // Screen rows join their text views as event, time, date, e.g. on 10:00 2024-01-01.
        assertRows(R.id.screen_list, "on 10:00 2024-01-01", "off 10:05 2024-01-01");
    }

    @Test
    public void insertedPlaceVisitsShowTheirIds() throws Exception {
        PlacesViewModel viewModel = provider.get(PlacesViewModel.class);
        viewModel.insert(new PlacesVisits(11));
        viewModel.insert(new PlacesVisits(12));
        // Place rows show only the visit id as text.
        assertRows(R.id.places_list, "11", "12");
    }

    @Test
    public void adaptersShowNoRowsUntilAListIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any list is set, every adapter reports zero items.
        assertEquals(0, new LocationAdapter(context).getItemCount());
        assertEquals(0, new ScreenAdapter(context).getItemCount());
        assertEquals(0, new PlacesAdapter(context).getItemCount());
    }

    private void assertList(int id, Class<?> adapterClass) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(adapterClass.isInstance(list.getAdapter()));
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
    }

    private void assertRows(int id, String... expected) throws InterruptedException {
        // The count is polled while idling the main looper, since the LiveData update and the
        // rebind arrive as posted work; only then is the order compared.
        Wait.until(() -> shownRows(id).size() == expected.length);
        assertEquals(Arrays.asList(expected), shownRows(id));
    }

    /** Lays the list out and reads each row's texts, joined by spaces. */
    private List<String> shownRows(int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates no child views until measured and laid out; exact 1000 by 1000
        // specs give room for the few rows each test inserts. Only laid-out rows are children, so
        // this reads what is visible.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Depth first: a TextView gives its text, any other view is taken as a ViewGroup whose
        // children's texts are joined by single spaces, e.g. views on, 10:00 and 2024-01-01 give
        // on 10:00 2024-01-01.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.append(i == 0 ? "" : " ").append(texts(group.getChildAt(i)));
        }
        return texts.toString();
    }
}
