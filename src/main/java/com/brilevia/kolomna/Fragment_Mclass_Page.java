/*
 * Shows the detail page for one master class, pulled from the shared singleton by the static id
 * Activity_Main.action_id_opened, so that id must be set before this fragment is created. All of
 * the work happens in onCreateView. It binds the views and fills optional labels and lists only
 * when their data exists. It also wires click handlers that open dialogs for the full description,
 * the photo, the routes and the locations. The location id, category and photo link captured while
 * binding are read later by those handlers, and a back callback is registered on the activity only
 * when Activity_Main.is_from_dialog is set.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for both the route adapter and the locations adapter; each callback
 * maps the clicked position back to this fragment's own list to choose the dialog to open.
 */
public class Fragment_Mclass_Page extends Fragment implements Adapter_Route_Card.ItemClickListener, Adapter_Locations.ItemClickListener {
    TextView
            title_main,
            title_second,
            thesis,
            description,
            details_duration,
            details_visiting,
            direction1,
            direction2,
            direction3,
            audience1,
            audience2,
            audience3,
            audience4,
            audience5,
            location_address,
            location_title;

    /**
     * title and text_share are built during binding and reused by the full-description and share
     * handlers; location_photo_link is what the photo dialog opens, and it stays null unless
     * exactly one location is shown.
     */
    String
            title,
            text_share,
            duration,
            location_photo_link,
            direction1_name,
            direction2_name,
            direction3_name,
            audience1_name,
            audience2_name,
            audience3_name,
            audience4_name,
            audience5_name;

    FrameLayout
            btn_open_description,
            btn_full_desc,
            btn_full_desc_container,
            frame_facts,
            frame_location,
            frame_locations,
            btn_object_details,
            frame_routes;

    ImageView
            btn_favorite,
            btn_share,
            btn_back,
            btn_open_desc_icon;

    ImageFilterView location_photo;
    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;
    RecyclerView recycler_routes, recycler_facts, recycler_skills, recycler_locations;
    Adapter_Route_Card adapter_routes;
    Adapter_Locations adapter_locations;
    Adapter_Skills adapter_skills;
    Adapter_Props adapter_facts;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    /**
     * True when the class has a non-zero full-description id; it decides whether expanding the
     * short description also reveals the button that opens Dialog_Full_Description.
     */
    boolean is_desc_full;
    /**
     * Set only in the single-location layout; otherwise both stay 0, and because 0 matches no case
     * in the details switch, btn_object_details then opens nothing.
     */
    int location_id, location_category;
    List<Model_Entity_Card> routes = new ArrayList<>();
    List<Model_Location> locations = new ArrayList<>();
    List<String> skills = new ArrayList<>();
    List<Model_Props> props_facts;
    Model_Mclass_Content mclass_content;
    /**
     * Stays null unless the page was reached from a dialog, which onDestroyView depends on.
     */
    OnBackPressedCallback callback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mclass_page, container, false);
        title_main = rootView.findViewById(R.id.title_main);
        title_second = rootView.findViewById(R.id.title_second);
        thesis = rootView.findViewById(R.id.thesis);
        description = rootView.findViewById(R.id.description);
        details_duration = rootView.findViewById(R.id.details_duration);
        btn_favorite = rootView.findViewById(R.id.btn_favorite);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_back = rootView.findViewById(R.id.btn_back);
        btn_open_description = rootView.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = rootView.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = rootView.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = rootView.findViewById(R.id.btn_full_desc_container);
        frame_facts = rootView.findViewById(R.id.frame_facts);
        recycler_facts = rootView.findViewById(R.id.recycler_facts);
        direction1 = rootView.findViewById(R.id.direction1);
        direction2 = rootView.findViewById(R.id.direction2);
        direction3 = rootView.findViewById(R.id.direction3);
        audience1 = rootView.findViewById(R.id.audience1);
        audience2 = rootView.findViewById(R.id.audience2);
        audience3 = rootView.findViewById(R.id.audience3);
        audience4 = rootView.findViewById(R.id.audience4);
        audience5 = rootView.findViewById(R.id.audience5);
        details_visiting = rootView.findViewById(R.id.details_visiting);
        frame_location = rootView.findViewById(R.id.frame_location);
        frame_locations = rootView.findViewById(R.id.frame_locations);
        location_address = rootView.findViewById(R.id.location_address);
        location_title = rootView.findViewById(R.id.location_title);
        location_photo = rootView.findViewById(R.id.location_photo);
        btn_object_details = rootView.findViewById(R.id.btn_object_details);
        recycler_routes = rootView.findViewById(R.id.recycler_routes);
        frame_routes = rootView.findViewById(R.id.frame_routes);
        recycler_skills = rootView.findViewById(R.id.recycler_skills);
        recycler_locations = rootView.findViewById(R.id.recycler_locations);
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);
        // These menus belong to the activity rather than this layout, so they are found through
        // requireActivity(); both are hidden while the detail page is shown.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);

        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        SingleTon singleton = SingleTon.getInstance();

        // The class is looked up by the static id that the list screen sets before navigating
        // here; the fragment reads no arguments bundle.
        Model_Mclass_Global mclass = singleton.getMclass(Activity_Main.action_id_opened);
        mclass_content = mclass.getMclass_content();
        props_facts = mclass.getProps_facts();
        routes = mclass.getRoutes();
        direction1_name = mclass_content.getDirection1();
        direction2_name = mclass_content.getDirection2();
        direction3_name = mclass_content.getDirection3();
        // Each of the three direction labels is made visible and filled only when its name is
        // non-null; a null name leaves that view as the layout declares it.
        if(direction1_name != null){
            direction1.setVisibility(View.VISIBLE);
            direction1.setText(direction1_name);
        }
        if(direction2_name != null){
            direction2.setVisibility(View.VISIBLE);
            direction2.setText(direction2_name);
        }
        if(direction3_name != null){
            direction3.setVisibility(View.VISIBLE);
            direction3.setText(direction3_name);
        }
        audience1_name = mclass.getAudience1();
        audience2_name = mclass.getAudience2();
        audience3_name = mclass.getAudience3();
        audience4_name = mclass.getAudience4();
        audience5_name = mclass.getAudience5();
        duration = mclass.getDuration();
        locations = mclass.getLocations();
        skills = mclass.getSkills();
        // The five audience labels follow the same rule: for example, if only audience1 and
        // audience2 are non-null, just those two become visible.
        if(audience1_name != null){
            audience1.setVisibility(View.VISIBLE);
            audience1.setText(audience1_name);
        }
        if(audience2_name != null){
            audience2.setVisibility(View.VISIBLE);
            audience2.setText(audience2_name);
        }
        if(audience3_name != null){
            audience3.setVisibility(View.VISIBLE);
            audience3.setText(audience3_name);
        }
        if(audience4_name != null){
            audience4.setVisibility(View.VISIBLE);
            audience4.setText(audience4_name);
        }
        if(audience5_name != null){
            audience5.setVisibility(View.VISIBLE);
            audience5.setText(audience5_name);
        }
        // The gallery adapter receives the class's photo list, and the TabLayoutMediator below
        // creates one tab per page and keeps the tabs in step with swipes; its empty configurer
        // gives the tabs no text.
        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), mclass.getPhotos());
        viewPager.setAdapter(viewPager2Adapter);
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
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {}).attach();
        // Only when the page came from a dialog does back open the master class list instead of
        // popping the stack; that replace is itself added to the back stack, so back from the list
        // returns here.
        if(Activity_Main.is_from_dialog){
            callback = new OnBackPressedCallback(true) { // enabled, so it overrides the system back behaviour
                @Override
                public void handleOnBackPressed() {
                    // Clearing the flag first means a later return to this page takes the normal
                    // branch and registers no new callback.
                    Activity_Main.is_from_dialog = false;
                    getParentFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.frame, new Fragment_Mclasses())
                            .setReorderingAllowed(true)
                            .addToBackStack(null)
                            .commit();
                }
            };
            // The activity is the lifecycle owner, so the callback outlives this view.
            // onDestroyView removes it so that back does not keep reopening the list after leaving.
            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }

        // props_facts must be non-null; the facts block and its vertical list appear only when
        // there is at least one fact.
        if(!props_facts.isEmpty()){
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(
                    getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }
        // The share text is the localized share prefix, a newline, then this class's share link.
        text_share = getString(R.string.Share_text) + "\n" + mclass_content.getShare_link();
        title = mclass_content.getTitle_main();
        title_main.setText(title);
        // Thesis and short description arrive as HTML; fromHtml followed by toString drops the
        // markup, and trim removes the whitespace that block tags such as paragraphs leave at the
        // ends.
        if(mclass_content.getThesis() != null){
            thesis.setVisibility(View.VISIBLE);
            thesis.setText(Html.fromHtml(mclass_content.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if(mclass_content.getTitle_second() != null){
            title_second.setVisibility(View.VISIBLE);
            title_second.setText(mclass_content.getTitle_second());
        }

        if(mclass_content.getDesc_short() != null){
            description.setText(Html.fromHtml(mclass_content.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        // A desc_full_id of 0 means there is no full description, so expanding the text never
        // shows the full-description button.
        is_desc_full = mclass_content.getDesc_full_id() != 0;
        details_duration.setText(duration);
        Picasso.get().load(location_photo_link).into(location_photo);
        // Routes are listed horizontally and only when present; clicks come back through
        // onItemClickRoute.
        if(!routes.isEmpty()) {
            frame_routes.setVisibility(View.VISIBLE);
            recycler_routes.setLayoutManager(new LinearLayoutManager(
                    getContext(), RecyclerView.HORIZONTAL, false));
            adapter_routes = new Adapter_Route_Card(getContext(), routes);
            adapter_routes.setClickListener(this);
            recycler_routes.setAdapter(adapter_routes);
        }
        // The toggle keys on the current line cap: exactly 10 expands to 200 lines, flips the
        // arrow up and shows the full-description button if is_desc_full; any other cap collapses
        // back to 10 and hides that button, so a cap that starts at another value collapses on the
        // first tap.
        btn_open_description.setOnClickListener(v ->
        {
            if(description.getMaxLines() == 10)
            {
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if(is_desc_full){
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                description.setMaxLines(10);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });
        // The dialog gets the page title and the same static class id, and is shown on the parent
        // fragment manager under the tag "dialog".
        btn_full_desc.setOnClickListener(v -> {
            Dialog_Full_Description dialog_full_description =
                    new Dialog_Full_Description(title,Activity_Main.action_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });
        details_visiting.setText(mclass_content.getVisiting());
        // Skills are bound unconditionally, even when the list is empty.
        recycler_skills.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_skills = new Adapter_Skills(getContext(), skills);
        recycler_skills.setAdapter(adapter_skills);
        // A null list shows neither location block. Exactly one location uses the single card and
        // records its photo link, object id and category for the photo and details buttons. Any
        // other size, including zero, shows the horizontal list, whose clicks go to
        // onItemClickLocation.
        if(locations != null){
            if(locations.size() == 1){
                frame_location.setVisibility(View.VISIBLE);
                location_photo_link = locations.get(0).getPhoto();
                Picasso.get().load(location_photo_link).into(location_photo);
                location_id = locations.get(0).getObject_id();
                location_category = locations.get(0).getCategory_id();
                location_address.setText(locations.get(0).getAddress_small());
                location_title.setText(locations.get(0).getTitle());
            } else{
                frame_locations.setVisibility(View.VISIBLE);
                recycler_locations.setLayoutManager(new LinearLayoutManager(
                        getContext(), RecyclerView.HORIZONTAL, false));
                adapter_locations = new Adapter_Locations(getContext(), locations);
                adapter_locations.setClickListener(this);
                recycler_locations.setAdapter(adapter_locations);
            }
        }
        btn_favorite.setOnClickListener(v -> {

        });
        // The button is disabled for 500 ms through a main-looper Handler so a quick double tap
        // cannot open two choosers; the chooser wraps a plain-text ACTION_SEND that carries
        // text_share.
        btn_share.setOnClickListener(v -> {
            btn_share.setEnabled(false);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> btn_share.setEnabled(true), 500);
            Intent smsIntent = new Intent(Intent.ACTION_SEND);
            smsIntent.setType("text/plain");
            smsIntent.putExtra(Intent.EXTRA_TEXT, text_share);
            try {
                startActivity(Intent.createChooser(smsIntent, getString(R.string.Share_mclass_via)));
            } catch (ActivityNotFoundException ex) {

                // When no app can handle the share, a short snackbar with black background and
                // white text reports it, but only while the fragment is still attached to an
                // activity.
                if (getActivity() != null) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black))
                            .setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                            .show();
                }
            }
        });
        // Going through the dispatcher makes this button behave like system back, including the
        // dialog callback registered above when it is active.
        btn_back.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // Opens the photo dialog with location_photo_link, which is assigned only in the
        // single-location layout.
        location_photo.setOnClickListener(v -> {
            Dialog_Photo dialog_photo = new Dialog_Photo(location_photo_link);
            dialog_photo.show(getParentFragmentManager(), "dialog");
        });
        // The category picks the dialog: 1 opens Dialog_Museum, 2 or 3 Dialog_Church, 4 or 5
        // Dialog_Area, each given location_id; any other value, including the default 0, does
        // nothing.
        btn_object_details.setOnClickListener(v -> {
            switch (location_category){
                case 1:
                    Dialog_Museum dialog_museum = new Dialog_Museum(location_id);
                    dialog_museum.show(getParentFragmentManager(), "dialog");
                    break;
                case 2:
                case 3:
                    Dialog_Church dialog_church = new Dialog_Church(location_id);
                    dialog_church.show(getParentFragmentManager(), "dialog");
                    break;
                case 4:
                case 5:
                    Dialog_Area dialog_area = new Dialog_Area(location_id);
                    dialog_area.show(getParentFragmentManager(), "dialog");
                    break;
            }
        });
        return rootView;
    }
    @Override
    public void onItemClickRoute(View view, int position) {
        // position indexes routes, the list handed to the adapter, so the route's entity id picks
        // what Dialog_Route shows.
        Dialog_Route dialog_route = new Dialog_Route(routes.get(position).getEntity_id());
        dialog_route.show(getParentFragmentManager(), "dialog");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // callback exists only when the page was opened from a dialog; otherwise it is null, and
        // the NullPointerException from isEnabled is caught and ignored.
        try {
            if (callback.isEnabled()) {
                callback.remove();
            }
        } catch (NullPointerException ex) {}
    }
    @Override
    public void onItemClickLocation(View view, int position) {
        // Uses the same category mapping as the details button on the clicked item: for example, a
        // location with category 3 opens Dialog_Church with that location's object id.
        switch (locations.get(position).getCategory_id()){
            case 1:
                Dialog_Museum dialog_museum = new Dialog_Museum(locations.get(position).getObject_id());
                dialog_museum.show(getParentFragmentManager(), "dialog");
                break;
            case 2:
            case 3:
                Dialog_Church dialog_church = new Dialog_Church(locations.get(position).getObject_id());
                dialog_church.show(getParentFragmentManager(), "dialog");
                break;
            case 4:
            case 5:
                Dialog_Area dialog_area = new Dialog_Area(locations.get(position).getObject_id());
                dialog_area.show(getParentFragmentManager(), "dialog");
                break;
        }
    }
}
