/*
 * Binds a list of Model_Entity_Card items to rows that show a title and a photo, which Picasso
 * loads from the item's photo value. A tap on a row is reported to this adapter's own
 * ItemClickListener, if one is set, together with the tapped view and the row's adapter position.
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

public class Adapter_Excursion_Card extends RecyclerView.Adapter<Adapter_Excursion_Card.ViewHolder> {

    final Context context;
    /**
     * Kept by reference and never copied, so a change to the caller's list shows up only after the
     * caller notifies the adapter.
     */
    final List<Model_Entity_Card> entity_list;

    public Adapter_Excursion_Card(Context context, List<Model_Entity_Card> entity_list) {
        this.context = context;
        this.entity_list = entity_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_actions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Model_Entity_Card model_entity_card = entity_list.get(i);
        viewHolder.action_title.setText(model_entity_card.getEntity_title());
        // Picasso loads the image asynchronously and sets it into the recycled ImageView when the
        // load finishes.
        Picasso.get().load(model_entity_card.getEntity_photo()).into(viewHolder.action_photo);
     }

    @Override
    public int getItemCount() {
        return entity_list.size();
    }

    /**
     * An inner class rather than a static nested class, so each holder reads the listener of the
     * adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView action_title;
        final ImageView action_photo;

        public ViewHolder(View itemView) {
            super(itemView);
            action_title = itemView.findViewById(R.id.action_title);
            action_photo = itemView.findViewById(R.id.action_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed or re-laid out, so a listener should check for that value before indexing a
            // list.
            if(mClickListener != null) mClickListener.onItemClickProgramm(v, getAdapterPosition());
        }
    }

    /**
     * Each instance keeps its own listener, so no static field holds a page after it is gone.
     */
    private ItemClickListener mClickListener;

    /**
     * Until this is called, taps are ignored. Calling it again replaces the previous listener.
     */
    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onItemClickProgramm(View v, int pos);
    }
}
