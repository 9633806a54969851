/*
 * Shows Model_Cards entries with a title and a Picasso-loaded photo, and filters them by their
 * regional flag. The filter does not remove rows from the list; it collapses unwanted rows to zero
 * size. With filter 1, rows whose is_regional is 1 are hidden; with any other filter, rows whose
 * is_regional is 0 are hidden. Taps go through a static listener that is cleared after it fires
 * once, so each call to setClickListener allows one click.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Excursions extends RecyclerView.Adapter<Adapter_Excursions.ViewHolder> {

    final Context context;
    final List<Model_Cards> categories_list;
    /**
     * Chosen once at construction. Example: a card with is_regional 2 matches neither hide rule,
     * so it is shown for filter 1 and also for filter 0.
     */
    final int filter;

    public Adapter_Excursions(Context context, List<Model_Cards> categories_list, int filter) {
        this.context = context;
        this.categories_list = categories_list;
        this.filter = filter;
    }

    @Override
    public Adapter_Excursions.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_excursions_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Model_Cards model_categories = categories_list.get(i);
        // Both the visibility and the layout params are set on every bind, because a holder hidden
        // for one item can be reused for a visible one. Without the else branches, a reused row
        // would stay GONE at 0×0.
        if(filter == 1) {
            if(model_categories.getIs_regional()==1) {
                viewHolder.conteiner.setVisibility(View.GONE);
                // GONE alone is paired with zero-size params so that the hidden row also takes up
                // no room in the list.
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(0,0));
            } else {
                viewHolder.conteiner.setVisibility(View.VISIBLE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }  else {
            if(model_categories.getIs_regional()==0) {
                viewHolder.conteiner.setVisibility(View.GONE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(0,0));
            } else {
                viewHolder.conteiner.setVisibility(View.VISIBLE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }

        viewHolder.text_category.setText(model_categories.getTitle());
        Picasso.get().load(model_categories.getPhoto_link()).into(viewHolder.image_category);
    }

    @Override
    public int getItemCount() {
        // Counts hidden rows too, so the position passed to onItemClick indexes the full
        // categories_list, not only the rows that are visible.
        return categories_list.size();
    }

    /**
     * A static nested class, which is why it can only reach the listener through the static field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageFilterView image_category;
        final TextView text_category;
        final ConstraintLayout conteiner;

        public ViewHolder(View itemView) {
            super(itemView);
            image_category = itemView.findViewById(R.id.image_category);
            text_category = itemView.findViewById(R.id.text_category);
            conteiner = itemView.findViewById(R.id.conteiner);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mClickListener != null) {
                mClickListener.onItemClick(getAdapterPosition());
                // Clearing the listener means later taps do nothing until setClickListener is
                // called again. Because the field is static, this also clears the listener for
                // every other instance of this adapter.
                Adapter_Excursions.mClickListener = null;
            }
        }
    }

    /**
     * Static, so it is shared by all instances of Adapter_Excursions. Setting it from one adapter
     * replaces the listener any other instance had set.
     */
    private static ItemClickListener mClickListener;

    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onItemClick(int pos);
    }
}
