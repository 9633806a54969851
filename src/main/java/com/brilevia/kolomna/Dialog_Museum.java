/*
 * Shows one museum in a non-cancelable dialog, built from the record that SingleTon returns for
 * the id saved in the fragment arguments. The inflated layout receives the titles, short address,
 * thesis, short description, a photo pager with a tab strip, and up to four optional lists: master
 * classes, features, facts and shops, each shown only when it has entries. Tapping a master-class
 * card opens a Dialog_Mclass on top; the object-page button replaces the main frame with the
 * museum page and, 600 ms later, dismisses every dialog fragment in the parent manager.
 */
package com.brilevia.kolomna;

import android.annotation.SuppressLint;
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
 * Acts as the click listener for master-class cards, so each card tap arrives in
 * onItemClickMClasses.
 */
public class Dialog_Museum extends AppCompatDialogFragment implements Adapter_MClass_Card.ItemClickListener {

    TextView title_main, title_second, thesis, description, address_shot, intro_mclasses;
    FrameLayout btn_open_object_page, btn_full_desc, btn_full_desc_container, btn_open_description, frame_shops, frame_features, frame_facts, frame_master_classes;
    ImageView btn_open_desc_icon, btn_close;
    RecyclerView recycler_features, recycler_facts, recycler_shops, recycler_mclasses;
    ViewPager2 viewPager;
    TabLayout tabLayout;

    List<Model_Props> props_facts, props_features, props_shops;
    LayoutInflater inflater;
    Adapter_Props adapter_features, adapter_facts, adapter_shops;
    Adapter_MClass_Card adapter_mclasses;
    public int object_id;
    /**
     * flag_opened_desc holds the expand state of the description and starts collapsed;
     * is_desc_full is true when the record has a non-zero full description id.
     */
    boolean flag_opened_desc = false, is_desc_full = false;
    /**
     * Replaced by the record's list in onCreateDialog; card positions index into it when a card is
     * tapped.
     */
    List<Model_Entity_Card> master_classes = new ArrayList<>();

    String title;
    public Dialog_Museum() {
    }

    /**
     * The id is kept in the arguments so it survives recreation through the no-argument
     * constructor.
     */
    public Dialog_Museum(int cur_object_id) {
        this.object_id = cur_object_id;
        Bundle args = new Bundle();
        args.putInt("object_id", cur_object_id);
        setArguments(args);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        // Only the close button and the object-page flow dismiss the dialog.
        setCancelable(false);
        // Taken from the arguments, not the field, so a recreated fragment still gets its id.
        object_id = requireArguments().getInt("object_id");
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_museum, null);

        btn_close = view.findViewById(R.id.btn_close);
        title_main = view.findViewById(R.id.title_main);
        address_shot = view.findViewById(R.id.address_shot);
        title_second = view.findViewById(R.id.title_second);
        thesis = view.findViewById(R.id.thesis);
        description = view.findViewById(R.id.description);
        btn_full_desc = view.findViewById(R.id.btn_full_desc);
        recycler_features = view.findViewById(R.id.recycler_features);
        recycler_facts = view.findViewById(R.id.recycler_facts);
        recycler_shops = view.findViewById(R.id.recycler_shops);
        recycler_mclasses = view.findViewById(R.id.recycler_mclasses);
        btn_open_description = view.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);
        btn_open_object_page = view.findViewById(R.id.btn_open_object_page);
        frame_features = view.findViewById(R.id.frame_features);
        frame_facts = view.findViewById(R.id.frame_facts);
        frame_master_classes = view.findViewById(R.id.frame_master_classes);
        frame_shops = view.findViewById(R.id.frame_shops);
        intro_mclasses = view.findViewById(R.id.intro_mclasses);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabb);
        btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);

        SingleTon singleton = SingleTon.getInstance();
        // Everything displayed below is read from this record.
        Model_Museum_Global model = singleton.getMuseum(object_id);

        title = model.getTitle_main();
        title_main.setText(title);
        // The short address and second title are set as given; thesis and short description are
        // skipped when null and otherwise turned from HTML into trimmed plain text.
        address_shot.setText(model.getAddress().getSmall());
        title_second.setText(model.getTitle_second());
        if(model.getThesis() != null){
            thesis.setText(Html.fromHtml(model.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if(model.getDesc_short() != null){
            description.setText(Html.fromHtml(model.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), model.getPhotos());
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
        // One untitled tab per photo page, kept in step with the pager.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        });
        tabLayoutMediator.attach();

        master_classes = model.getMaster_classes();
        props_features = model.getProps_features();
        props_facts = model.getProps_facts();
        props_shops = model.getProps_shops();
        is_desc_full = model.getDesc_full_id() != 0;

        if (!master_classes.isEmpty()) {
            frame_master_classes.setVisibility(View.VISIBLE);
            // Exactly one class selects the singular intro string; two or more select the plural
            // one.
            if(master_classes.size() == 1){
                intro_mclasses.setText(R.string.Intro_museum_mclass);
            }else{
                intro_mclasses.setText(R.string.Intro_museum_mclasses);
            }
            // Cards scroll horizontally, and this dialog is registered as their click listener.
            recycler_mclasses.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter_mclasses = new Adapter_MClass_Card(getContext(), master_classes);
            adapter_mclasses.setClickListener(this);
            recycler_mclasses.setAdapter(adapter_mclasses);
        }

        // Features, facts and shops follow the same rule: each gets a vertical list with its own
        // adapter and is shown only when it has entries.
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

        btn_open_description.setOnClickListener(v -> {
            // Expanded shows up to 1000 lines, collapsed 3. The flag starts false, so the first
            // tap expands; the full-description button appears on expansion only when a full
            // description exists, and is always hidden on collapse.
            if (!flag_opened_desc) {
                description.setMaxLines(1000);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                flag_opened_desc = true;
                if(is_desc_full){
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            } else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                flag_opened_desc = false;
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v -> {
            // The full description is keyed by the record's own object id and opens on top of this
            // dialog.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, model.getObject_id());
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_open_object_page.setOnClickListener(v -> {
            // The opened id goes into a static field of Activity_Main, then the museum page
            // replaces the main frame and is put on the back stack so Back returns.
            Activity_Main.object_id_opened = object_id;
            getParentFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Museum_Page())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
            // Captured before the delay, since getParentFragmentManager throws once this fragment
            // has been dismissed and detached.
            FragmentManager manager = getParentFragmentManager();
            Handler handler = new Handler(Looper.getMainLooper());
            // After 600 ms every DialogFragment in the parent manager is dismissed, including this
            // one and any Dialog_Mclass or full-description dialog stacked above it; the
            // isDestroyed check skips the work if the manager is gone.
            handler.postDelayed(() -> {
                if (manager.isDestroyed()) return;
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }
            }, 600);
            // Set synchronously inside the click, so it is already true before the delayed
            // dismissals run.
            Activity_Main.is_from_dialog = true;
        });

        btn_close.setOnClickListener(v -> dismiss());

        AlertDialog dialog = builder.setView(view).create();
        // Transparent window background so only the inflated layout's own background shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        return dialog;
    }

    @Override
    public void onItemClickMClasses(View view, int position) {
        // The tapped card's entity id becomes the master-class id of a new Dialog_Mclass, shown on
        // the same parent manager so this dialog stays beneath it; tapping the card at position 2,
        // for example, passes master_classes.get(2).getEntity_id().
        Dialog_Mclass dialog_mclass = new Dialog_Mclass(master_classes.get(position).getEntity_id());
        dialog_mclass.show(getParentFragmentManager(),"dialog");
    }
}
