/*
 * Displays ScreenTime records in a RecyclerView, each row showing a record's screen event, time
 * and date in three text views. The list arrives through setScreenTimeList, which triggers a full
 * rebind. Until then the adapter reports no rows.
 */
package com.example.roomdatabase.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.roomdatabase.R;
import com.example.roomdatabase.model.ScreenTime;

import java.util.List;

public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ScreenViewHolder> {

    private List<ScreenTime> screenTimeList;
    private final LayoutInflater layoutInflater;

    public ScreenAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public ScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.screen_time, parent, false);
        return new ScreenViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenViewHolder holder, int position) {
        // All three reads use the same position. Binding only happens for positions below
        // getItemCount, so a null list never reaches this point.
        holder.event.setText(screenTimeList.get(position).getScreen_event());
        holder.time.setText(screenTimeList.get(position).getTime());
        holder.date.setText(screenTimeList.get(position).getDate());
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {

        TextView event, date, time;

        public ScreenViewHolder(@NonNull View itemView) {
            super(itemView);

            event = itemView.findViewById(R.id.event);
            // The date view's id is datee in the screen_time layout. All three views are found
            // once and reused when the holder is recycled.
            date = itemView.findViewById(R.id.datee);
            time = itemView.findViewById(R.id.time);
        }
    }
    public void setScreenTimeList(List<ScreenTime> screenTimeList) {
        this.screenTimeList = screenTimeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (screenTimeList != null) {
            return screenTimeList.size();
        } else {
            // Logs on every row-count query made while the list is still null, and RecyclerView
            // may ask many times.
            Log.d("qwerty", "empty recycleview");
            return 0;
        }
    }
}
