/*
 * Lists master class cards in a one-column grid, taken from the singleton's entity list for key 8,
 * and highlights the master classes entry in the activity's catalog menu. Tapping a card stores
 * its id in Activity_Main.action_id_opened and clears is_from_dialog. It then replaces the main
 * frame with Fragment_Mclass_Page, which reads those statics when its view is built.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Mclasses extends Fragment implements Adapter_Mclasses.ItemClickListener {

    FrameLayout
            frame_masterclasses,
            frame_excursions,
            frame_routes;
    RecyclerView recycler_places;
    LinearLayout upper_menu_catalog;
    List<Model_Cards> mclasses_list = new ArrayList<>();
    Adapter_Mclasses categoriesAdapter;
    RecyclerView.LayoutManager layoutManager_categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mclasses, container, false);
        recycler_places = rootView.findViewById(R.id.recycler_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        frame_routes = requireActivity().findViewById(R.id.frame_routes);
        frame_excursions = requireActivity().findViewById(R.id.frame_excursions);
        frame_masterclasses = requireActivity().findViewById(R.id.frame_masterclasses);

        // These frames live in the activity; colouring this one pink and the others transparent
        // marks which catalog section is open, and the catalog menu is shown again because the
        // detail page hides it.
        frame_routes.setBackgroundResource(R.color.trans);
        frame_excursions.setBackgroundResource(R.color.trans);
        frame_masterclasses.setBackgroundResource(R.color.pink);
        upper_menu_catalog.setVisibility(View.VISIBLE);


        mclasses_list = SingleTon.getInstance().getEntities_list(8);


        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        recycler_places.setHasFixedSize(true);
        layoutManager_categories = new GridLayoutManager(getContext(), 1);
        recycler_places.setLayoutManager(layoutManager_categories);
        recycler_refresh();

        return rootView;

    }
    /**
     * Each call builds a fresh adapter over mclasses_list and swaps it in, rather than notifying
     * the existing adapter.
     */
    public void recycler_refresh() {
        categoriesAdapter = new Adapter_Mclasses(getContext(), mclasses_list);
        categoriesAdapter.setClickListener(this);
        recycler_places.setAdapter(categoriesAdapter);
    }


    @Override
    public void onItemClick(int position) {
        // Both statics must be set before commit, because the page reads them in onCreateView;
        // with is_from_dialog false the page adds no back callback, so back simply pops the stack
        // to this list.
        Activity_Main.action_id_opened = mclasses_list.get(position).getCard_id();
        Activity_Main.is_from_dialog = false;
        getParentFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame, new Fragment_Mclass_Page())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

}
