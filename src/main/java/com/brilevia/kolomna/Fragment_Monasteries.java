/*
 * Shows the monasteries category as cards from the singleton's entity list for key 3, in a
 * one-column grid filtered by a radio choice. It makes the activity's places menu visible and
 * highlights the monasteries entry. Tapping a card stores its card id in
 * Activity_Main.object_id_opened and clears is_from_dialog. It then replaces the main frame with
 * Fragment_Church_Page.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Monasteries extends Fragment implements Adapter_Places.ItemClickListener{

    HorizontalScrollView upper_menu_places;
    FrameLayout frame_museums, frame_areas, frame_churches, frame_monasteries, frame_springs;
    RadioButton radio_kolomna;
    RadioGroup radio_group_types;

    RecyclerView recycler_places;
    List<Model_Cards> monasteries_list = new ArrayList<>();
    Adapter_Places categoriesAdapter;
    RecyclerView.LayoutManager layoutManager_categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_places_category, container, false);
        recycler_places = rootView.findViewById(R.id.recycler_places);
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        frame_museums = requireActivity().findViewById(R.id.frame_museums);
        frame_areas = requireActivity().findViewById(R.id.frame_areas);
        frame_churches = requireActivity().findViewById(R.id.frame_churches);
        frame_monasteries = requireActivity().findViewById(R.id.frame_monasteries);
        frame_springs = requireActivity().findViewById(R.id.frame_springs);
        radio_kolomna = rootView.findViewById(R.id.radio_kolomna);
        radio_group_types = rootView.findViewById(R.id.radio_group_types);
        upper_menu_places.setVisibility(View.VISIBLE);
        // Reporting the monasteries frame as the focused child up the view tree lets a scrolling
        // ancestor such as the horizontal places menu scroll that entry into view.
        frame_monasteries.getParent().requestChildFocus(frame_monasteries,frame_monasteries);
        frame_museums.setBackgroundResource(R.color.trans);
        frame_areas.setBackgroundResource(R.color.trans);
        frame_churches.setBackgroundResource(R.color.trans);
        frame_monasteries.setBackgroundResource(R.color.pink);
        frame_springs.setBackgroundResource(R.color.trans);
        monasteries_list = SingleTon.getInstance().getEntities_list(3);
        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        // The button is checked before the listener is attached, so no callback fires here; the
        // explicit recycler_refresh(1) below builds the first list.
        radio_kolomna.setChecked(true);
        // radio_kolomna maps to filter 1 and radio_other to filter 2; any other checked id leaves
        // the current list unchanged.
        radio_group_types.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radio_kolomna)
            {
                recycler_refresh(1);
            }
            if(checkedId == R.id.radio_other)
            {
                recycler_refresh(2);
            }
        });
        recycler_refresh(1);

        return rootView;

    }
    /**
     * The filter value goes straight to Adapter_Places along with the full list, and each switch
     * installs a new adapter in place of the old one.
     */
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Places(getContext(), monasteries_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // position is used as an index into monasteries_list, and is_from_dialog is cleared before
        // the church page is created.
        Activity_Main.object_id_opened = monasteries_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        getParentFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Church_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }
}
