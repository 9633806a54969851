/*
 * Builds the detail page for one church or monastery. It looks up the record named by
 * Activity_Main.object_id_opened in the SingleTon store, fills text views, a photo pager with tabs
 * and several lists, and shows only the sections whose data is present. All state lives in fields
 * set in onCreateView, and the click lambdas and the three card-click callbacks read those fields
 * later. Contact taps, card taps and the description and schedule buttons open dialog fragments
 * through the parent fragment manager; the address replaces the frame with a map. A back callback
 * registered in onCreateView is removed in onDestroyView.
 */
package com.brilevia.kolomna;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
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
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Acts as click listener for the route, excursion and master-class card adapters; each callback
 * turns an adapter position into an entity id taken from the matching list field.
 */
public class Fragment_Church_Page extends Fragment implements Adapter_Route_Card.ItemClickListener, Adapter_Excursion_Card.ItemClickListener, Adapter_MClass_Card.ItemClickListener {

    /**
     * These three lists come from the church record and are the same lists handed to the card
     * adapters, so a click position indexes into them directly.
     */
    List<Model_Entity_Card> excursions;
    List<Model_Entity_Card> master_classes;
    List<Model_Entity_Card> routes;

    Adapter_Props adapter_features;
    Adapter_Props adapter_facts;
    Adapter_Props adapter_shops;
    Adapter_Excursion_Card adapter_excursions;
    Adapter_MClass_Card adapter_mclasses;
    Adapter_Route_Card adapter_routes;
    Adapter_Shrines adapter_shrines;

    TextView title_main;
    TextView address_shot;
    TextView title_second;
    TextView thesis;
    TextView description;
    TextView contacts_address;
    TextView contacts_phone1;
    TextView contacts_phone1_comment;
    TextView contacts_phone2;
    TextView contacts_phone2_comment;
    TextView contacts_site1;
    TextView contacts_site2;
    TextView contacts_telegram;
    TextView contacts_vk;
    TextView contacts_email;
    TextView contacts_schedule;
    TextView contacts_info;
    TextView prayer_text;

    ImageView btn_open_desc_icon;
    ImageView btn_open_shrines_icon;
    FrameLayout btn_open_shrines;
    FrameLayout btn_open_description;
    FrameLayout btn_full_desc;
    FrameLayout btn_full_desc_container;
    FrameLayout btn_shrines_expand;
    FrameLayout btn_object_details;
    FrameLayout btn_object_details_container;
    FrameLayout frame_features;
    FrameLayout frame_facts;
    FrameLayout frame_excursions;
    FrameLayout frame_master_classes;
    FrameLayout frame_routes;
    FrameLayout frame_shops;
    FrameLayout frame_prayer;

    ImageView btn_back;
    ImageView btn_share;
    ImageView btn_favorite;

    OnBackPressedCallback callback;

    ConstraintLayout container_shrines;

    RecyclerView recycler_features;
    RecyclerView recycler_facts;
    RecyclerView recycler_shops;
    RecyclerView recycler_excursions;
    RecyclerView recycler_mclasses;
    RecyclerView recycler_routes;
    RecyclerView recycler_shrines;

    TextView history_of_place;
    TextView place;
    TextView intro_routes;
    TextView intro_mclasses;
    TextView intro_excursions;

    Model_Phones phone1;
    Model_Phones phone2;
    Model_Sites site1;
    Model_Sites site2;
    Model_Sites telegram;
    Model_Sites vk;

    List<Model_Props> props_features;
    List<Model_Props> props_facts;
    List<Model_Props> props_shops;

    ViewPager2 viewPager;
    TabLayout tabLayout;
    /**
     * Number of shrine rows shown when collapsed: the whole list if it has fewer than 3 entries,
     * otherwise 2.
     */
    int shrines_count_short;
    /**
     * Set only when there are at least 3 shrines, the case in which the expand button is shown;
     * otherwise it keeps its default of 0.
     */
    int shrines_count_full;
    /**
     * True while the shrine list is expanded; each tap on btn_open_shrines flips it and swaps the
     * adapter.
     */
    boolean flag_shrines = false;
    /**
     * True when the record has a full-description id other than 0; it decides whether expanding
     * the short description also reveals the full-description button.
     */
    boolean is_desc_full = false;

    List<String> shrines;

    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;

    /**
     * Share text and chooser title are built once in onCreateView from the record and the
     * category, then reused on each share tap.
     */
    String text_share;
    String title;
    String share_comment;
    /**
     * Category id of the record; 2 selects church wording and the churches list, and every other
     * value selects monastery wording and the monasteries list.
     */
    int object_category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_church_page, container, false);

        title_main = rootView.findViewById(R.id.title_main);
        address_shot = rootView.findViewById(R.id.address_shot);
        title_second = rootView.findViewById(R.id.title_second);
        thesis = rootView.findViewById(R.id.thesis);
        description = rootView.findViewById(R.id.description);

        contacts_address = rootView.findViewById(R.id.contacts_address);
        contacts_phone1 = rootView.findViewById(R.id.contacts_phone1);
        contacts_phone2 = rootView.findViewById(R.id.contacts_phone2);
        contacts_site1 = rootView.findViewById(R.id.contacts_site1);
        contacts_site2 = rootView.findViewById(R.id.contacts_site2);
        contacts_email = rootView.findViewById(R.id.contacts_email);
        contacts_telegram = rootView.findViewById(R.id.contacts_telegram);
        contacts_vk = rootView.findViewById(R.id.contacts_vk);

        contacts_schedule = rootView.findViewById(R.id.contacts_schedule);
        contacts_info = rootView.findViewById(R.id.contacts_info);

        prayer_text = rootView.findViewById(R.id.prayer_text);

        btn_shrines_expand = rootView.findViewById(R.id.btn_shrines_expand);

        recycler_features = rootView.findViewById(R.id.recycler_features);
        recycler_facts = rootView.findViewById(R.id.recycler_facts);
        recycler_shops = rootView.findViewById(R.id.recycler_shops);
        recycler_excursions = rootView.findViewById(R.id.recycler_excursions);
        recycler_mclasses = rootView.findViewById(R.id.recycler_mclasses);
        recycler_routes = rootView.findViewById(R.id.recycler_routes);
        recycler_shrines = rootView.findViewById(R.id.recycler_shrines);

        btn_favorite = rootView.findViewById(R.id.btn_favorite);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_back = rootView.findViewById(R.id.btn_back);
        btn_open_description = rootView.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = rootView.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = rootView.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = rootView.findViewById(R.id.btn_full_desc_container);

        btn_open_shrines_icon = rootView.findViewById(R.id.btn_open_shrines_icon);
        btn_object_details = rootView.findViewById(R.id.btn_object_details);

        contacts_phone1_comment = rootView.findViewById(R.id.contacts_phone1_comment);
        contacts_phone2_comment = rootView.findViewById(R.id.contacts_phone2_comment);

        frame_features = rootView.findViewById(R.id.frame_features);
        frame_facts = rootView.findViewById(R.id.frame_facts);
        frame_excursions = rootView.findViewById(R.id.frame_excursions);
        frame_master_classes = rootView.findViewById(R.id.frame_master_classes);
        frame_routes = rootView.findViewById(R.id.frame_routes);
        frame_shops = rootView.findViewById(R.id.frame_shops);
        frame_prayer = rootView.findViewById(R.id.frame_prayer);
        btn_object_details_container = rootView.findViewById(R.id.btn_object_details_container);
        btn_open_shrines = rootView.findViewById(R.id.btn_open_shrines);
        container_shrines = rootView.findViewById(R.id.container_shrines);

        history_of_place = rootView.findViewById(R.id.history_of_place);
        place = rootView.findViewById(R.id.place);

        intro_routes = rootView.findViewById(R.id.intro_routes);
        intro_mclasses = rootView.findViewById(R.id.intro_mclasses);
        intro_excursions = rootView.findViewById(R.id.intro_excursions);

        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);

        // These two menus belong to the activity layout, not to this fragment's view, so hiding
        // them lasts after this fragment goes away unless other code shows them again.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);

        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);


        // The record is chosen by the static Activity_Main.object_id_opened, so that id must be
        // set before this fragment creates its view.
        SingleTon singleton = SingleTon.getInstance();
        Model_Church_Global church = singleton.getChurch(Activity_Main.object_id_opened);

        phone1 = church.getPhone1();
        phone2 = church.getPhone2();
        site1 = church.getSite1();
        site2 = church.getSite2();
        telegram = church.getTelegram();
        vk = church.getVk();

        // isEmpty() is later called on these lists and on the card and shrine lists with no null
        // check, so the record has to supply non-null lists, possibly empty.
        props_features = church.getProps_features();
        props_facts = church.getProps_facts();
        props_shops = church.getProps_shops();

        excursions = church.getExcursions();
        master_classes = church.getMaster_classes();
        routes = church.getRoutes();
        shrines = church.getShrines();

        // The pager gets the record's photo list directly; there is one page per photo.
        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), church.getPhotos());
        viewPager.setAdapter(viewPager2Adapter);

        // Each override only forwards to the base class, so registering this callback changes no
        // paging behaviour.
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

        // The configurator leaves every tab without text or icon; the mediator still creates one
        // tab per pager page and keeps the selected tab in step with the current page once
        // attach() runs.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        });
        tabLayoutMediator.attach();

        // The title is kept in a field because the full-description dialog is built with it later.
        title = church.getTitle_main();
        title_main.setText(title);
        address_shot.setText(church.getAddress().getSmall());
        title_second.setText(church.getTitle_second());

        if (church.getThesis() != null) {
            // The HTML is parsed to a Spanned and then turned into a plain String, so markup such
            // as bold or links is dropped; trim() removes the leading and trailing line breaks
            // that block tags produce.
            thesis.setText(Html.fromHtml(church.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        if (church.getDesc_short() != null) {
            description.setText(Html.fromHtml(church.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        // Example: a desc_full_id of 0 leaves is_desc_full false, so expanding the description
        // never shows the full-description button.
        is_desc_full = church.getDesc_full_id() != 0;

        contacts_address.setText(church.getAddress().getFull());

        // The prayer frame and the schedule button are only ever made visible here; nothing in
        // this class hides them, so their hidden state when data is missing comes from the layout.
        if (church.getPrayer_text() != null) {
            frame_prayer.setVisibility(View.VISIBLE);
            prayer_text.setText(Html.fromHtml(church.getPrayer_text(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        if (church.getPrayer_schedule() != null) {
            btn_object_details_container.setVisibility(View.VISIBLE);
        }

        // The share text is the localized prompt, a newline, then the record's share link.
        text_share = getString(R.string.Share_text) + "\n" + church.getShare_link();

        // frag is assigned exactly once in the branch below and never changed, which lets the back
        // callback capture it.
        Fragment frag;

        object_category = church.getCategory_id();

        if (object_category == 2) {
            history_of_place.setText(getString(R.string.History_of_church));
            share_comment = getString(R.string.Share_church_via);
            place.setText(getString(R.string.Church));
            frag = new Fragment_Churches();
        } else {
            history_of_place.setText(getString(R.string.History_of_monasteries));
            share_comment = getString(R.string.Share_monastery_via);
            place.setText(getString(R.string.Monastery));
            frag = new Fragment_Monasteries();
        }

        // When the page was opened from a dialog, Back does not pop. It replaces the frame with
        // the churches or monasteries list and pushes that onto the back stack. The callback is
        // registered with the activity as lifecycle owner, so it outlives this fragment, and
        // onDestroyView removes it.
        if (Activity_Main.is_from_dialog){
            callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // The flag is cleared before navigating, so the next creation of this page
                    // registers no callback unless the flag is set again.
                    Activity_Main.is_from_dialog = false;
                    // The list fragment is added to the back stack, so Back from that list returns
                    // to an entry on the stack instead of leaving the screen.
                    getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, frag)
                            .setReorderingAllowed(true).addToBackStack(null).commit();
                }
            };

            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }


        // Each contact row follows the same pattern: a null model leaves the row in its layout
        // state, and a non-null model makes it visible with its text. The comment line appears
        // only if the phone itself exists and carries a comment.
        if (phone1 != null) {
            contacts_phone1.setVisibility(View.VISIBLE);
            contacts_phone1.setText(phone1.getText());

            if (phone1.getComment() != null) {
                contacts_phone1_comment.setVisibility(View.VISIBLE);
                contacts_phone1_comment.setText(phone1.getComment());
            }
        }

        if (phone2 != null) {
            contacts_phone2.setVisibility(View.VISIBLE);
            contacts_phone2.setText(phone2.getText());

            if (phone2.getComment() != null) {
                contacts_phone2_comment.setVisibility(View.VISIBLE);
                contacts_phone2_comment.setText(phone2.getComment());
            }
        }

        if (site1 != null) {
            contacts_site1.setVisibility(View.VISIBLE);
            contacts_site1.setText(site1.getText());
        }

        if (site2 != null) {
            contacts_site2.setVisibility(View.VISIBLE);
            contacts_site2.setText(site2.getText());
        }

        if (telegram != null) {
            contacts_telegram.setVisibility(View.VISIBLE);
            contacts_telegram.setText(telegram.getText());
        }

        if (vk != null) {
            contacts_vk.setVisibility(View.VISIBLE);
            contacts_vk.setText(vk.getText());
        }

        if (church.getEmail() != null) {
            contacts_email.setVisibility(View.VISIBLE);
            contacts_email.setText(church.getEmail());
        }

        if (church.getSchedule() != null) {
            contacts_schedule.setVisibility(View.VISIBLE);
            // Schedule and info text are HTML as well and go through the same strip-and-trim
            // conversion as the description.
            contacts_schedule.setText(Html.fromHtml(church.getSchedule(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        if (church.getInfo() != null) {
            contacts_info.setVisibility(View.VISIBLE);
            contacts_info.setText(Html.fromHtml(church.getInfo(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        // Example: 5 shrines give a short count of 2, a full count of 5 and a visible expand
        // button; 2 shrines give a short count of 2 and no button.
        if (!shrines.isEmpty()){

            if (shrines.size() < 3){
                shrines_count_short = shrines.size();
            } else {
                shrines_count_short = 2;
                shrines_count_full = shrines.size();
                btn_shrines_expand.setVisibility(View.VISIBLE);
            }

            container_shrines.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the shrine list scrolls together with the page
            // around it rather than on its own.
            recycler_shrines.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_shrines.setNestedScrollingEnabled(false);
            // The adapter is given the row limit at construction, which is why switching between
            // collapsed and expanded builds a new adapter instead of changing this one.
            adapter_shrines = new Adapter_Shrines(getContext(), shrines, shrines_count_short);
            recycler_shrines.setAdapter(adapter_shrines);
        }

        // Feature, fact and shop lists share Adapter_Props and differ only in the data and frame
        // they use; an empty list leaves its frame as the layout set it.
        if (!props_features.isEmpty()){
            frame_features.setVisibility(View.VISIBLE);
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features = new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        if (!props_facts.isEmpty()){
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        if (!props_shops.isEmpty()){
            frame_shops.setVisibility(View.VISIBLE);
            recycler_shops.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_shops = new Adapter_Props(getContext(), props_shops);
            recycler_shops.setAdapter(adapter_shops);
        }

        if (!excursions.isEmpty()){
            frame_excursions.setVisibility(View.VISIBLE);

            // The intro text picks singular or plural by list size (1 versus more) and church or
            // monastery wording by category, giving four string choices. The same scheme repeats
            // for master classes and routes.
            if (excursions.size() == 1){
                if (object_category == 2){
                    intro_excursions.setText(R.string.Intro_church_programm);
                } else {
                    intro_excursions.setText(R.string.Intro_monastery_programm);
                }

            } else {
                if (object_category == 2){
                    intro_excursions.setText(R.string.Intro_church_programms);
                } else {
                    intro_excursions.setText(R.string.Intro_monastery_programms);
                }
            }

            // Card lists scroll horizontally; this fragment is set as click listener, and taps
            // arrive in the matching onItemClick method below.
            recycler_excursions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_excursions = new Adapter_Excursion_Card(getContext(), excursions);
            adapter_excursions.setClickListener(this);
            recycler_excursions.setAdapter(adapter_excursions);
        }

        if (!master_classes.isEmpty()){

            frame_master_classes.setVisibility(View.VISIBLE);

            if (master_classes.size() == 1){
                if (object_category == 2){
                    intro_mclasses.setText(R.string.Intro_church_mclass);
                } else {
                    intro_mclasses.setText(R.string.Intro_monastery_mclass);
                }

            } else {
                if (object_category == 2){
                    intro_mclasses.setText(R.string.Intro_church_mclasses);
                } else {
                    intro_mclasses.setText(R.string.Intro_monastery_mclasses);
                }
            }

            recycler_mclasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_mclasses = new Adapter_MClass_Card(getContext(), master_classes);
            adapter_mclasses.setClickListener(this);
            recycler_mclasses.setAdapter(adapter_mclasses);
        }

        if (!routes.isEmpty()){
            frame_routes.setVisibility(View.VISIBLE);

            if (routes.size() == 1){
                if (object_category == 2){
                    intro_routes.setText(R.string.Intro_church_route);
                } else {
                    intro_routes.setText(R.string.Intro_monastery_route);
                }

            } else {
                if (object_category == 2){
                    intro_routes.setText(R.string.Intro_church_routes);
                } else {
                    intro_routes.setText(R.string.Intro_monastery_routes);
                }
            }

            recycler_routes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_routes = new Adapter_Route_Card(getContext(), routes);
            adapter_routes.setClickListener(this);
            recycler_routes.setAdapter(adapter_routes);
        }

        btn_open_description.setOnClickListener(v->{
            // The current max-line count is the toggle state: exactly 3 counts as collapsed, and
            // any other value, including 100 after expanding, counts as expanded, so the next tap
            // collapses.
            if (description.getMaxLines() == 3){
                description.setMaxLines(100);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);

                if (is_desc_full){
                    // The full-description button shows only while the text is expanded and a full
                    // description exists, and it is hidden again on every collapse.
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            } else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_open_shrines.setOnClickListener(v->{
            // Each tap swaps in a new adapter built with either the full or the short row count
            // and flips the arrow icon to match.
            if (!flag_shrines){
                adapter_shrines = new Adapter_Shrines(getContext(), shrines, shrines_count_full);
                recycler_shrines.setAdapter(adapter_shrines);
                btn_open_shrines_icon.setImageResource(R.drawable.ic_expand_up);
                flag_shrines = true;
            } else {
                adapter_shrines = new Adapter_Shrines(getContext(), shrines, shrines_count_short);
                recycler_shrines.setAdapter(adapter_shrines);
                btn_open_shrines_icon.setImageResource(R.drawable.ic_expand_down);
                flag_shrines = false;
            }
        });

        btn_full_desc.setOnClickListener(v->{
            // The dialog receives the page title and the same object id that selected this record.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, Activity_Main.object_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_favorite.setOnClickListener(v->{

        });

        btn_share.setOnClickListener(v->{
            // The button is disabled for 500 ms on the main looper, so a quick second tap cannot
            // open a second chooser.
            btn_share.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> btn_share.setEnabled(true), 500);

            Intent sms_intent = new Intent(Intent.ACTION_SEND);
            sms_intent.setType("text/plain");
            sms_intent.putExtra(Intent.EXTRA_TEXT, text_share);
            // If no app accepts the share intent, startActivity throws ActivityNotFoundException;
            // it is caught and a short black snackbar with white text shows instead, if the
            // fragment is still attached to an activity.
            try {
                startActivity(Intent.createChooser(sms_intent, share_comment));
            } catch (ActivityNotFoundException e){
                if (getActivity() != null){
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.no_suitable_apps),
                            Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black))
                            .setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                            .show();
                }
            }
        });

        btn_back.setOnClickListener(v-> {
            // Back goes through the activity's dispatcher, so the dialog callback above handles it
            // when registered, and the default back handling runs otherwise.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags already set and adds underlining; it
        // runs for every contact view, including ones that stay hidden.
        contacts_phone1.setPaintFlags(contacts_phone1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_phone2.setPaintFlags(contacts_phone2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_address.setPaintFlags(contacts_address.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_email.setPaintFlags(contacts_email.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_site1.setPaintFlags(contacts_site1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_site2.setPaintFlags(contacts_site2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_telegram.setPaintFlags(contacts_telegram.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_vk.setPaintFlags(contacts_vk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        btn_object_details.setOnClickListener(v->{
            // The schedule is read from the record on each tap; the button that opens this dialog
            // is only made visible when that schedule is not null.
            Dialog_Prayer_Schedule dialog_prayer_schedule = new Dialog_Prayer_Schedule(church.getPrayer_schedule());
            dialog_prayer_schedule.show(getParentFragmentManager(), "dialog");
        });

        contacts_address.setOnClickListener(v-> {
            // The map fragment replaces this page in the same frame and goes on the back stack, so
            // Back pops to the transaction that showed this page.
            getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Map())
                    .setReorderingAllowed(true).addToBackStack(null).commit();
        });

        contacts_phone1.setOnClickListener(v->{
            assert phone1 != null;

            // Phone, site, Telegram and VK taps all open Dialog_Contact with the display text, the
            // link and a localized type label; email passes the address as both text and link.
            Dialog_Contact dialog_contact = new Dialog_Contact(phone1.getText(), phone1.getLink(), getString(R.string.phone));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_phone2.setOnClickListener(v->{
            assert phone2 != null;

            Dialog_Contact dialog_contact = new Dialog_Contact(phone2.getText(), phone2.getLink(), getString(R.string.phone));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_email.setOnClickListener(v->{
            Dialog_Contact dialog_contact = new Dialog_Contact(church.getEmail(), church.getEmail(), getString(R.string.email));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_site1.setOnClickListener(v->{
            assert site1 != null;

            Dialog_Contact dialog_contact = new Dialog_Contact(site1.getText(), site1.getLink(), getString(R.string.site));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_site2.setOnClickListener(v->{
            assert site2 != null;

            Dialog_Contact dialog_contact = new Dialog_Contact(site2.getText(), site2.getLink(), getString(R.string.site));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_telegram.setOnClickListener(v->{
            assert telegram != null;

            Dialog_Contact dialog_contact = new Dialog_Contact(telegram.getText(), telegram.getLink(), getString(R.string.telegram));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_vk.setOnClickListener(v->{
            assert vk != null;

            Dialog_Contact dialog_contact = new Dialog_Contact(vk.getText(), vk.getLink(),getString(R.string.vk));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        return rootView;
    }

    @Override
    public void onItemClickRoute(View view, int position) {
        // The position refers to the routes list given to the adapter, so that list must not
        // change between binding and click; the dialog is built from the card's entity id.
        Dialog_Route dialog_route = new Dialog_Route(routes.get(position).getEntity_id());
        dialog_route.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickProgramm(View view, int position) {
        // Same lookup as for routes, using the excursions list.
        Dialog_Excursion dialog_program = new Dialog_Excursion(excursions.get(position).getEntity_id());
        dialog_program.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickMClasses(View view, int position) {
        // Same lookup as for routes, using the master-classes list.
        Dialog_Mclass dialog_mclass = new Dialog_Mclass(master_classes.get(position).getEntity_id());
        dialog_mclass.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // callback is only created when the page was opened from a dialog; in every other case it
        // is null, and the resulting NullPointerException is caught and ignored. An existing
        // callback is removed only while it is enabled.
        try {
            if (callback.isEnabled()) {
                callback.remove();
            }
        } catch (NullPointerException ignored) {

        }
    }
}
