/*
 * Shows a list of Model_Cards as rows from item_recycler_excursions_list, each with a title and a
 * Picasso-loaded image, and reports the tapped row's position. The listener sits in a static
 * field, so every instance of this adapter shares it and the latest setClickListener call on any
 * instance wins. After a click is delivered the field is cleared, so each listener that is set
 * receives at most one click.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Mclasses extends RecyclerView.Adapter<Adapter_Mclasses.ViewHolder> {
    final Context context;
    final List<Model_Cards> categories_list;
    /**
     * Static so that the static ViewHolder can read it without holding a reference to the adapter.
     * As a result it is one value for the whole class, not one per list.
     */
    private static ItemClickListener mClickListener;

    public Adapter_Mclasses(Context context, List<Model_Cards> categories_list){
        this.context = context;
        this.categories_list = categories_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        final ImageFilterView image_category;
        final TextView text_category;


        public ViewHolder(View itemView) {
            super(itemView);
            image_category = itemView.findViewById(R.id.image_category);
            text_category = itemView.findViewById(R.id.text_category);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition is read at tap time and can be -1 (NO_POSITION) while the
                // row's position is unresolved.
                mClickListener.onItemClick(getAdapterPosition());
                // Once the field is cleared, further taps do nothing until setClickListener is
                // called again. For example, two quick taps on rows 0 and 3 deliver only position
                // 0.
                mClickListener = null;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_excursions_list, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Mclasses.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Model_Cards model_categories = categories_list.get(position);
        viewHolder.text_category.setText(model_categories.getTitle());
        Picasso.get().load(model_categories.getPhoto_link()).into(viewHolder.image_category);
    }

    @Override
    public int getItemCount() {
        return categories_list.size();
    }

    /**
     * Writes the shared static field, so it also changes which listener the rows of any other live
     * instance report to.
     */
    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
