/*
 * Binds a list of Model_Entity_Card items to card rows inflated from item_recycler_actions. Each
 * row shows the item's title and a photo that Picasso loads from the item's photo value. A tap on
 * a row goes through the inner ViewHolder, which reads the enclosing adapter's listener and passes
 * on the tapped view and the row's adapter position.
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

public class Adapter_MClass_Card extends RecyclerView.Adapter<Adapter_MClass_Card.ViewHolder> {
    final Context context;
    final List<Model_Entity_Card> entity_list;
    /**
     * Each instance keeps its own listener, so a page's cards and a preview dialog's cards report
     * to their own owner.
     */
    private ItemClickListener mClickListener;

    public Adapter_MClass_Card(Context context, List<Model_Entity_Card> entity_list){
        this.context = context;
        this.entity_list = entity_list;
    }

    /**
     * Non-static, so onClick can reach the mClickListener of the adapter that created this holder.
     * The click handler is registered once per holder in the constructor, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        final TextView action_title;
        final ImageView action_photo;


        public ViewHolder(View itemView) {
            super(itemView);
            action_title = itemView.findViewById(R.id.action_title);
            action_photo = itemView.findViewById(R.id.action_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position comes from getAdapterPosition at tap time. It is
            // RecyclerView.NO_POSITION (-1) when the row has no current adapter position, for
            // example while its removal is pending.
            if (mClickListener != null) mClickListener.onItemClickMClasses(view, getAdapterPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_actions, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_MClass_Card.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Model_Entity_Card model_entity_card = entity_list.get(position);
        viewHolder.action_title.setText(model_entity_card.getEntity_title());
        // Picasso loads asynchronously. A new request into the same ImageView replaces any pending
        // one, so a slow photo for a previous item does not land on a recycled row.
        Picasso.get().load(model_entity_card.getEntity_photo()).into(viewHolder.action_photo);
    }

    @Override
    public int getItemCount() {
        return entity_list.size();
    }

    /**
     * Replaces only this instance's listener. Passing null turns clicks off, because onClick
     * checks for null before calling.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickMClasses(View view, int position);
    }
}
