/*
 * Shows plain strings as rows from item_recycler_shrines, one text per row. The number of rows
 * comes from the count argument, not from the list size, so a caller can show only the first count
 * entries.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter_Shrines extends RecyclerView.Adapter<Adapter_Shrines.ViewHolder> {
    final Context context;
    final List<String> shrines_list;
    /**
     * Must be from 0 to shrines_list.size(), because rows 0 to count-1 read
     * shrines_list.get(position). With 5 strings and count 3 the first three are shown; a count of
     * 6 would make get(5) throw IndexOutOfBoundsException.
     */
    final int count;

    public Adapter_Shrines(Context context, List<String> shrines_list, int count){
        this.context = context;
        this.shrines_list = shrines_list;
        this.count = count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView shrine_text;


        public ViewHolder(View itemView) {
            super(itemView);
            shrine_text = itemView.findViewById(R.id.shrine_text);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_shrines, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Shrines.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.shrine_text.setText(shrines_list.get(position));
    }

    @Override
    public int getItemCount() {
        // Fixed at construction, so adding to or removing from the list never changes how many
        // rows are shown.
        return count;
    }
}
