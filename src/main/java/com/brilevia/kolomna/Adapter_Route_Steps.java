/*
 * Shows the steps of a route as collapsible rows from item_recycler_route_step, each binding a
 * step number, a title, two HTML descriptions and a photo. The details button toggles the extra
 * content. Three other taps report through a static listener shared by all instances: the program
 * button sends the excursion id, the photo sends its URL, and the object button sends the object
 * id and category. On expand, the program and object containers appear only when the step has a
 * non-zero id for them.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Route_Steps extends RecyclerView.Adapter<Adapter_Route_Steps.ViewHolder> {
    final Context context;
    final List<Model_Route_Steps> steps_list;
    private static ItemClickListener mClickListener;


    public Adapter_Route_Steps(Context context, List<Model_Route_Steps> steps_list){
        this.context = context;
        this.steps_list = steps_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        final TextView title;
        final TextView step_desc;
        final TextView place_desc;
        final TextView step_number;
        final ImageFilterView photo;
        final TextView text_program;
        final FrameLayout btn_program_details;
        final FrameLayout btn_object_details;
        final FrameLayout btn_object_details_container;
        final FrameLayout btn_program_details_container;
        final FrameLayout btn_open_details;
        final ImageView btn_open_details_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            step_desc = itemView.findViewById(R.id.step_desc);
            place_desc = itemView.findViewById(R.id.place_desc);
            step_number = itemView.findViewById(R.id.step_number);
            photo = itemView.findViewById(R.id.photo);
            text_program = itemView.findViewById(R.id.text_program);
            btn_open_details = itemView.findViewById(R.id.btn_open_details);
            btn_open_details_icon = itemView.findViewById(R.id.btn_open_details_icon);
            btn_program_details = itemView.findViewById(R.id.btn_program_details);
            btn_object_details = itemView.findViewById(R.id.btn_object_details);
            btn_object_details_container = itemView.findViewById(R.id.btn_object_details_container);
            btn_program_details_container = itemView.findViewById(R.id.btn_program_details_container);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recycler_route_step, parent, false);
        // Возвращаем новый экземпляр View-компонента
        // типа ViewHolder

        return new Adapter_Route_Steps.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Model_Route_Steps model_steps_list = steps_list.get(position);
        viewHolder.step_number.setText(model_steps_list.getStepNumber());
        viewHolder.title.setText(model_steps_list.getTitle());
        // A null description is skipped, which leaves the text of the recycled holder in place.
        // Otherwise the HTML is flattened to plain text and trimmed.
        if(model_steps_list.getStep_desc() != null) {
            viewHolder.step_desc.setText(Html.fromHtml(model_steps_list.getStep_desc(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if(model_steps_list.getPlace_desc() != null) {
            viewHolder.place_desc.setText(Html.fromHtml(model_steps_list.getPlace_desc(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        // The same photo value is passed to onItemClickPhoto, so the listener receives exactly the
        // URL that Picasso loaded.
        Picasso.get().load(model_steps_list.getPhoto()).into(viewHolder.photo);

        // The expanded state is read from place_desc's visibility, and the other views follow it
        // in both branches. Example: tapping a collapsed row with object_id 12 and excursion_id 0
        // shows the descriptions, photo, program text, object button and object container, but not
        // the program container.
        viewHolder.btn_open_details.setOnClickListener(view -> {
            if(viewHolder.place_desc.getVisibility() == View.GONE) {
                viewHolder.place_desc.setVisibility(View.VISIBLE);
                viewHolder.step_desc.setVisibility(View.VISIBLE);
                viewHolder.photo.setVisibility(View.VISIBLE);
                viewHolder.text_program.setVisibility(View.VISIBLE);
                viewHolder.btn_object_details.setVisibility(View.VISIBLE);
                // Only a non-zero object id makes the container visible. With 0 the container
                // keeps its current visibility, which is GONE after any collapse.
                if(model_steps_list.getObject_id() != 0)
                    viewHolder.btn_object_details_container.setVisibility(View.VISIBLE);
                viewHolder.btn_open_details_icon.setImageResource(R.drawable.ic_expand_up);

                // Same rule as for the object container: a non-zero excursion id shows the program
                // container.
                if(model_steps_list.getExcursion_id() != 0)
                    viewHolder.btn_program_details_container.setVisibility(View.VISIBLE);
            }else{
                viewHolder.place_desc.setVisibility(View.GONE);
                viewHolder.step_desc.setVisibility(View.GONE);
                viewHolder.photo.setVisibility(View.GONE);
                viewHolder.text_program.setVisibility(View.GONE);
                viewHolder.btn_object_details.setVisibility(View.GONE);
                // Both containers are hidden unconditionally, so the next expand checks the ids
                // again.
                viewHolder.btn_object_details_container.setVisibility(View.GONE);
                viewHolder.btn_program_details_container.setVisibility(View.GONE);
                viewHolder.btn_open_details_icon.setImageResource(R.drawable.ic_expand_down);
            }
        });

        // Each bind installs new listeners that capture this item's model. The ids and URL sent
        // come from that item, while the position is read live and can be -1 (NO_POSITION).
        viewHolder.btn_program_details.setOnClickListener(view -> {
            if (mClickListener != null)
                mClickListener.onItemClickExcursion(viewHolder.getAdapterPosition(), model_steps_list.getExcursion_id());
        });

        viewHolder.photo.setOnClickListener(view -> {
            if (mClickListener != null)
                mClickListener.onItemClickPhoto(viewHolder.getAdapterPosition(), model_steps_list.getPhoto());
        });

        // Sends the object id even when it is 0. At 0, though, expand leaves the container that
        // holds this button in its current visibility.
        viewHolder.btn_object_details.setOnClickListener(view -> {
            if (mClickListener != null)
                mClickListener.onItemClickObject(viewHolder.getAdapterPosition(),
                        model_steps_list.getObject_id(), model_steps_list.getCategory_object());
        });
    }

    @Override
    public int getItemCount() {
        return steps_list.size();
    }

    /**
     * Writes the static field, so the listener set last by any instance receives taps from all of
     * them; it stays set after each click.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClickExcursion(int position, int excursion_id);
        void onItemClickPhoto(int position, String url);
        void onItemClickObject(int position, int object_id, int category_object);
    }
}
