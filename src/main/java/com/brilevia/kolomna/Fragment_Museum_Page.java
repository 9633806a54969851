/*
 * Builds the detail page for one museum, reading the museum's data from the SingleTon store by the
 * id held in Activity_Main.object_id_opened, so that id must be set before this fragment is
 * created. onCreateView binds every view, fills texts, optional contacts and lists, and wires all
 * click handlers. Activity_Main.is_from_dialog decides whether a back-press callback is registered
 * that returns to Fragment_Museums; onDestroyView unregisters it. The card adapters call back into
 * the three onItemClick methods, which index the same lists handed to those adapters. Each
 * contact, card and description button opens a dialog or fragment through the parent fragment
 * manager.
 */
package com.brilevia.kolomna;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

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

public class Fragment_Museum_Page extends Fragment
        implements Adapter_Route_Card.ItemClickListener, Adapter_Excursion_Card.ItemClickListener, Adapter_MClass_Card.ItemClickListener {

    /**
     * True when the museum has a full description (its desc_full_id is non-zero); it decides
     * whether expanding the short description also reveals the button that opens
     * Dialog_Full_Description.
     */
    boolean is_desc_full = false;

    /**
     * Kept as a field because the full-description click handler passes it to the dialog after
     * onCreateView has returned.
     */
    String title;

    String cost;
    String schedule;
    String info;
    /**
     * Message sent by the share button: the Share_text string, a newline, then the museum's share
     * link.
     */
    String text_share;
    Model_Phones phone1;
    Model_Phones phone2;
    Model_Sites site1;
    Model_Sites site2;
    Model_Sites telegram;
    Model_Sites vk;
    String email;

    List<Model_Props> props_features;
    List<Model_Props> props_facts;
    List<Model_Props> props_shops;
    List<Model_Entity_Card> excursions;
    List<Model_Entity_Card> master_classes;
    List<Model_Entity_Card> routes;

    Adapter_Props adapter_features;
    Adapter_Props adapter_facts;
    Adapter_Props adapter_shops;
    Adapter_Excursion_Card adapter_excursions;
    Adapter_MClass_Card adapter_mclasses;
    Adapter_Route_Card adapter_routes;

    /**
     * Set only when the page was opened with Activity_Main.is_from_dialog true; otherwise it stays
     * null.
     */
    OnBackPressedCallback callback;

    TextView title_main, address_shot, title_second, thesis, description, contacts_address,
            contacts_phone1, contacts_phone1_comment, contacts_phone2, contacts_phone2_comment,
            contacts_site1, contacts_site2, contacts_email, contacts_telegram, contacts_vk,
            contacts_schedule, contacts_cost, contacts_info, intro_excursions, intro_mclasses, intro_routes;
    FrameLayout btn_open_description, btn_full_desc, btn_full_desc_container, frame_features,
            frame_facts, frame_shops, frame_excursions, frame_master_classes, frame_routes;
    ImageView btn_open_desc_icon, btn_favorite, btn_share, btn_back;

    RecyclerView recycler_features, recycler_facts, recycler_shops, recycler_excursions, recycler_mclasses, recycler_routes;

    ViewPager2 viewPager;
    TabLayout tabLayout;
    HorizontalScrollView upper_menu_places;
    LinearLayout upper_menu_catalog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View rootView = inflater.inflate(R.layout.fragment_museum_page, container, false);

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
        contacts_cost = rootView.findViewById(R.id.contacts_cost);
        contacts_info = rootView.findViewById(R.id.contacts_info);

        recycler_features = rootView.findViewById(R.id.recycler_features);
        recycler_facts = rootView.findViewById(R.id.recycler_facts);
        recycler_shops = rootView.findViewById(R.id.recycler_shops);
        recycler_excursions = rootView.findViewById(R.id.recycler_excursions);
        recycler_mclasses = rootView.findViewById(R.id.recycler_mclasses);
        recycler_routes = rootView.findViewById(R.id.recycler_routes);

        contacts_phone1_comment = rootView.findViewById(R.id.contacts_phone1_comment);
        contacts_phone2_comment = rootView.findViewById(R.id.contacts_phone2_comment);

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
        frame_master_classes = rootView.findViewById(R.id.frame_master_classes);
        frame_routes = rootView.findViewById(R.id.frame_routes);
        frame_shops = rootView.findViewById(R.id.frame_shops);
        intro_routes = rootView.findViewById(R.id.intro_routes);
        intro_mclasses = rootView.findViewById(R.id.intro_mclasses);
        intro_excursions = rootView.findViewById(R.id.intro_excursions);

        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);

        // These menus belong to the activity layout, not this fragment, so they are looked up
        // through requireActivity(); they stay hidden until another screen such as
        // Fragment_Museums shows them again.
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);

        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        // Opened from a dialog: back returns to the museum list
        if(Activity_Main.is_from_dialog) {
            callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Clear the shared flag before leaving, so the next page opened from the list
                    // does not register this callback again.
                    Activity_Main.is_from_dialog = false;
                    Fragment_Museums fragment = new Fragment_Museums();
                    getParentFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.frame, fragment)
                            .setReorderingAllowed(true)
                            .addToBackStack(null)
                            .commit();
                }
            };

            // Registered with the activity as the lifecycle owner, so it outlives this fragment's
            // view; onDestroyView removes it.
            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }


        // Everything shown below comes from this one museum object; if object_id_opened is stale,
        // the page shows whichever museum that id points to.
        SingleTon singleTon = SingleTon.getInstance();
        Model_Museum_Global museum = singleTon.getMuseum(Activity_Main.object_id_opened);



        phone1 = museum.getPhone1();
        phone2 = museum.getPhone2();
        site1 = museum.getSite1();
        site2 = museum.getSite2();
        telegram = museum.getTelegram();
        vk = museum.getVk();
        email = museum.getEmail();

        cost = museum.getCost();
        schedule = museum.getSchedule();
        info = museum.getInfo();

        props_features = museum.getProps_features();
        props_facts = museum.getProps_facts();
        props_shops = museum.getProps_shops();

        excursions = museum.getExcursions();
        master_classes = museum.getMaster_classes();
        routes = museum.getRoutes();


        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), museum.getPhotos());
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

        // The empty configure lambda leaves each tab without text or icon, so the tabs only mark
        // which photo page is current.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->{});
        tabLayoutMediator.attach();

        title = museum.getTitle_main();

        title_main.setText(title);
        address_shot.setText(museum.getAddress().getSmall());
        title_second.setText(museum.getTitle_second());
        // Html.fromHtml followed by toString() drops all markup and keeps only the plain text, and
        // trim() removes the blank lines that block tags leave at either end.
        if(museum.getThesis()!=null) thesis.setText(Html.fromHtml(museum.getThesis(), FROM_HTML_MODE_COMPACT).toString().trim());
        if(museum.getDesc_short()!=null) description.setText(Html.fromHtml(museum.getDesc_short(), FROM_HTML_MODE_COMPACT).toString().trim());

        is_desc_full = museum.getDesc_full_id() != 0;


        contacts_address.setText(museum.getAddress().getFull());


        // Built once here and reused on every share tap.
        text_share = getString(R.string.Share_text) + "\n" + museum.getShare_link();




        // Each optional contact is made visible and filled only when its value is non-null. The
        // comment line under a phone appears only if that phone exists and also has a comment of
        // its own.
        if(phone1!=null) {
            contacts_phone1.setVisibility(View.VISIBLE);
            contacts_phone1.setText(phone1.getText());
            if(phone1.getComment()!=null) {
                contacts_phone1_comment.setVisibility(View.VISIBLE);
                contacts_phone1_comment.setText(phone1.getComment());
            }
        }
        if(phone2!=null) {
            contacts_phone2.setVisibility(View.VISIBLE);
            contacts_phone2.setText(phone2.getText());
            if(phone2.getComment()!=null) {
                contacts_phone2_comment.setVisibility(View.VISIBLE);
                contacts_phone2_comment.setText(phone2.getComment());
            }
        }
        if(site1!=null) {
            contacts_site1.setVisibility(View.VISIBLE);
            contacts_site1.setText(site1.getText());
        }
        if(site2!=null) {
            contacts_site2.setVisibility(View.VISIBLE);
            contacts_site2.setText(site2.getText());
        }
        if(telegram!=null) {
            contacts_telegram.setVisibility(View.VISIBLE);
            contacts_telegram.setText(telegram.getText());
        }
        if(vk!=null) {
            contacts_vk.setVisibility(View.VISIBLE);
            contacts_vk.setText(vk.getText());
        }
        if(email!=null) {
            contacts_email.setVisibility(View.VISIBLE);
            contacts_email.setText(email);
        }
        // Cost, schedule and info arrive as HTML and are flattened to plain text in the same way
        // as the thesis.
        if(cost!=null) {
            contacts_cost.setVisibility(View.VISIBLE);
            contacts_cost.setText(Html.fromHtml(cost, FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if(schedule!=null) {
            contacts_schedule.setVisibility(View.VISIBLE);
            contacts_schedule.setText(Html.fromHtml(schedule, FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if(info!=null) {
            contacts_info.setVisibility(View.VISIBLE);
            contacts_info.setText(Html.fromHtml(info, FROM_HTML_MODE_COMPACT).toString().trim());
        }


        // A section's frame is made visible and its adapter attached only when its list has at
        // least one entry. With an empty list, no adapter is created and the matching adapter
        // field stays null.
        if(!props_features.isEmpty()) {
            frame_features.setVisibility(View.VISIBLE);
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features= new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        if(!props_facts.isEmpty()) {
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        if(!props_shops.isEmpty()) {
            frame_shops.setVisibility(View.VISIBLE);
            recycler_shops.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_shops = new Adapter_Props(getContext(), props_shops);
            recycler_shops.setAdapter(adapter_shops);
        }

        if(!excursions.isEmpty()) {
            frame_excursions.setVisibility(View.VISIBLE);
            // A single excursion gets the singular intro string and two or more get the plural
            // one; master classes and routes below follow the same rule.
            if(excursions.size()==1) intro_excursions.setText(R.string.Intro_museum_programm);
            else intro_excursions.setText(R.string.Intro_museum_programms);
            // Card sections scroll horizontally, while the property lists above scroll vertically.
            recycler_excursions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_excursions = new Adapter_Excursion_Card(getContext(), excursions);
            // Passing this fragment routes card taps to onItemClickProgramm; the other two card
            // adapters use onItemClickMClasses and onItemClickRoute the same way.
            adapter_excursions.setClickListener(this);
            recycler_excursions.setAdapter(adapter_excursions);
        }

        if(!master_classes.isEmpty()) {
            frame_master_classes.setVisibility(View.VISIBLE);
            if(master_classes.size()==1) intro_mclasses.setText(R.string.Intro_museum_mclass);
            else intro_mclasses.setText(R.string.Intro_museum_mclasses);
            recycler_mclasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_mclasses = new Adapter_MClass_Card(getContext(), master_classes);
            adapter_mclasses.setClickListener(this);
            recycler_mclasses.setAdapter(adapter_mclasses);
        }

        if(!routes.isEmpty()) {
            frame_routes.setVisibility(View.VISIBLE);
            if(routes.size()==1) intro_routes.setText(R.string.Intro_museum_route);
            else intro_routes.setText(R.string.Intro_museum_routes);
            recycler_routes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_routes = new Adapter_Route_Card(getContext(), routes);
            adapter_routes.setClickListener(this);
            recycler_routes.setAdapter(adapter_routes);
        }


        btn_open_description.setOnClickListener(v->{
            // A line limit of exactly 3 counts as collapsed. Tapping then raises the limit to 100,
            // flips the icon up and reveals the full-description button when is_desc_full is true.
            // Any other limit collapses back to 3 lines and hides that button.
            if (description.getMaxLines() == 3) {
                description.setMaxLines(100);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if(is_desc_full) btn_full_desc_container.setVisibility(View.VISIBLE);
            } else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v->{
            // Uses the museum id still held in Activity_Main.object_id_opened at the moment of the
            // tap.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, Activity_Main.object_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_favorite.setOnClickListener(v->{

        });

        btn_share.setOnClickListener(v->{

                // Block repeated taps for a moment
                btn_share.setEnabled(false);
                // Re-enables the button 500 ms later on the main thread, so a double tap cannot
                // open two choosers.
                new Handler(Looper.getMainLooper()).postDelayed(() -> btn_share.setEnabled(true), 500);

                Intent smsIntent = new Intent(Intent.ACTION_SEND);
                smsIntent.setType("text/plain");
                smsIntent.putExtra(Intent.EXTRA_TEXT, text_share);

                try {
                    // If no app can handle the send intent, ActivityNotFoundException is caught
                    // and a black Snackbar reports it instead. The Snackbar is shown only while
                    // the fragment is still attached to an activity.
                    startActivity(Intent.createChooser(smsIntent, getString(R.string.Share_museum_via)));
                } catch (ActivityNotFoundException e) {
                    if(getActivity()!=null) {
                        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        snackbar.show();
                    }
                }

        });


        btn_back.setOnClickListener(v->{
            // Goes through the dispatcher rather than popping the stack directly, so the
            // from-dialog callback, when registered, handles this tap the same way as the system
            // back button.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });


        // OR-ing the flag adds the underline to the view's existing paint flags without clearing
        // any of them.
        contacts_phone1.setPaintFlags(contacts_phone1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_phone2.setPaintFlags(contacts_phone2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_address.setPaintFlags(contacts_address.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_email.setPaintFlags(contacts_email.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_site1.setPaintFlags(contacts_site1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_site2.setPaintFlags(contacts_site2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_telegram.setPaintFlags(contacts_telegram.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        contacts_vk.setPaintFlags(contacts_vk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        contacts_address.setOnClickListener(v -> {
            Fragment_Map fragment = new Fragment_Map();
            // Replaces the shared R.id.frame container and adds the change to the back stack, so
            // back returns to this page.
            getParentFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, fragment)
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        });

        contacts_phone1.setOnClickListener(v -> {
            // Throws rather than dereferencing a null phone1. The phone view is made visible only
            // when phone1 is non-null; the other contact handlers below use the same guard.
            if (phone1 == null) throw new AssertionError();
            Dialog_Contact dialog_contact = new Dialog_Contact(phone1.getText(), phone1.getLink(), getString(R.string.phone));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_phone2.setOnClickListener(v -> {
            if (phone2 == null) throw new AssertionError();
            Dialog_Contact dialog_contact = new Dialog_Contact(phone2.getText(), phone2.getLink(), getString(R.string.phone));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_email.setOnClickListener(v -> {
            // The email address serves both as the shown text and as the link passed to the
            // dialog.
            Dialog_Contact dialog_contact = new Dialog_Contact(museum.getEmail(), museum.getEmail(), getString(R.string.email));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_site1.setOnClickListener(v -> {
            if (site1 == null) throw new AssertionError();
            Dialog_Contact dialog_contact = new Dialog_Contact(site1.getText(), site1.getLink(), getString(R.string.site));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        contacts_site2.setOnClickListener(v -> {
            if (site2 == null) throw new AssertionError();
            Dialog_Contact dialog_site = new Dialog_Contact(site2.getText(), site2.getLink(), getString(R.string.site));
            dialog_site.show(getParentFragmentManager(), "dialog");
        });

        contacts_telegram.setOnClickListener(v -> {
            if (telegram == null) throw new AssertionError();
            Dialog_Contact dialog_contact = new Dialog_Contact(telegram.getText(), telegram.getLink(), getString(R.string.telegram));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });


        contacts_vk.setOnClickListener(v -> {
            if (vk == null) throw new AssertionError();
            Dialog_Contact dialog_contact = new Dialog_Contact(vk.getText(), vk.getLink(), getString(R.string.vk));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });




        return rootView;
    }

    @Override
    public void onItemClickRoute(View view, int position) {
        // The position indexes routes, the same list given to Adapter_Route_Card; the dialog
        // receives the entity id of that card.
        Dialog_Route dialog_route = new Dialog_Route(routes.get(position).getEntity_id());
        dialog_route.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickProgramm(View view, int position) {
        // The position indexes excursions, the list given to Adapter_Excursion_Card.
        Dialog_Excursion dialog_program = new Dialog_Excursion(excursions.get(position).getEntity_id());
        dialog_program.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickMClasses(View view, int position) {
        // The position indexes master_classes, the list given to Adapter_MClass_Card.
        Dialog_Mclass dialog_mclass = new Dialog_Mclass(master_classes.get(position).getEntity_id());
        dialog_mclass.show(getParentFragmentManager(), "dialog");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // callback is null when the page was not opened from a dialog; the resulting
            // NullPointerException is swallowed. Removing it stops it from handling back presses
            // for the activity after this page leaves the screen.
            if (callback.isEnabled()) {
                callback.remove();
            }
        } catch (NullPointerException e) {}
    }



}
