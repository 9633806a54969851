/*
 * Shows the excursion catalog: it takes the category-7 entity list from SingleTon and shows it in
 * a one-column list whose adapter filters it by 1 or 2 according to the selected radio button. It
 * also marks the excursions tab in the activity's upper menu and makes that menu visible. Tapping
 * an item stores its card id in Activity_Main.action_id_opened and replaces the main frame with
 * Fragment_Excursion_Page, which reads that id.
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

public class Fragment_Excursions extends Fragment implements Adapter_Excursions.ItemClickListener {

    public Fragment_Excursions() {}

    RadioButton radio_kolomna;
    RadioGroup radio_group_types;
    FrameLayout frame_routes, frame_excursions, frame_masterclasses;
    LinearLayout upper_menu_catalog;

    /**
     * Loaded once in onCreateView and never changed; filtering happens inside Adapter_Excursions.
     */
    List<Model_Cards> excursions_list = new ArrayList<>();

    RecyclerView recycler_places;
    RecyclerView.LayoutManager layoutManager_categories;
    Adapter_Excursions categoriesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_routes_excursions, container, false);

        // персонализация меню
        recycler_places = rootView.findViewById(R.id.recycler_places);

        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);

        frame_routes = requireActivity().findViewById(R.id.frame_routes);
        frame_excursions = requireActivity().findViewById(R.id.frame_excursions);
        frame_masterclasses = requireActivity().findViewById(R.id.frame_masterclasses);

        radio_kolomna = rootView.findViewById(R.id.radio_kolomna);
        radio_group_types = rootView.findViewById(R.id.radio_group_types);

        // The activity's three menu frames act as tabs: only the excursions frame gets the pink
        // background, the other two are made transparent.
        frame_routes.setBackgroundResource(R.color.trans);
        frame_excursions.setBackgroundResource(R.color.pink);
        frame_masterclasses.setBackgroundResource(R.color.trans);

        upper_menu_catalog.setVisibility(View.VISIBLE); // показываем меню с экскурсиями и мастер-классами

        // Получаем заполненный объект
        SingleTon singleton = SingleTon.getInstance();
        excursions_list = singleton.getEntities_list(7); // 7 - категория мероприятий

        recycler_places.setHasFixedSize(true);
        // A grid with a span count of 1 lays the cards out as a single column.
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);

        // The check is set before the listener is attached, so it does not fire the listener; the
        // first list is built by the explicit recycler_refresh(1) below.
        radio_kolomna.setChecked(true);
        radio_group_types.setOnCheckedChangeListener((arg0, id1) -> {

            if (id1 == R.id.radio_kolomna) {
                recycler_refresh(1); // 1 - категория экскурсии "Экскурсии по Коломне"
            }
            if (id1 == R.id.radio_other) {
                recycler_refresh(2); // 2 - оставшиеся категории событий (не Коломна)
            }
        });

        recycler_refresh(1); // 1 Экскурсии по Коломне
        return rootView;
    }

    /**
     * Each call builds a new adapter with the full list and the given filter and swaps it in,
     * re-registering this fragment as the click listener.
     */
    public void recycler_refresh(int filter) {
        categoriesAdapter = new Adapter_Excursions(getContext(), excursions_list, filter);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Sets the static id that Fragment_Excursion_Page reads in onCreateView; clearing
        // is_from_dialog keeps that page from overriding back navigation.
        Activity_Main.action_id_opened = excursions_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;

        // Страница Экскурсии
        getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Excursion_Page()).setReorderingAllowed(true).addToBackStack(null).commit();

    }
}
