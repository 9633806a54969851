/*
 * Shows a list of Model_Props as expandable rows from item_recycler_props, each with a title, an
 * icon from a resource id and a description turned from HTML into plain text. Tapping the row's
 * expand button switches the description between GONE and VISIBLE and swaps the arrow icon to
 * match. No clicks are reported outside the adapter.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter_Props extends RecyclerView.Adapter<Adapter_Props.ViewHolder> {
    final Context context;
    final List<Model_Props> props_list;

    public Adapter_Props(Context context, List<Model_Props> props_list){
        this.context = context;
        this.props_list = props_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView prop_title;
        final TextView prop_desc;
        final ImageView prop_open;
        final ImageView icon;


        public ViewHolder(View itemView) {
            super(itemView);
            prop_desc = itemView.findViewById(R.id.prop_desc);
            prop_title = itemView.findViewById(R.id.prop_title);
            prop_open = itemView.findViewById(R.id.prop_open);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_props, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Props.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Model_Props model_props = props_list.get(position);
        viewHolder.prop_title.setText(model_props.getTitle());
        // getIcon is used as a drawable resource id, so it has to name an existing resource or
        // setImageResource cannot load it.
        viewHolder.icon.setImageResource(model_props.getIcon());
        // When the text is null, prop_desc is not set and keeps whatever text its recycled holder
        // last showed.
        if(model_props.getText() != null) {
            // FROM_HTML_MODE_COMPACT parses the markup. toString drops the styling spans, and trim
            // removes the leading and trailing whitespace and newlines that block tags leave, so
            // "<p>Open daily</p>" becomes "Open daily".
            viewHolder.prop_desc.setText(Html.fromHtml(model_props.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        // A new listener replaces the previous one on each bind. The expanded state is not stored
        // per item; it is read from prop_desc's visibility, so it belongs to the holder rather
        // than the item.
        viewHolder.prop_open.setOnClickListener(view -> {
            if(viewHolder.prop_desc.getVisibility() == View.GONE) {
                viewHolder.prop_desc.setVisibility(View.VISIBLE);
                viewHolder.prop_open.setImageResource(R.drawable.ic_expand_up);
            }else{
                viewHolder.prop_desc.setVisibility(View.GONE);
                viewHolder.prop_open.setImageResource(R.drawable.ic_expand_down);
            }});
    }

    @Override
    public int getItemCount() {
        return props_list.size();
    }
}
