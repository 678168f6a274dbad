/*
 * Builds the main screen from three vertical lists of location records, screen-time events and
 * place visits. Each adapter is attached before any data exists. The activity then subscribes that
 * adapter's setter to the matching view model's live data, so a list stays empty until its first
 * emission and is replaced on each later one.
 */
package com.example.roomdatabase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.roomdatabase.model.PlacesViewModel;
import com.example.roomdatabase.model.ScreenViewModel;
import com.example.roomdatabase.model.ViewModel;
import com.example.roomdatabase.ui.LocationAdapter;
import com.example.roomdatabase.ui.PlacesAdapter;
import com.example.roomdatabase.ui.ScreenAdapter;

/**
 * Entry activity. onCreate shows the location, screen-time and place-visit lists, each fed by its
 * view model's live data.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LocationAdapter locationAdapter = new LocationAdapter(this);
        ScreenAdapter screenAdapter = new ScreenAdapter(this);
        PlacesAdapter placesAdapter = new PlacesAdapter(this);
        showList(R.id.location_list, locationAdapter);
        showList(R.id.screen_list, screenAdapter);
        showList(R.id.places_list, placesAdapter);

        // The factory scopes the three view models to this activity, so a configuration change
        // returns the same instances and live data rather than new ones.
        ViewModelProvider provider = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        provider.get(ViewModel.class).getAllLocations()
                .observe(this, locationAdapter::setLocationTrackingList);
        provider.get(ScreenViewModel.class).getAllScreenTime()
                .observe(this, screenAdapter::setScreenTimeList);
        provider.get(PlacesViewModel.class).getAllPlacesVisit()
                .observe(this, placesAdapter::setPlacesVisitsList);
    }

    /**
     * Attaches the adapter and a vertical linear layout to the list with this id; the id must
     * exist in activity_main, or findViewById returns null and setAdapter fails.
     */
    private void showList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
