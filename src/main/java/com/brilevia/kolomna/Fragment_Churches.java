/*
 * Shows the church entries from SingleTon (list index 2) in a one-column grid, with a radio group
 * that picks filter 1 or 2. It marks the churches tab in the host activity's upper menu as the
 * current one. Changing the radio choice rebuilds the adapter with the new filter. Tapping an item
 * stores that entry's card id in static fields of Activity_Main. It then swaps in
 * Fragment_Church_Page on the back stack.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Churches extends Fragment implements Adapter_Places.ItemClickListener {
    FrameLayout frame_museums, frame_churches, frame_monasteries, frame_springs, frame_areas;
    HorizontalScrollView upper_menu_places;
    RadioGroup radio_group_types;
    RadioButton radio_kolomna;

    Adapter_Places categoriesAdapter;
    List<Model_Cards> churches_list = new ArrayList<>();

    RecyclerView recycler_places;
    RecyclerView.LayoutManager layoutManager_categories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_places_category, container, false);

        recycler_places = rootView.findViewById(R.id.recycler_places);
        // The menu and tab frames live in the host activity's layout, not in rootView.
        // requireActivity() throws if the fragment is not attached.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);

        frame_museums = requireActivity().findViewById(R.id.frame_museums);
        frame_areas = requireActivity().findViewById(R.id.frame_areas);
        frame_churches = requireActivity().findViewById(R.id.frame_churches);
        frame_monasteries = requireActivity().findViewById(R.id.frame_monasteries);
        frame_springs = requireActivity().findViewById(R.id.frame_springs);

        radio_kolomna = rootView.findViewById(R.id.radio_kolomna);
        radio_group_types = rootView.findViewById(R.id.radio_group_types);

        upper_menu_places.setVisibility(View.VISIBLE);
        // The request goes up the view tree, so an enclosing HorizontalScrollView can scroll the
        // churches tab into view.
        frame_churches.getParent().requestChildFocus(frame_churches, frame_churches);

        frame_museums.setBackgroundResource(R.color.trans);
        frame_areas.setBackgroundResource(R.color.trans);
        frame_churches.setBackgroundResource(R.color.pink);
        frame_monasteries.setBackgroundResource(R.color.trans);
        frame_springs.setBackgroundResource(R.color.trans);

        // Replaces the empty list set at the field, so the list is refetched each time the view is
        // created.
        churches_list = SingleTon.getInstance().getEntities_list(2);

        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        // The check is set before the listener exists, so it fires no callback. That is why
        // recycler_refresh(1) is called by hand below.
        radio_kolomna.setChecked(true);
        radio_group_types.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_kolomna) recycler_refresh(1);
            if (checkedId == R.id.radio_other) recycler_refresh(2);
        });

        recycler_refresh(1);

        return rootView;
    }

    /**
     * Builds a new adapter on each call rather than updating the old one. It always passes the
     * full list with only the filter changed, and it sets this fragment as the click listener
     * again.
     */
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Places(getContext(), churches_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // The chosen id and the flag are set through Activity_Main's static fields, not through
        // fragment arguments.
        Activity_Main.object_id_opened = churches_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;

        // The page replaces the content of R.id.frame and is added to the back stack. Back returns
        // here, onCreateView runs again, and it highlights the tab again.
        getParentFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Church_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }
}
