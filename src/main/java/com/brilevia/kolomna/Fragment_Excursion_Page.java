/*
 * Builds the detail screen for one excursion from an object that SingleTon returns for the static
 * id Activity_Main.action_id_opened, so that id must be set before this fragment is created
 * (Fragment_Excursions.onItemClick sets it). onCreateView binds the views, hides the activity's
 * upper menus and fills the optional labels only for non-null values. It also sets up the photo
 * pager, the facts list and the horizontal route list, and wires buttons that open dialogs, share
 * a link or go back. When Activity_Main.is_from_dialog is true, a back-press callback is
 * registered on the activity to return to the excursion catalog, and onDestroyView removes it
 * again. Route card taps come back through onItemClickRoute.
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

public class Fragment_Excursion_Page extends Fragment implements Adapter_Route_Card.ItemClickListener{

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why data comes from SingleTon and static fields rather than constructor arguments.
     */
    public Fragment_Excursion_Page(){}

    TabLayout tabLayout;
    ViewPager2 viewPager;

    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;

    /**
     * Both stay 0 when the excursion has no location; category 0 matches no case in the
     * object-details switch, so that button then does nothing.
     */
    int location_id = 0, location_category = 0;

    String title = null, duration = null, location_photo_link = null, text_share = null,
    direction1_name = null, direction2_name = null, direction3_name = null,
    audience1_name = null, audience2_name = null, audience3_name = null, audience4_name = null, audience5_name = null;

    /**
     * True when the content carries a non-zero full-description id; it decides whether expanding
     * the short description also reveals the full-description button.
     */
    boolean is_desc_full = false;

    /**
     * Replaced in onCreateView by the excursion's own route list; onItemClickRoute indexes it with
     * the adapter position, so it must be the same list handed to adapter_routes.
     */
    List<Model_Entity_Card> routes = new ArrayList<>();
    List<Model_Props> props_facts;

    /**
     * Stays null unless the page was opened with Activity_Main.is_from_dialog set; onDestroyView
     * copes with the null case.
     */
    OnBackPressedCallback callback;

    TextView title_main, title_second, thesis, address_shot, description, audience1, audience2, audience3, audience4, audience5,
            details_duration, details_visiting, direction1, direction2, direction3, location_address, location_title;
    ImageView btn_favorite, btn_share, btn_back, btn_open_desc_icon;
    FrameLayout frame_routes, btn_full_desc, btn_full_desc_container, btn_object_details, frame_facts, btn_open_description;
    ImageFilterView location_photo;
    RecyclerView recycler_facts, recycler_routes;

    Adapter_Route_Card adapter_routes;
    Adapter_Props adapter_facts;

    Model_Excursion_Content excursion_content;
    Model_Location location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_excursion_page, container, false);

        title_main = rootView.findViewById(R.id.title_main);
        title_second = rootView.findViewById(R.id.title_second);
        thesis = rootView.findViewById(R.id.thesis);
        address_shot = rootView.findViewById(R.id.address_shot);
        description = rootView.findViewById(R.id.description);

        details_duration = rootView.findViewById(R.id.details_duration);
        details_visiting = rootView.findViewById(R.id.details_visiting);

        btn_favorite = rootView.findViewById(R.id.btn_favorite);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_back = rootView.findViewById(R.id.btn_back);

        btn_open_description = rootView.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = rootView.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = rootView.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = rootView.findViewById(R.id.btn_full_desc_container);

        direction1 = rootView.findViewById(R.id.direction1);
        direction2 = rootView.findViewById(R.id.direction2);
        direction3 = rootView.findViewById(R.id.direction3);

        audience1 = rootView.findViewById(R.id.audience1);
        audience2 = rootView.findViewById(R.id.audience2);
        audience3 = rootView.findViewById(R.id.audience3);
        audience4 = rootView.findViewById(R.id.audience4);
        audience5 = rootView.findViewById(R.id.audience5);

        recycler_routes = rootView.findViewById(R.id.recycler_routes);
        frame_routes = rootView.findViewById(R.id.frame_routes);

        location_address = rootView.findViewById(R.id.location_address);
        location_title = rootView.findViewById(R.id.location_title);
        location_photo = rootView.findViewById(R.id.location_photo);
        btn_object_details = rootView.findViewById(R.id.btn_object_details);

        frame_facts = rootView.findViewById(R.id.frame_facts);
        recycler_facts = rootView.findViewById(R.id.recycler_facts);

        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);

        // The two upper menus belong to the activity layout, not this fragment's view, so they are
        // looked up through the activity; Fragment_Excursions makes the catalog menu visible
        // again.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);

        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        // Получаем заполненный объект
        SingleTon singleton = SingleTon.getInstance();
        // The id is read from a static field instead of fragment arguments, so whatever set it
        // last decides which excursion is shown.
        Model_Excursion_Global excursion = singleton.getExcursion(Activity_Main.action_id_opened);

        excursion_content = excursion.getExcursion_content();
        props_facts = excursion.getProps_facts();
        routes = excursion.getRoutes();

        direction1_name = excursion_content.getDirection1();
        direction2_name = excursion_content.getDirection2();
        direction3_name = excursion_content.getDirection3();

        // A direction label is made visible and filled only when its name is non-null; a null name
        // leaves the view as the layout defines it.
        if (direction1_name != null) {
            direction1.setVisibility(View.VISIBLE);
            direction1.setText(direction1_name);
        }
        if (direction2_name != null) {
            direction2.setVisibility(View.VISIBLE);
            direction2.setText(direction2_name);
        }
        if (direction3_name != null) {
            direction3.setVisibility(View.VISIBLE);
            direction3.setText(direction3_name);
        }

        audience1_name = excursion.getAudience1();
        audience2_name = excursion.getAudience2();
        audience3_name = excursion.getAudience3();
        audience4_name = excursion.getAudience4();
        audience5_name = excursion.getAudience5();
        duration = excursion.getDuration();

        // Same rule as the directions: each of the five audience labels appears only for a
        // non-null value.
        if (audience1_name != null) {
            audience1.setVisibility(View.VISIBLE);
            audience1.setText(audience1_name);
        }
        if (audience2_name != null) {
            audience2.setVisibility(View.VISIBLE);
            audience2.setText(audience2_name);
        }
        if (audience3_name != null) {
            audience3.setVisibility(View.VISIBLE);
            audience3.setText(audience3_name);
        }
        if (audience4_name != null) {
            audience4.setVisibility(View.VISIBLE);
            audience4.setText(audience4_name);
        }
        if (audience5_name != null) {
            audience5.setVisibility(View.VISIBLE);
            audience5.setText(audience5_name);
        }

        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), excursion.getPhotos());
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

        // An empty tab configurator gives one tab per pager page with no text, so the tab strip
        // works only as a page indicator for the photos.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {}
        ).attach();

        // Set by whoever opened this page; when true, back must lead to the catalog instead of
        // popping to the previous screen.
        if (Activity_Main.is_from_dialog) {
            // Переопределяем действие onBackPressed для кнопки назад, чтобы она всегда перемещала в каталог
            callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    // Cleared before navigating so that this page, if reopened later from the
                    // catalog, does not register the override again.
                    Activity_Main.is_from_dialog = false;

                    // Replaces the main frame with a new catalog and adds it to the back stack;
                    // the callback stays registered until this page's view is destroyed by that
                    // replace and onDestroyView removes it.
                    getParentFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.frame, new Fragment_Excursions())
                            .setReorderingAllowed(true)
                            .addToBackStack(null)
                            .commit();

                }
            };
            // The callback is tied to the activity's lifecycle, not this fragment's, so it would
            // keep catching back presses after this page is gone. onDestroyView removes it.
            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }

        // The facts block is shown and its adapter created only when there is at least one fact.
        if (!props_facts.isEmpty()) {
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        // логика сведений об объекте-местоположении(локации)
        location = excursion.getLocation();

        // Without a location the address and title views keep their layout text, the photo link
        // stays null and location_category stays 0.
        if (location != null) {
            location_photo_link = location.getPhoto();
            location_id = location.getObject_id();
            location_category = location.getCategory_id();
            address_shot.setText(location.getAddress_small());
            location_address.setText(location.getAddress_small());
            location_title.setText(location.getTitle());
        }

        // текст поделиться
        text_share = getString(R.string.Share_text) + "\n" + excursion_content.getShare_link();

        // заголовок
        title = excursion_content.getTitle_main();
        title_main.setText(title);

        // Converting through Html.fromHtml and toString drops the markup and keeps plain text;
        // trim strips the leading and trailing line breaks that block tags turn into.
        if (excursion_content.getThesis() != null) {
            thesis.setVisibility(View.VISIBLE);
            thesis.setText(Html
                    .fromHtml(excursion_content.getThesis(), Html.FROM_HTML_MODE_COMPACT)
                    .toString().trim());
        }

        if (excursion_content.getTitle_second() != null) {
            title_second.setVisibility(View.VISIBLE);
            title_second.setText(excursion_content.getTitle_second());
        }

        if (excursion_content.getDesc_short() != null) {
            description.setText(Html
                    .fromHtml(excursion_content.getDesc_short(), Html.FROM_HTML_MODE_COMPACT)
                    .toString().trim());
        }

        // For example a full-description id of 0 gives false, any other id gives true.
        is_desc_full = excursion_content.getDesc_full_id() != 0;

        details_duration.setText(duration);
        details_visiting.setText(excursion_content.getVisiting());

        // Picasso loads the location photo asynchronously into the view.
        Picasso.get().load(location_photo_link).into(location_photo);

        if (!routes.isEmpty()) {
            frame_routes.setVisibility(View.VISIBLE);
            // Routes scroll horizontally; this fragment is the click listener, so taps arrive in
            // onItemClickRoute.
            recycler_routes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_routes = new Adapter_Route_Card(getContext(), routes);
            adapter_routes.setClickListener(this);
            recycler_routes.setAdapter(adapter_routes);
        }

        btn_open_description.setOnClickListener(v -> {
            // The current max-lines value is the only expand state: 10 means collapsed. A first
            // tap sets 200 and the up icon, and shows the full-description button only if
            // is_desc_full; any value other than 10 counts as expanded, so the next tap returns to
            // 10 and hides that button.
            if (description.getMaxLines() == 10) {
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if (is_desc_full) {
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            }
            else {
                description.setMaxLines(10);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v -> {
            // The dialog gets the title and the same static excursion id this page was built from.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, Activity_Main.action_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_favorite.setOnClickListener(v -> {

        });

        btn_share.setOnClickListener(v -> {

            // The button is disabled for 500 ms, re-enabled on the main looper, so quick repeated
            // taps do not open several share choosers.
            btn_share.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> btn_share.setEnabled(true), 500);

            Intent smsIntent = new Intent(Intent.ACTION_SEND);
            smsIntent.setType("text/plain");
            smsIntent.putExtra(Intent.EXTRA_TEXT, text_share);

            try {
                // A chooser lets the user pick any app that accepts plain text; when none can be
                // started, the catch shows a short snackbar instead.
                startActivity(Intent.createChooser(smsIntent, getString(R.string.Share_excursion_via)));
            } catch (ActivityNotFoundException e1) {
                // getActivity can be null if the fragment is already detached, in which case no
                // snackbar is shown.
                if (getActivity() != null) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.no_suitable_apps),
                            Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black))
                            .setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                            .show();
                }
            }
        });

        btn_back.setOnClickListener(v -> {

            // Going through the dispatcher means the catalog override registered above, when
            // present, also handles this on-screen back button.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        });

        location_photo.setOnClickListener(v -> {

            // Opens a dialog with the same photo link that was loaded into the small view, which
            // is null when there is no location.
            Dialog_Photo dialog_photo = new Dialog_Photo(location_photo_link);
            dialog_photo.show(getParentFragmentManager(), "dialog");

        });

        btn_object_details.setOnClickListener(v -> {
            // The location category picks the dialog: 1 opens Dialog_Museum, 2 and 3 open
            // Dialog_Church, 4 and 5 open Dialog_Area, and any other value, including the default
            // 0, does nothing.
            switch (location_category) {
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
        // position is the adapter position in routes; the route's entity id is what the route
        // dialog receives.
        Dialog_Route dialog_route = new Dialog_Route(routes.get(position).getEntity_id());
        dialog_route.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {
        // Removes the back callback so that it stops intercepting back presses once this page
        // leaves the screen.
        super.onDestroyView();
        // callback is null when the page was not opened from a dialog, so the NullPointerException
        // from isEnabled is caught and ignored; otherwise the enabled callback is removed from the
        // activity dispatcher.
        try {
            if (callback.isEnabled()) {
                callback.remove();
            }
        } catch (NullPointerException ignored) {
            // callback is only created when the page was opened from a dialog
        }
    }
}
