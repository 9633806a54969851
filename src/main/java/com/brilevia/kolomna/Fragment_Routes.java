/*
 * Shows the routes tab of the catalogue as a one-column list of route cards from the SingleTon
 * store, filtered by a choice between two radio buttons. onCreateView marks the routes tab in the
 * activity's top menu, loads the cards and builds the first adapter with filter 1. Each radio
 * change rebuilds the adapter with filter 1 or 2. Tapping a card stores its id in
 * Activity_Main.route_id_opened and opens Fragment_Route_Page, which reads that id.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class Fragment_Routes extends Fragment implements Adapter_Routes.ItemClickListener {

    // Declaring views, arrays,...
    List<Model_Cards> routes_list = new ArrayList<>();
    /**
     * Rebuilt on each filter change. The card list is loaded once and passed to every adapter.
     */
    Adapter_Routes categoriesAdapter;
    RecyclerView.LayoutManager layoutManager_categories;
    RecyclerView recycler_places;
    LinearLayout upper_menu_catalog;
    FrameLayout frame_routes;
    FrameLayout frame_excursions;
    FrameLayout frame_masterclasses;
    RadioGroup radio_group_types;
    RadioButton radio_kolomna;

    public Fragment_Routes() {
        // пустой конструктор фрагмента списка маршрутов
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_routes_excursions, container, false);
        recycler_places = rootView.findViewById(R.id.recycler_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        frame_routes = requireActivity().findViewById(R.id.frame_routes);
        frame_excursions = requireActivity().findViewById(R.id.frame_excursions);
        frame_masterclasses = requireActivity().findViewById(R.id.frame_masterclasses);
        radio_kolomna = rootView.findViewById(R.id.radio_kolomna);
        radio_group_types = rootView.findViewById(R.id.radio_group_types);
        // The three tab frames live in the activity. The routes one turns pink and the others are
        // reset to transparent, so only the routes tab looks selected.
        frame_routes.setBackgroundResource(R.color.pink);
        frame_excursions.setBackgroundResource(R.color.trans);
        frame_masterclasses.setBackgroundResource(R.color.trans);
        upper_menu_catalog.setVisibility(View.VISIBLE);

        SingleTon singleton = SingleTon.getInstance();
        // Cards come from entity list 6, and onItemClick treats their card ids as route ids.
        routes_list = singleton.getEntities_list(6);
        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        // Checked before the listener is attached, so it does not trigger a refresh. The explicit
        // recycler_refresh(1) below builds the first list.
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

    // NOTE: обновление списка маршрутов
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Routes(getContext(), routes_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes routes_list. Clearing is_from_dialog stops the route page from
        // installing its handler that sends back presses to the routes list.
        Activity_Main.route_id_opened = routes_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        getParentFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Route_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }
}
