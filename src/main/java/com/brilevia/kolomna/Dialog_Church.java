/*
 * Shows a detail dialog for one church or monastery record, found by object_id through SingleTon.
 * The dialog fills a photo pager, a description that expands and collapses, a shrines list and
 * several sections that appear only when they have data. onCreateDialog reads the id back from the
 * arguments, binds the views and sets up click listeners. Those listeners share the toggle flags
 * with the views set up earlier. Buttons open further dialogs on the parent fragment manager, or
 * replace the main frame with a page fragment and then dismiss each dialog fragment held by that
 * manager.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the master class card callback, so that the horizontal card list can open a
 * Dialog_Mclass for the tapped card.
 */
public class Dialog_Church extends AppCompatDialogFragment implements Adapter_MClass_Card.ItemClickListener {
    String title;
    TextView title_main;
    ImageView btn_close;
    TextView address_shot;
    TextView title_second;
    TextView thesis;
    TextView description;
    ImageView btn_open_desc_icon;
    FrameLayout btn_open_description;
    FrameLayout btn_full_desc_container;
    FrameLayout btn_full_desc;
    RecyclerView recycler_mclasses;
    RecyclerView recycler_features;
    RecyclerView recycler_facts;
    RecyclerView recycler_shops;
    FrameLayout frame_prayer;
    FrameLayout frame_shops;
    FrameLayout frame_facts;
    FrameLayout frame_master_classes;
    FrameLayout frame_features;
    TextView intro_mclasses;
    TextView prayer_text;
    TextView history_of_place;
    TextView btn_text_go_to_page;
    ConstraintLayout container_shrines;
    RecyclerView recycler_shrines;
    FrameLayout btn_shrines_expand;
    FrameLayout btn_open_shrines;
    ImageView btn_open_shrines_icon;

    LayoutInflater inflater;

    ViewPager2 viewPager;
    TabLayout tabLayout;
    /**
     * Starts empty but is replaced by the record's list in onCreateDialog. onItemClickMClasses
     * indexes into whichever list is held here.
     */
    List<Model_Entity_Card> master_classes = new ArrayList<>();
    Adapter_MClass_Card adapter_mclasses;
    List<String> shrines;
    /**
     * flag_opened_desc and flag_shrines hold the current expanded state of the description and the
     * shrines list. Each click flips its flag and swaps the arrow icon.
     */
    boolean flag_opened_desc = false;
    /**
     * Set when the record has a nonzero full-description id. It decides whether expanding the
     * description also reveals the full-description button.
     */
    boolean is_desc_full = false;
    boolean flag_shrines = false;


    /**
     * shrines_count_short is the number of rows passed to the shrines adapter when collapsed: the
     * whole list when there are fewer than 3 shrines, otherwise 2. shrines_count_full is assigned
     * only in the 3-or-more case and otherwise keeps its default of 0.
     */
    int shrines_count_short;
    int shrines_count_full;

    List<Model_Props> props_features;
    List<Model_Props> props_shops;
    List<Model_Props> props_facts;

    Adapter_Props adapter_features;
    Adapter_Props adapter_shops;
    Adapter_Props adapter_facts;
    Adapter_Shrines adapter_shrines;


    FrameLayout btn_open_object_page;

    /**
     * Given at construction and kept in the arguments; every lookup in this dialog keys on it.
     */
    public int object_id;
    /**
     * No-argument constructor that the fragment framework uses when it recreates the dialog. In
     * that case object_id comes only from the arguments.
     */
    public Dialog_Church() {
    }

    /**
     * Writes the id into the arguments Bundle as well as the field, because onCreateDialog reads
     * it from the arguments. The arguments survive recreation, but plain fields do not.
     */
    public Dialog_Church(int cur_object_id){
        object_id = cur_object_id;
        Bundle args = new Bundle();
        args.putInt("object_id", cur_object_id);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.Dialog_theme);
        // Back presses and outside taps do not close the dialog. Only btn_close or the page-open
        // flow dismisses it.
        setCancelable(false);
        object_id = requireArguments().getInt("object_id");
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }
        View view = inflater.inflate(R.layout.dialog_church, null);

        btn_close = view.findViewById(R.id.btn_close);
        title_main = view.findViewById(R.id.title_main);
        address_shot = view.findViewById(R.id.address_shot);
        title_second = view.findViewById(R.id.title_second);
        thesis = view.findViewById(R.id.thesis);
        description = view.findViewById(R.id.description);
        btn_shrines_expand = view.findViewById(R.id.btn_shrines_expand);
        recycler_features = view.findViewById(R.id.recycler_features);
        recycler_facts = view.findViewById(R.id.recycler_facts);
        recycler_shops = view.findViewById(R.id.recycler_shops);
        btn_open_shrines_icon = view.findViewById(R.id.btn_open_shrines_icon);
        recycler_mclasses = view.findViewById(R.id.recycler_mclasses);
        intro_mclasses = view.findViewById(R.id.intro_mclasses);
        btn_open_description = view.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);

        btn_open_object_page = view.findViewById(R.id.btn_open_object_page);
        recycler_shrines = view.findViewById(R.id.recycler_shrines);
        frame_features = view.findViewById(R.id.frame_features);
        frame_facts = view.findViewById(R.id.frame_facts);
        frame_master_classes = view.findViewById(R.id.frame_master_classes);
        frame_shops = view.findViewById(R.id.frame_shops);
        prayer_text = view.findViewById(R.id.prayer_text);
        history_of_place = view.findViewById(R.id.history_of_place);
        container_shrines = view.findViewById(R.id.container_shrines);
        frame_prayer = view.findViewById(R.id.frame_prayer);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabb);

        btn_text_go_to_page = view.findViewById(R.id.btn_text_go_to_page);
        btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);
        btn_full_desc = view.findViewById(R.id.btn_full_desc);
        btn_open_shrines = view.findViewById(R.id.btn_open_shrines);

        SingleTon singleTon = SingleTon.getInstance();
        // Every value shown below is read from this one record.
        Model_Church_Global church_item = singleTon.getChurch(object_id);

        title = church_item.getTitle_main();
        title_main.setText(title);
        address_shot.setText(church_item.getAddress().getSmall());
        title_second.setText(church_item.getTitle_second());
        // The thesis and the short description are stored as HTML. Each is parsed in compact mode,
        // converted to plain text and trimmed, and the view is left unset when the value is null.
        if(church_item.getThesis() != null){
            thesis.setText(Html.fromHtml(church_item.getThesis(),Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        if(church_item.getDesc_short() != null) {
            description.setText(Html.fromHtml(church_item.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());

        }

        shrines = church_item.getShrines();
        Adapter_ViewPager adapterViewPager =
                new Adapter_ViewPager(getContext(), church_item.getPhotos());
        viewPager.setAdapter(adapterViewPager);
        // Each override only forwards to the base method, so page changes have no extra effect
        // here.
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

        // The empty configurator leaves the tabs without text. attach() creates one tab per pager
        // page, so the tab strip acts as a page indicator for the photos.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

        });
        tabLayoutMediator.attach();

        master_classes = church_item.getMaster_classes();
        props_features = church_item.getProps_features();
        props_facts = church_item.getProps_facts();
        props_shops = church_item.getProps_shops();

        // A full-description id of 0 means the record has no full description.
        is_desc_full = church_item.getDesc_full_id() != 0;


        // Category 2 selects the church wording. Any other category id falls back to the monastery
        // wording.
        if(church_item.getCategory_id() == 2){
            history_of_place.setText(R.string.History_of_church);
            btn_text_go_to_page.setText(R.string.Go_to_page_church);

        }
        else{
            history_of_place.setText(R.string.History_of_monasteries);
            btn_text_go_to_page.setText(R.string.Go_to_page_monastery);
        }




        // The master class section is shown only when the list has entries. The intro text is
        // singular or plural depending on the count. For example, one church class gets
        // Intro_church_mclass and two get Intro_church_mclasses.
        if(!master_classes.isEmpty()){

            frame_master_classes.setVisibility(View.VISIBLE);

            if (master_classes.size() == 1){
                intro_mclasses.setText(church_item.getCategory_id() == 2 ? R.string.Intro_church_mclass : R.string.Intro_monastery_mclass);
            }
            else{
                intro_mclasses.setText(church_item.getCategory_id() == 2 ? R.string.Intro_church_mclasses : R.string.Intro_monastery_mclasses);
            }


            // The cards scroll horizontally, and card clicks are routed to onItemClickMClasses
            // through this fragment.
            recycler_mclasses.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            adapter_mclasses = new Adapter_MClass_Card(getContext(), master_classes);
            adapter_mclasses.setClickListener(this);
            recycler_mclasses.setAdapter(adapter_mclasses);
        }




        // Example: with 5 shrines, short is 2, full is 5 and the expand button is made visible.
        // With 2 shrines, short is 2, full stays 0 and the expand button keeps its layout
        // visibility. With no shrines, the container stays at its layout visibility and no adapter
        // is set.
        if (!shrines.isEmpty()){

            if (shrines.size() < 3) {
                shrines_count_short = shrines.size();
            } else {
                shrines_count_short = 2;
                shrines_count_full = shrines.size();
                btn_shrines_expand.setVisibility(View.VISIBLE);
            }

            container_shrines.setVisibility(View.VISIBLE);
            recycler_shrines.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_shrines.setNestedScrollingEnabled(false);

            adapter_shrines = new Adapter_Shrines(getContext(),shrines,shrines_count_short);
            recycler_shrines.setAdapter(adapter_shrines);
        }

        // Switches between the full and short counts by building a new adapter on each click
        // instead of changing the existing one. flag_shrines records which count is currently
        // shown.
        btn_open_shrines.setOnClickListener(view1 -> {

            if(!flag_shrines){
                adapter_shrines = new Adapter_Shrines(getContext(),shrines,shrines_count_full);
                recycler_shrines.setAdapter(adapter_shrines);

                btn_open_shrines_icon.setImageResource(R.drawable.ic_expand_up);
                flag_shrines = true;
            }
            else {
                adapter_shrines = new Adapter_Shrines(getContext(),shrines,shrines_count_short);
                recycler_shrines.setAdapter(adapter_shrines);
                btn_open_shrines_icon.setImageResource(R.drawable.ic_expand_down);
                flag_shrines = false;
            }

        });

        // The prayer section appears only when prayer text exists, and that text is reduced from
        // HTML to trimmed plain text.
        if(church_item.getPrayer_text() != null){

            frame_prayer.setVisibility(View.VISIBLE);
            prayer_text.setText(Html.fromHtml(church_item.getPrayer_text(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }

        // Features, facts and shops follow the same pattern: each frame is made visible and given
        // a vertical adapter only when its list is non-empty.
        if(!props_features.isEmpty()){

            frame_features.setVisibility(View.VISIBLE);
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features = new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        if(!props_facts.isEmpty()){

            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        if(!props_shops.isEmpty()){

            frame_shops.setVisibility(View.VISIBLE);
            recycler_shops.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_shops = new Adapter_Props(getContext(), props_shops);
            recycler_shops.setAdapter(adapter_shops);
        }

        // Expanding raises the line limit to 1000 and, when a full description exists, shows its
        // button. Collapsing goes back to 3 lines and hides that button whether or not it was
        // shown.
        btn_open_description.setOnClickListener(view1 -> {

            if (!flag_opened_desc){
                description.setMaxLines(1000);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                flag_opened_desc = true;

                if(is_desc_full){
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            }
            else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                flag_opened_desc = false;

                btn_full_desc_container.setVisibility(View.GONE);
            }
        });


        btn_full_desc.setOnClickListener(view12 -> {
            // Passes the cached title and the record's own object id to the full-description
            // dialog.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, church_item.getObject_id());

            dialog_full_description.show(getParentFragmentManager(), "dialog");

        });


        // Sets static fields on Activity_Main to the id and a from-dialog flag, then replaces
        // R.id.frame with a Fragment_Church_Page and adds it to the back stack, so Back returns to
        // the previous screen.
        btn_open_object_page.setOnClickListener(view1 -> {
            Activity_Main.object_id_opened = object_id;
            Activity_Main.is_from_dialog = true;
            getParentFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Church_Page())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();

            // close every open dialog once the page transition has started
            FragmentManager manager = getParentFragmentManager();
            // The 600 ms delay on the main looper lets the asynchronous commit run first. The
            // manager is stored beforehand because this fragment may be gone when the runnable
            // fires, and the isDestroyed check skips the loop if the manager was torn down.
            // dismissAllowingStateLoss avoids the exception that dismiss throws after state has
            // been saved. This dialog is one of those dismissed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (manager.isDestroyed()) return;
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }

            },600);
        });
        btn_close.setOnClickListener(view1 -> {
            dismiss();
        });
        AlertDialog dialog = builder
                .setView(view)
                .create();

        // A transparent window background means only the inflated layout's own drawing is visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;

    }


    @Override
    public void onItemClickMClasses(View view, int position) {
        // position indexes master_classes, the same list the card adapter was built from, so the
        // tapped card's entity id opens its own Dialog_Mclass.
        Dialog_Mclass dialog_mclass = new Dialog_Mclass(master_classes.get(position).getEntity_id());
        dialog_mclass.show( getParentFragmentManager(),"dialog");

    }
}
