package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pager adapter showing one photo per page. Each page loads the photo's mini link with Picasso.
 */
public class Adapter_ViewPager extends RecyclerView.Adapter<Adapter_ViewPager.ViewHolder> {

    private final Context ctx;
    /**
     * The caller's list is kept by reference, so the page count and content follow that list.
     */
    private final List<Model_Photos> test;

    public Adapter_ViewPager(Context vctx,
                             List<Model_Photos> vtest){
        ctx = vctx;
        test = vtest;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_ViewPager.ViewHolder holder, int position){

        // Picasso loads in the background. A recycled holder's earlier request for the same
        // ImageView is replaced by this one.
        Picasso.get()
                .load(test.get(position).getMini_link())
                .into(holder.images);

    }

    @Override
    public int getItemCount(){
        return test.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        final ImageView images;

        public ViewHolder(View itemView){
            super(itemView);

            images = itemView.findViewById(R.id.images);
        }
    }
}
