/*
 * Shows a list of strings as text rows from item_recycler_skills, one row per entry, with no click
 * handling.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter_Skills extends RecyclerView.Adapter<Adapter_Skills.ViewHolder> {
    final Context context;
    final List<String> skills_list;

    /**
     * The list is kept by reference, so getItemCount follows its current size. The RecyclerView
     * still only redraws after the adapter is notified of a change.
     */
    public Adapter_Skills(Context context, List<String> content_list){
        this.context = context;
        this.skills_list = content_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView skill_text;


        public ViewHolder(View itemView) {
            super(itemView);
            skill_text = itemView.findViewById(R.id.skill_text);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_skills, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Skills.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.skill_text.setText(skills_list.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return skills_list.size();
    }
}
