/*
 * Lists PlacesVisits records in a RecyclerView, each row showing a record's id as text in the
 * places_visit layout. The row count and the bound text both read the same list, which
 * setPlacesVisitsList swaps in.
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
import com.example.roomdatabase.model.PlacesVisits;

import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlacesViewHolder> {

    private List<PlacesVisits> placesVisitsList;
    private final LayoutInflater layoutInflater;

    public PlacesAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PlacesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View itemView = layoutInflater.inflate(R.layout.places_visit, parent, false);
        return new PlacesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesViewHolder holder, int position) {
        // A visit's only field is its id.
        holder.textView.setText(String.valueOf(placesVisitsList.get(position).getId()));
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setPlacesVisitsList(List<PlacesVisits> placesVisitsList) {
        this.placesVisitsList = placesVisitsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null until setPlacesVisitsList is called, so the adapter shows no rows.
        if (placesVisitsList == null) {
            return 0;
        }
        return placesVisitsList.size();
    }

    public class PlacesViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once here and reused whenever the holder is recycled onto another position.
            textView = itemView.findViewById(R.id.visit);
        }
    }
}
