/*
 * Feeds a RecyclerView with cities and shows each one either as a normal row or, after it is
 * marked for deletion, as an undo row. markForDeletion adds the city to pendingRemovals and posts
 * a delayed task on the handler, and that task later calls removeCityAt. undoRemoval cancels the
 * task and restores the normal row. Tapping a normal row moves the favorite flag to that city and
 * reports the old and new positions to the SelectionListener. The position-based methods work on
 * items, so setCities must supply a list before they are used.
 */
package com.calvobex.weather.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.weather.R;
import com.calvobex.weather.components.FontChangeableTextView;
import com.calvobex.weather.model.CityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * The caller's list, kept by reference and changed in place by removeCityAt. It is null until
     * setCities runs, and getItemCount then reports zero rows.
     */
    private List<CityInfo> items;
    /**
     * Cities shown with the undo layout but not yet removed; contains relies on CityInfo.equals.
     */
    private List<CityInfo> pendingRemovals;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, so the
     * delayed removals run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the delayed removal task for each pending city so that undoRemoval can cancel it
     * before it fires.
     */
    private HashMap<CityInfo, Runnable> pendingRunnables = new HashMap<>();
    private RemovalListener removalListener;
    private SelectionListener selectionListener;

    public CitiesAdapter(Context context) {
        this.context = context;
        this.pendingRemovals = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public CityViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((CityViewHolder) holder, position);
    }

    /**
     * Chooses a layout by pending state, and each branch sets both visibilities because a reused
     * holder may still show the other one.
     */
    public void bindCity(CityViewHolder holder, int position) {
        final CityInfo city = items.get(position);

        if (pendingRemovals.contains(city)) {
            holder.regularLayout.setVisibility(View.GONE);
            holder.swipedLayout.setVisibility(View.VISIBLE);
            // The delete string is a format string that takes the city name as its argument.
            String itemRemoved = String.format(context.getResources().getString(R.string.delete), city.getName());
            holder.nameDeleted.setText(itemRemoved);
            holder.undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    undoRemoval(city);
                }
            });
        } else {
            holder.regularLayout.setVisibility(View.VISIBLE);
            holder.swipedLayout.setVisibility(View.GONE);
            holder.name.setText(city.getName());
            // The favorite city gets the selected colors; the else branch resets any colors a
            // reused holder may carry.
            if (city.isFavorite()) {
                holder.regularLayout.setBackgroundColor(context.getResources().getColor(R.color.city_item_selected));
                holder.name.setTextColor(context.getResources().getColor(R.color.city_text_color_selected));
            } else {
                holder.regularLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.city_text_color));
            }
            holder.regularLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the tap maps to the row's
                    // current index even after rows above it were removed.
                    select(v, holder.getAdapterPosition());
                }
            });
        }
    }

    public void setRemovalListener(RemovalListener removalListener) {
        this.removalListener = removalListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setCities(List<CityInfo> cities) {
        this.items = cities;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    /**
     * Clears favorite on every city and sets it on the tapped one in a single pass. For example,
     * with the favorite at 2 and a tap on 5, city 2 is cleared, city 5 is set and the listener
     * gets (2, 5). If no city was favorite, oldSelected stays 0. Tapping the current favorite
     * clears it and sets it again, which reports (i, i).
     */
    private void select(View v, int adapterPosition) {
        int oldSelected = 0;
        int newSelected = adapterPosition;
        for (int i = 0; i < items.size(); i++) {
            CityInfo city = items.get(i);
            if (city.isFavorite()) {
                city.setFavorite(false);
                oldSelected = i;
            }
            if (i == adapterPosition) {
                city.setFavorite(true);
            }
        }
        Log.d("VALUE", "selected");
        if (selectionListener != null)
            selectionListener.onSelectionChanged(oldSelected, newSelected);

        // Redraws every row, since both the old and the new favorite change color.
        notifyDataSetChanged();
    }

    /**
     * A city that is already pending is ignored, so a second swipe neither restarts nor duplicates
     * its timer.
     */
    public void markForDeletion(final int position) {
        final CityInfo item = items.get(position);
        if (!pendingRemovals.contains(item)) {
            pendingRemovals.add(item);
            notifyItemChanged(position);

            // Removes the item for good unless the deletion is undone within the delay
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // The index is looked up when the task fires, because other removals may have
                    // shifted the row since it was marked.
                    removeCityAt(items.indexOf(item));
                }
            };
            // The undo row stays visible for 3000 ms before the city is removed.
            handler.postDelayed(pendingRemovalRunnable, 3000);
            pendingRunnables.put(item, pendingRemovalRunnable);
        }
    }

    /**
     * Clears the pending state, removes the city from items, then notifies the view and the
     * RemovalListener with the index the city had.
     */
    public void removeCityAt(int position) {
        CityInfo item = items.get(position);
        if (pendingRemovals.contains(item)) {
            pendingRemovals.remove(item);
        }
        if (items.contains(item)) {
            items.remove(position);
            notifyItemRemoved(position);
            if (removalListener != null)
                removalListener.onCityRemoved(position, item);
        }
    }

    /**
     * Cancels any scheduled removal, drops the pending state and rebinds the row so it shows the
     * normal layout again.
     */
    private void undoRemoval(CityInfo item) {
        Runnable pendingRemovalRunnable = pendingRunnables.get(item);
        pendingRunnables.remove(item);
        if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable);

        pendingRemovals.remove(item);
        notifyItemChanged(items.indexOf(item));
    }

    public boolean isPendingDeletion(int position) {
        CityInfo item = items.get(position);
        return pendingRemovals.contains(item);
    }

    /**
     * Rebinds only this row, so bindCity runs again with the current pending and favorite state.
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public interface RemovalListener {
        void onCityRemoved(int index, CityInfo item);
    }

    public interface SelectionListener {
        void onSelectionChanged(int oldSelected, int newSelected);
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView by id, which is why they are
     * package-visible and not private.
     */
    class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipedLayout)
        View swipedLayout;
        @BindView(R.id.regularLayout)
        View regularLayout;
        @BindView(R.id.name)
        FontChangeableTextView name;
        @BindView(R.id.name_deleted)
        FontChangeableTextView nameDeleted;
        @BindView(R.id.undo)
        TextView undo;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
