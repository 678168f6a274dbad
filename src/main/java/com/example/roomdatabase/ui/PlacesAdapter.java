package com.example.roomdatabase.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.roomdatabase.model.PlacesVisits;

import java.util.List;

/**
 * Adapter for PlacesVisits rows. Its inflater is taken once from the constructor's context.
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlacesViewHolder> {

    private List<PlacesVisits> placesVisitsList;
    private final LayoutInflater layoutInflater;

    /**
     * Only the inflater is set here; placesVisitsList stays null until assigned.
     */
    public PlacesAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PlacesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return placesVisitsList.size();
    }

    public class PlacesViewHolder extends RecyclerView.ViewHolder {
        public PlacesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
