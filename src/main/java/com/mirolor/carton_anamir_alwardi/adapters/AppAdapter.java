/*
 * RecyclerView adapter that shows each AppItem's title and thumbnail in a row_app row. Taps on a
 * row's card go to an ItemClickListener along with the row's adapter position. onBindViewHolder
 * loads the thumbnail through ImageLoader when one is present and clears any earlier image
 * otherwise.
 */
package com.mirolor.carton_anamir_alwardi.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirolor.carton_anamir_alwardi.R;
import com.mirolor.carton_anamir_alwardi.models.AppItem;
import com.mirolor.carton_anamir_alwardi.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

    private ItemClickListener clickListener;

    /**
     * Holds the caller's list by reference; later changes to it appear only after the adapter is
     * notified.
     */
    private List<AppItem> items;

    private LayoutInflater inflater;

    /**
     * Overwritten on every bind, so it only holds the most recently bound item, not the tapped
     * one.
     */
    private AppItem currentItem;

    private Context context;

    public AppAdapter(ArrayList<AppItem> items, Context context) {
        super();
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_app, parent, false);
        return new AppViewHolder(view, viewType);
    }

    /**
     * Must be set before any row is tapped, because AppViewHolder.onClick calls the listener
     * without a null check.
     */
    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(AppAdapter.AppViewHolder holder, int position) {
        currentItem = items.get(position);
        holder.titleView.setText(currentItem.getTitle());

        // A null or empty thumbnail clears the view with Glide, so a recycled holder does not keep
        // the previous row's image.
        if (currentItem.getThumbnail() != null && !currentItem.getThumbnail().equals("")) {
            ImageLoader.with(context).asBitmap().load(currentItem.getThumbnail()).placeholder(R.drawable.no_image_thumbnail).centerCrop().into(holder.thumbnail);
        } else {
            Glide.with(context).clear(holder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position returns 2, so all rows share one view type and one holder pool; the value
     * reaches the holder constructor, which ignores it.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;

        private ImageView thumbnail;

        private TextView titleView;

        private CardView container;

        public AppViewHolder(View itemView, int viewType) {
            super(itemView);

            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.ivApp);
            container = itemView.findViewById(R.id.containerApp);
            titleView = itemView.findViewById(R.id.tvTitle);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which can differ from its
            // bind-time position after the list changes.
            clickListener.onItemClick(this.getAdapterPosition(), v);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }
}
