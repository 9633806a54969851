/*
 * Shows the catalog menu, whose three tiles pass category ids 6, 7 and 8 to go_to_frag. Each id
 * replaces the main frame with its list fragment and adds that step to the back stack. Both
 * activity upper menus are hidden while this screen is built.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class Fragment_Catalog extends Fragment {

    FrameLayout frame_routes, frame_excursions, frame_masterclasses;
    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_catalog, container, false);
        frame_routes = rootView.findViewById(R.id.frame_routes);
        frame_excursions = rootView.findViewById(R.id.frame_excursions);
        frame_masterclasses = rootView.findViewById(R.id.frame_masterclasses);

        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        // Neither upper menu applies to the catalog, so both are hidden.
        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        frame_routes.setOnClickListener(v -> go_to_frag(6));
        frame_excursions.setOnClickListener(v -> go_to_frag(7));
        frame_masterclasses.setOnClickListener(v -> go_to_frag(8));

        return rootView;
    }

    /**
     * The three branches run the same transaction and differ only in the fragment placed in the
     * frame; any other id does nothing.
     */
    void go_to_frag(int category_id) {
        if (category_id == 6) {
            getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Routes())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }
        else if (category_id == 7) {
            getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Excursions())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }
        else if (category_id == 8) {
            getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Mclasses())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }
    }

}
