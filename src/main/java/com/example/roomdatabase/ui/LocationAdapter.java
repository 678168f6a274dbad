/*
 * Shows LocationTracking records in a RecyclerView, one row per record displaying its date.
 * RecyclerView asks getItemCount for the number of rows, inflates rows in onCreateViewHolder and
 * fills them by position in onBindViewHolder. The list stays null until setLocationTrackingList
 * supplies one, and then every row is redrawn.
 */
package com.example.roomdatabase.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.roomdatabase.R;
import com.example.roomdatabase.model.LocationTracking;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    /**
     * Null until the setter runs, which means zero rows. It is held by reference, so later changes
     * to the same list only show after another notify.
     */
    private List<LocationTracking> locationTrackingList;
    private final LayoutInflater layoutInflater;

    public LocationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout parameters.
        View itemView = layoutInflater.inflate(R.layout.recyclerview_item, parent, false);
        return new LocationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        if (locationTrackingList != null) {
            LocationTracking current = locationTrackingList.get(position);
            holder.textView.setText(current.getDate());
        } else {
            holder.textView.setText("No Time!");
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per row view and reused each time the holder is rebound to another
            // position.
            textView = itemView.findViewById(R.id.date);
        }

    }

    public void setLocationTrackingList(List<LocationTracking> locationTrackingList) {
        this.locationTrackingList = locationTrackingList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (locationTrackingList == null) {
            return 0;
        }
        return locationTrackingList.size();
    }
}
