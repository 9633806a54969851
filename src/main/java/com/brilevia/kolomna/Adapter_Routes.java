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

/**
 * Route list filtered by the region flag at bind time; hidden rows still count in getItemCount but
 * take no room on screen.
 */
public class Adapter_Routes extends RecyclerView.Adapter<Adapter_Routes.ViewHolder> {
    final Context context;
    final List<Model_Cards> categories_list;
    /**
     * With 1, rows whose is_regional is 1 are hidden; with any other value, rows whose is_regional
     * is 0 are hidden.
     */
    final int filter;
    /**
     * Static and shared by all instances; onClick clears it after one tap.
     */
    private static ItemClickListener mClickListener;

    public Adapter_Routes(Context context, List<Model_Cards> categories_list, int filter){
        this.context = context;
        this.categories_list = categories_list;
        this.filter = filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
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
        public void onClick(View view) {
            if (mClickListener != null) {
                mClickListener.onItemClick(getAdapterPosition());
                // Cleared after one tap, so later taps are ignored until setClickListener is
                // called again.
                mClickListener = null;
            }
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_routes_list, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Routes.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Model_Cards model_categories = categories_list.get(position);
        // Example: filter 1 with is_regional 1 hides the row, and filter 0 with is_regional 0
        // hides it. Filter 0 with is_regional 1 shows it.
        if(filter == 1){
            if(model_categories.getIs_regional() == 1){
                // The row gets both GONE and 0x0 params, so it occupies no space.
                viewHolder.conteiner.setVisibility(View.GONE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(0,0));}
            else{
                // Holders are reused, so a visible row must get full-width, wrap-content params
                // back after an earlier hidden row set them to 0x0.
                viewHolder.conteiner.setVisibility(View.VISIBLE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                ));
            }
        } else{
            if(model_categories.getIs_regional() == 0){
                viewHolder.conteiner.setVisibility(View.GONE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(0,0));
            }
            else{
                viewHolder.conteiner.setVisibility(View.VISIBLE);
                viewHolder.conteiner.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                ));
            }
        }
        viewHolder.text_category.setText(model_categories.getTitle());
        Picasso.get().load(model_categories.getPhoto_link()).into(viewHolder.image_category);
    }

    @Override
    public int getItemCount() {
        return categories_list.size();
    }

    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
