/*
 * Shows the springs category as a one-column list of cards from the SingleTon store, switchable
 * between two filters by radio buttons. onCreateView shows the activity's places menu, scrolls it
 * to the springs tab and highlights that tab alone. It then loads the cards and builds the adapter
 * with filter 1, and each radio change rebuilds the adapter with filter 1 or 2. A tap stores the
 * card id in Activity_Main.object_id_opened and opens Fragment_Area_Page, so springs use the same
 * page as areas.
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

@SuppressWarnings("ConstantConditions")
public class Fragment_Springs extends Fragment implements Adapter_Places.ItemClickListener {
    // Declaring views, arrays,...
    List<Model_Cards> springs_list = new ArrayList<>();
    /**
     * Replaced on every filter change, while springs_list stays the same list object.
     */
    Adapter_Places categoriesAdapter;
    RecyclerView.LayoutManager layoutManager_categories;
    RecyclerView recycler_places;
    HorizontalScrollView upper_menu_places;
    FrameLayout frame_museums;
    FrameLayout frame_areas;
    FrameLayout frame_churches;
    FrameLayout frame_monasteries;
    FrameLayout frame_springs;

    RadioGroup radio_group_types;
    RadioButton radio_kolomna;

    public Fragment_Springs() {
        // пустой конструктор фрагмента списка родников
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_places_category, container, false);
        recycler_places = rootView.findViewById(R.id.recycler_places);
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        // These tiles are looked up in the activity rather than this layout, because the places
        // menu belongs to the host screen.
        frame_museums = requireActivity().findViewById(R.id.frame_museums);
        frame_areas = requireActivity().findViewById(R.id.frame_areas);
        frame_churches = requireActivity().findViewById(R.id.frame_churches);
        frame_monasteries = requireActivity().findViewById(R.id.frame_monasteries);
        frame_springs = requireActivity().findViewById(R.id.frame_springs);
        radio_kolomna = rootView.findViewById(R.id.radio_kolomna);
        radio_group_types = rootView.findViewById(R.id.radio_group_types);
        upper_menu_places.setVisibility(View.VISIBLE);
        // requestChildFocus travels up the parent chain, which lets the enclosing
        // HorizontalScrollView scroll the springs tab into view.
        frame_springs.getParent().requestChildFocus(frame_springs, frame_springs);
        frame_museums.setBackgroundResource(R.color.trans);
        frame_areas.setBackgroundResource(R.color.trans);
        frame_churches.setBackgroundResource(R.color.trans);
        frame_monasteries.setBackgroundResource(R.color.trans);
        // Only the springs tile is pink. The other four are reset to transparent so a highlight
        // set by another category screen on this shared menu is cleared.
        frame_springs.setBackgroundResource(R.color.pink);

        // NOTE: singleton с данными о родниках
        SingleTon singleton = SingleTon.getInstance();
        // Spring cards come from entity list 4 of the singleton.
        springs_list = singleton.getEntities_list(4);
        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        // Checked before the listener is set, so no refresh fires here. The recycler_refresh(1)
        // call below builds the initial list.
        radio_kolomna.setChecked(true);
        radio_group_types.setOnCheckedChangeListener((radioGroup, checked_id) -> {
            if (checked_id == R.id.radio_kolomna) {
                recycler_refresh(1);
            }
            if (checked_id == R.id.radio_other) {
                recycler_refresh(2);
            }
        });
        recycler_refresh(1);
        return rootView;
    }

    // NOTE: обновление списка достопримечательностей
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Places(getContext(), springs_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // The card id at the tapped position of springs_list goes into object_id_opened, and
        // is_from_dialog is cleared before the page opens.
        Activity_Main.object_id_opened = springs_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        getParentFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Area_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }
}
