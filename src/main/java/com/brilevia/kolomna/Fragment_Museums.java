/*
 * Shows the list of museum cards from the SingleTon store in a one-column grid, filtered by a
 * radio group between two values passed to Adapter_Places. On creation it also shows the
 * activity's places menu and highlights the museums tab in it. A card tap stores the card id in
 * Activity_Main.object_id_opened, clears is_from_dialog and swaps in Fragment_Museum_Page, which
 * reads that id.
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

public class Fragment_Museums extends Fragment implements Adapter_Places.ItemClickListener {

    FrameLayout frame_museums, frame_areas, frame_churches, frame_monasteries, frame_springs;

    RecyclerView recycler_places;

    RecyclerView.LayoutManager layoutManager_categories;

    HorizontalScrollView upper_menu_places;

    Adapter_Places categoriesAdapter;

    RadioButton radio_kolomna;

    RadioGroup radio_group_types;

    /**
     * Replaced in onCreateView by the store's list; every adapter built by recycler_refresh shares
     * this one list.
     */
    List<Model_Cards> museums_list = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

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
        // Asks the tab's parent to focus the museums tab. The museums tab is then painted pink and
        // the other tabs transparent, marking it as the active category.
        frame_museums.getParent().requestChildFocus(frame_museums, frame_museums);
        frame_museums.setBackgroundResource(R.color.pink);
        frame_areas.setBackgroundResource(R.color.trans);
        frame_churches.setBackgroundResource(R.color.trans);
        frame_monasteries.setBackgroundResource(R.color.trans);
        frame_springs.setBackgroundResource(R.color.trans);



        SingleTon singleTon = SingleTon.getInstance();
        museums_list = singleTon.getEntities_list(1);







        recycler_places.setHasFixedSize(true);

        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);





        // Checked before the listener is attached, so this call triggers no refresh; the first
        // refresh comes from the explicit recycler_refresh(1) below.
        radio_kolomna.setChecked(true);

        radio_group_types.setOnCheckedChangeListener((arg0, id) -> {
            if(id==R.id.radio_kolomna) {
                recycler_refresh(1);
            }
            if(id==R.id.radio_other) {
                recycler_refresh(2);
            }
        });

        recycler_refresh(1);

        return rootView;


    }






    /**
     * Builds a fresh adapter on each call, with the same list and the given filter. Swapping the
     * adapter redraws the whole list, and the new adapter needs the click listener set again.
     */
    public void recycler_refresh(final int filter) {
        categoriesAdapter = new Adapter_Places(getContext(), museums_list, filter);

        categoriesAdapter.setClickListener(this);

        recycler_places.setAdapter(categoriesAdapter);

    }



    @Override
    public void onItemClick(int position) {
        // The position indexes museums_list directly. Clearing is_from_dialog tells the page not
        // to register its own back callback.
        Activity_Main.object_id_opened = museums_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        Fragment_Museum_Page fragment = new Fragment_Museum_Page();
        getParentFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, fragment)
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();

    }


}
