/*
 * Binds Model_Location items to rows that show a title, a short address and a photo, which Picasso
 * loads asynchronously. A tap reports the tapped view and the adapter position to a listener held
 * in a static field.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Locations extends RecyclerView.Adapter<Adapter_Locations.ViewHolder> {
    final Context context;
    final List<Model_Location> location_list;

    public Adapter_Locations(Context context, List<Model_Location> location_list) {
        this.context = context;
        this.location_list = location_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_locations, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Model_Location model_location_card = location_list.get(i);
        viewHolder.location_title.setText(model_location_card.getTitle());
        viewHolder.location_address.setText(model_location_card.getAddress_small());
        Picasso.get().load(model_location_card.getPhoto()).into(viewHolder.action_photo);
    }

    @Override
    public int getItemCount() {
        return location_list.size();
    }

    /**
     * A static nested holder. It reads the listener from the adapter's static field, not from a
     * particular adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView location_title;
        final TextView location_address;
        final ImageView action_photo;
        public ViewHolder(View itemView) {
            super(itemView);
            location_title = itemView.findViewById(R.id.location_title);
            location_address = itemView.findViewById(R.id.location_address);
            action_photo = itemView.findViewById(R.id.action_photo);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) while the row is being removed or
            // re-laid out, and it indexes location_list as the adapter currently holds it.
            if(mClickListener != null) mClickListener.onItemClickLocation(v, getAdapterPosition());
        }
    }
    /**
     * Static and never cleared here, so the last listener set from any instance of
     * Adapter_Locations stays in use for all instances until it is replaced.
     */
    private static ItemClickListener mClickListener;
    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }
    public interface ItemClickListener {
         void onItemClickLocation(View v, int pos);
    }
}
