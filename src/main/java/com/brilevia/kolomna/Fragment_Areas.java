/*
 * Lists the category-5 entries from SingleTon in a single-column grid and marks the areas tab in
 * the activity's upper places menu as the active one. A radio group passes filter 1 or 2 to a
 * freshly built Adapter_Places. Tapping a card stores its id and a cleared is_from_dialog flag in
 * Activity_Main, then replaces the main frame with Fragment_Area_Page on the back stack.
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

public class Fragment_Areas extends Fragment implements Adapter_Places.ItemClickListener {

    Adapter_Places categoriesAdapter;
    RecyclerView recycler_places;
    RecyclerView.LayoutManager layoutManager_categories;
    /**
     * Replaced in onCreateView by the singleton's list; onItemClick indexes this same list.
     */
    List<Model_Cards> areas_list = new ArrayList<>();

    RadioGroup radio_group_types;
    RadioButton radio_kolomna;

    FrameLayout frame_museums, frame_areas, frame_churches, frame_monasteries, frame_springs;
    HorizontalScrollView upper_menu_places;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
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

        // Shown again because the detail page and the catalog hide it.
        upper_menu_places.setVisibility(View.VISIBLE);

        // The focus request travels up the parent chain so the enclosing scroll view can bring the
        // areas tab into view.
        frame_areas.getParent().requestChildFocus(frame_areas, frame_areas);
        // Pink marks the active tab; every other tab is reset to transparent.
        frame_museums.setBackgroundResource(R.color.trans);
        frame_areas.setBackgroundResource(R.color.pink);
        frame_churches.setBackgroundResource(R.color.trans);
        frame_monasteries.setBackgroundResource(R.color.trans);
        frame_springs.setBackgroundResource(R.color.trans);

        SingleTon singleton = SingleTon.getInstance();
        areas_list = singleton.getEntities_list(5);

        recycler_places.setHasFixedSize(true);
        // A grid with one column lays the cards out as a single vertical list.
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);

        // Checked before the listener is attached, so it triggers no refresh; the explicit
        // recycler_refresh(1) below loads the first list.
        radio_kolomna.setChecked(true);
        radio_group_types.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_kolomna) recycler_refresh(1);
            if (checkedId == R.id.radio_other) recycler_refresh(2);
        });

        recycler_refresh(1);

        return rootView;
    }

    /**
     * Builds a new adapter on each call instead of updating the old one; filter 1 comes from the
     * Kolomna radio button and 2 from the other one.
     */
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Places(getContext(), areas_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }


    @Override
    public void onItemClick(int position) {
        // These globals are read by Fragment_Area_Page.onCreateView; a false is_from_dialog makes
        // back there pop the stack normally.
        Activity_Main.object_id_opened = areas_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Area_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

}
