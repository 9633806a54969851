/*
 * Shows the places catalogue screen with five category tiles and sends a tap on any tile to the
 * matching category list. onCreateView inflates the layout and hides both top menus that live in
 * the host activity. It then binds each tile's click to open_place, passing that tile itself.
 * open_place works out which tile was passed and swaps the matching fragment into the activity's
 * R.id.frame container, keeping this screen on the back stack.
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

@SuppressWarnings({"ConstantConditions", "Convert2Lambda", "CanBeFinal"})
public class Fragment_Places extends Fragment {
    // Category tiles from this fragment's own layout. open_place compares against these same
    // references, so they must be assigned before any click arrives.
    FrameLayout frame_museums;
    FrameLayout frame_areas;
    FrameLayout frame_churches;
    FrameLayout frame_monasteries;
    FrameLayout frame_springs;
    // Top menus found in the activity, not in this layout. Both are hidden here so neither the
    // category strip nor the catalogue tabs show over the overview screen.
    LinearLayout upper_menu_catalog;
    HorizontalScrollView upper_menu_places;

    public Fragment_Places() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_places, container, false);
        frame_museums = rootView.findViewById(R.id.frame_museums);
        frame_areas = rootView.findViewById(R.id.frame_areas);
        frame_churches = rootView.findViewById(R.id.frame_churches);
        frame_monasteries = rootView.findViewById(R.id.frame_monasteries);
        frame_springs = rootView.findViewById(R.id.frame_springs);
        // requireActivity throws if the fragment is not attached. These lookups also rely on the
        // activity layout holding both menus, because setVisibility is called on the results right
        // away.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        // Each lambda passes its own tile so open_place can pick the branch. For example, tapping
        // frame_churches reaches the third branch and opens Fragment_Churches.
        frame_museums.setOnClickListener(v -> open_place(frame_museums));
        frame_areas.setOnClickListener(v -> open_place(frame_areas));
        frame_churches.setOnClickListener(v -> open_place(frame_churches));
        frame_monasteries.setOnClickListener(v -> open_place(frame_monasteries));
        frame_springs.setOnClickListener(v -> open_place(frame_springs));

        return rootView;
    }

    // NOTE: обеспечивает навигацию по лейаутам категорий достопримечательностей
    void open_place(FrameLayout route) {
        // NOTE: в зависимости от маршрута открывает разделы по музеям/храмам/монастырям и т.п.
        if (route.equals(frame_museums)) {
            // Replaces whatever sits in R.id.frame with a fresh list fragment.
            // addToBackStack(null) lets back return to this overview, and setReorderingAllowed
            // lets the manager optimise this change together with other pending operations.
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Museums())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else if (route.equals(frame_areas)) {
            // FrameLayout inherits identity equals from Object, so each test is a reference check.
            // A view that is none of the five tiles matches no branch and opens nothing.
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Areas())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else if (route.equals(frame_churches)) {
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Churches())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else if (route.equals(frame_monasteries)) {
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Monasteries())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else if (route.equals(frame_springs)) {
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Springs())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
