/*
 * Feeds a RecyclerView-based pager with one image page per photo. Each page inflates item_page,
 * and binding loads that photo's mini link into the page's ImageView through Picasso. The adapter
 * keeps the list it was given rather than a copy, so the item count and binding follow that same
 * list.
 */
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

public class Adapter_ViewPager extends RecyclerView.Adapter<Adapter_ViewPager.ViewHolder> {

    private final Context context;
    private final List<Model_Photos> photos_list;

    public Adapter_ViewPager(Context context,
                             List<Model_Photos> photos_list){
        this.context = context;
        this.photos_list = photos_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        // Passing parent still lets the root's layout params be resolved.
        View view = inflater.inflate(R.layout.item_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_ViewPager.ViewHolder holder, int position){

        Picasso.get()
                .load(photos_list.get(position).getMini_link())
                .into(holder.images);

    }

    @Override
    public int getItemCount(){
        return photos_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        final ImageView images;

        public ViewHolder(View itemView){
            super(itemView);

            images = itemView.findViewById(R.id.images);
        }
    }
}
