/*
 * Builds the detail screen for the place whose id is in Activity_Main.object_id_opened, so that id
 * must be set before this fragment's view is created, as Fragment_Areas.onItemClick does.
 * onCreateView reads the object from SingleTon and fills the header, the photo pager, the short
 * description and up to five list sections, each shown only when its list is non-empty. Excursion
 * and route cards call back into this fragment, which opens a dialog for the tapped entity.
 * Category 5 selects area wording and Fragment_Areas as the back target, and any other category
 * selects spring wording and Fragment_Springs. When Activity_Main.is_from_dialog is set, a back
 * callback registered here replaces the screen with that list, and onDestroyView removes it.
 */
package com.brilevia.kolomna;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class Fragment_Area_Page extends Fragment implements Adapter_Route_Card.ItemClickListener, Adapter_Excursion_Card.ItemClickListener {

    Adapter_Route_Card adapter_routes;
    Adapter_Excursion_Card adapter_excursions;
    /**
     * These adapters and the two card adapters above stay null when their list is empty, because
     * they are created only inside the non-empty branches of onCreateView.
     */
    Adapter_Props adapter_features, adapter_facts, adapter_shops;


    TextView title_main, address_shot, title_second, thesis, description;
    RecyclerView recycler_features, recycler_facts, recycler_shops, recycler_excursions, recycler_routes;
    ImageView btn_favorite, btn_share, btn_back, btn_open_desc_icon;
    FrameLayout btn_open_description, btn_full_desc, btn_full_desc_container, frame_features, frame_facts, frame_shops, frame_excursions, frame_routes;
    TextView intro_routes, intro_excursions;
    /**
     * title is reused as the heading of the full-description dialog; share_comment is the chooser
     * title and depends on the category.
     */
    String title, share_comment;

    /**
     * 5 selects the area strings and back target; every other value selects the spring ones.
     */
    int object_category;

    TextView history_of_place, place;
    TabLayout tabLayout;
    ViewPager2 viewPager;

    /**
     * True when the object has a non-zero full-description id; it decides whether expanding the
     * short text also shows the full-description button.
     */
    boolean is_desc_full = false;
    String text_share;

    List<Model_Props> props_features, props_facts, props_shops;
    List<Model_Entity_Card> excursions, routes;

    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;

    /**
     * Stays null unless the page was opened from a dialog, which onDestroyView relies on.
     */
    OnBackPressedCallback callback;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(R.layout.fragment_area_page, container, false);
        title_main = rootView.findViewById(R.id.title_main);
        address_shot = rootView.findViewById(R.id.address_shot);
        title_second = rootView.findViewById(R.id.title_second);
        thesis = rootView.findViewById(R.id.thesis);
        description = rootView.findViewById(R.id.description);
        recycler_features = rootView.findViewById(R.id.recycler_features);
        recycler_facts = rootView.findViewById(R.id.recycler_facts);
        recycler_shops = rootView.findViewById(R.id.recycler_shops);
        recycler_excursions = rootView.findViewById(R.id.recycler_excursions);
        recycler_routes = rootView.findViewById(R.id.recycler_routes);
        btn_favorite = rootView.findViewById(R.id.btn_favorite);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_back = rootView.findViewById(R.id.btn_back);
        btn_open_description = rootView.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = rootView.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = rootView.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = rootView.findViewById(R.id.btn_full_desc_container);
        frame_features = rootView.findViewById(R.id.frame_features);
        frame_facts = rootView.findViewById(R.id.frame_facts);
        frame_excursions = rootView.findViewById(R.id.frame_excursions);
        frame_routes = rootView.findViewById(R.id.frame_routes);
        frame_shops = rootView.findViewById(R.id.frame_shops);
        intro_routes = rootView.findViewById(R.id.intro_routes);
        intro_excursions = rootView.findViewById(R.id.intro_excursions);

        history_of_place = rootView.findViewById(R.id.history_of_place);
        place = rootView.findViewById(R.id.place);
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);

        // The upper menus belong to the activity layout, so they are looked up through the
        // activity; both are hidden here, and Fragment_Areas shows the places menu again when it
        // builds its view.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        SingleTon singleTon = SingleTon.getInstance();
        // Reads the object for the globally stored id, so navigation code must set
        // object_id_opened before this fragment is shown.
        Model_Object_Global object = singleTon.getArea(Activity_Main.object_id_opened);
        props_features = object.getProps_features();
        props_facts = object.getProps_facts();
        props_shops = object.getProps_shops();
        excursions = object.getExcursions();
        routes = object.getRoutes();

        Adapter_ViewPager adapter = new Adapter_ViewPager(getContext(),object.getPhotos());
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // With an empty configure step, the mediator adds one unlabelled tab per photo page and
        // keeps the selected tab in step with swipes.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {

                }
        ).attach();

        this.title = object.getTitle_main();
        title_main.setText(title);
        address_shot.setText(object.getAddress().getSmall());
        title_second.setText(object.getTitle_second());
        // fromHtml drops the markup, toString discards the spans and trim removes the trailing
        // line breaks that block tags leave; a null value leaves the view's text as the layout
        // sets it.
        if (object.getThesis() != null) thesis.setText(Html.fromHtml(object.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        if (object.getDesc_short() != null) description.setText(Html.fromHtml(object.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());

        is_desc_full = object.getDesc_full_id() != 0;

        // The shared text is the localized prompt, a newline, then the object's share link.
        text_share = getString(R.string.Share_text) + "\n" + object.getShare_link();

        Fragment frag;

        object_category = object.getCategory_id();
        // The category picks the wording and also the list fragment that the from-dialog back
        // handler opens.
        if (object_category == 5) {
            history_of_place.setText(getString(R.string.History_of_area));
            share_comment = getString(R.string.Share_area_via);
            place.setText(getString(R.string.Area));
            frag = new Fragment_Areas();
        }
        else {
            history_of_place.setText(getString(R.string.History_of_spring));
            share_comment = getString(R.string.Share_spring_via);
            place.setText(getString(R.string.Spring));
            frag = new Fragment_Springs();
        }

        if (Activity_Main.is_from_dialog) {
            // Opened from a dialog: back goes to the category list instead of popping the stack
            callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Cleared first, so the list opened next and any page opened from it treat
                    // back as a normal stack pop.
                    Activity_Main.is_from_dialog = false;
                    // The list is added to the back stack, so one back press from the list returns
                    // here; the flag is now false, so a second press pops normally instead of
                    // opening the list again.
                    getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.frame, frag)
                            .setReorderingAllowed(true)
                            .addToBackStack(null)
                            .commit();
                }
            };
            // Registered against the activity, so it outlives this view and would keep catching
            // back presses; onDestroyView removes it.
            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }

        // A frame is made visible only here, so an empty list leaves its section as the layout
        // defines it.
        if (!props_features.isEmpty()) {
            frame_features.setVisibility(View.VISIBLE);
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features = new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        if (!props_facts.isEmpty()) {
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        if (!props_shops.isEmpty()) {
            frame_shops.setVisibility(View.VISIBLE);
            recycler_shops.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_shops = new Adapter_Props(getContext(), props_shops);
            recycler_shops.setAdapter(adapter_shops);
        }

        if (!excursions.isEmpty()) {
            frame_excursions.setVisibility(View.VISIBLE);
            // One item takes the singular intro and more take the plural, in area or spring
            // wording; for example 3 excursions in category 5 give Intro_area_programms.
            if (excursions.size() == 1) {
                if (object_category == 5) intro_excursions.setText(R.string.Intro_area_programm);
                else intro_excursions.setText(R.string.Intro_spring_programm);
            }
            else {
                if (object_category == 5) intro_excursions.setText(R.string.Intro_area_programms);
                else intro_excursions.setText(R.string.Intro_spring_programms);
            }
            recycler_excursions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_excursions = new Adapter_Excursion_Card(getContext(), excursions);
            // Taps on excursion cards arrive in onItemClickProgramm with the index into
            // excursions.
            adapter_excursions.setClickListener(this);
            recycler_excursions.setAdapter(adapter_excursions);
        }

        if (!routes.isEmpty()) {
            frame_routes.setVisibility(View.VISIBLE);
            if (routes.size() == 1) {
                if (object_category == 5) intro_routes.setText(R.string.Intro_area_route);
                else intro_routes.setText(R.string.Intro_spring_route);
            }
            else {
                if (object_category == 5) intro_routes.setText(R.string.Intro_area_routes);
                else intro_routes.setText(R.string.Intro_spring_routes);
            }
            recycler_routes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_routes = new Adapter_Route_Card(getContext(), routes);
            // Taps on route cards arrive in onItemClickRoute with the index into routes.
            adapter_routes.setClickListener(this);
            recycler_routes.setAdapter(adapter_routes);
        }

        btn_open_description.setOnClickListener(v -> {
            // A max of 3 lines marks the collapsed state and 100 the expanded one; expanding shows
            // the full-description button only when is_desc_full is true, and collapsing always
            // hides it.
            if (description.getMaxLines() == 3) {
                description.setMaxLines(100);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if (is_desc_full) btn_full_desc_container.setVisibility(View.VISIBLE);
            }
            else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v -> {
            // Shows the dialog for the same object id that this page was built from.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, Activity_Main.object_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_favorite.setOnClickListener(v -> {

        });

        btn_share.setOnClickListener(v -> {
            // The button is disabled for 500 ms so quick repeated taps cannot open several
            // choosers.
            btn_share.setEnabled(false);
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                btn_share.setEnabled(true);
            }, 500);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text_share);

            try {
                startActivity(
                        Intent.createChooser(intent, share_comment)
                );
            } catch (ActivityNotFoundException e) {
                // If no app can take the text, a short black snackbar reports it; the activity
                // check skips this when the fragment is no longer attached.
                if (getActivity() != null) {
                    Snackbar snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.black)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white)).show();
                }
            }

        });

        // Goes through the dispatcher, so when the from-dialog callback is registered, this button
        // opens the list fragment the same way a system back press does.
        btn_back.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return rootView;
    }

    @Override
    public void onItemClickRoute(View view, int position) {
        // position indexes routes, the same list handed to the route adapter.
        Dialog_Route dialog_route = new Dialog_Route(routes.get(position).getEntity_id());
        dialog_route.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickProgramm(View view, int position) {
        Dialog_Excursion dialog_program = new Dialog_Excursion(excursions.get(position).getEntity_id());
        dialog_program.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        try {
            // callback is null when the page was not opened from a dialog, and the catch covers
            // that case; otherwise the activity-bound callback is removed here so it stops
            // catching back presses after this view is gone.
            if (callback.isEnabled()) callback.remove();
        }
        catch (NullPointerException ignored) {
            
        }

    }
}
