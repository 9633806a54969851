/*
 * Shows one master class in a non-cancelable dialog built from an inflated layout. The id given to
 * the constructor travels in the fragment arguments; onCreateDialog reads it back, fetches the
 * record from SingleTon, and fills text fields, optional direction, audience and duration rows, a
 * photo pager with a tab strip, a facts list and a skills list. Optional rows become visible only
 * when their value is non-null or their list has entries. Buttons expand the short description,
 * open a full-description dialog on top, or replace the main frame with the master-class page and
 * then, after a delay, dismiss every dialog fragment in the parent manager.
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

public class Dialog_Mclass extends AppCompatDialogFragment {


    /**
     * View references assigned by findViewById in onCreateDialog; none of them can be used before
     * that method has run.
     */
    TextView title_main, title_second, thesis, description, visiting_details,
            direction1, direction2, direction3, audience1, audience2, audience3,
            audience4, audience5, duration_details, duration_title, direction_title, audience_title;
    Adapter_Props adapter_facts;
    Adapter_Skills adapter_skills;
    FrameLayout btn_full_desc_container, frame_facts, btn_open_object_page_container, btn_open_description, btn_full_desc, btn_open_object_page;
    ImageView btn_open_desc_icon, btn_close;
    RecyclerView recycler_facts, recycler_skills;
    ConstraintLayout container_skills;
    ViewPager2 viewPager;
    TabLayout tabLayout;

    /**
     * Fact rows from the record; the facts frame and its adapter are set up only when this list
     * has entries.
     */
    List<Model_Props> props_facts;
    LayoutInflater inflater;

    /**
     * Copies of optional record values; a null entry leaves its row untouched, and a non-null one
     * makes the row visible with that text.
     */
    String audience1_name, audience2_name, audience3_name, audience4_name, audience5_name,
            title, duration, direction1_name, direction2_name, direction3_name;
    Model_Mclass_Content mclass_content;
    /**
     * True when the record has a non-zero full description id; only then does expanding the
     * description reveal the full-description button.
     */
    boolean is_desc_full = false;
    /**
     * The value that counts is the one read back from the arguments in onCreateDialog; after the
     * no-argument constructor it stays 0 until then.
     */
    public int action_id;
    /**
     * Starts empty and is replaced by the record's skill list before the skills adapter is built.
     */
    List<String> skills = new ArrayList<>();

    /**
     * Used by the framework when it recreates the fragment; the data then comes only from the
     * saved arguments.
     */
    public Dialog_Mclass() {
    }

    /**
     * The id, kept in the arguments, is used to fetch the master class from SingleTon in
     * onCreateDialog.
     */
    public Dialog_Mclass(int cur_action_id) {
        this.action_id = cur_action_id;
        Bundle args = new Bundle();
        args.putInt("action_id", cur_action_id);
        setArguments(args);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        // Back presses and outside taps do not close the dialog; only the close button and the
        // object-page flow dismiss it.
        setCancelable(false);
        // Read from the arguments rather than the field, because a fragment recreated by the
        // system goes through the no-argument constructor and only its arguments survive.
        action_id = requireArguments().getInt("action_id");
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }

        // A null parent is passed because the AlertDialog supplies the container once setView is
        // called.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_mclass, null);
        title_main = view.findViewById(R.id.title_main);
        title_second = view.findViewById(R.id.title_second);
        thesis = view.findViewById(R.id.thesis);
        description = view.findViewById(R.id.description);
        container_skills = view.findViewById(R.id.container_skills);
        btn_open_object_page_container = view.findViewById(R.id.btn_open_object_page_container);
        btn_open_description = view.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = view.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);
        frame_facts = view.findViewById(R.id.frame_facts);
        recycler_facts = view.findViewById(R.id.recycler_facts);
        direction1 = view.findViewById(R.id.direction1);
        direction2 = view.findViewById(R.id.direction2);
        direction3 = view.findViewById(R.id.direction3);
        audience1 = view.findViewById(R.id.audience1);
        audience2 = view.findViewById(R.id.audience2);
        audience3 = view.findViewById(R.id.audience3);
        audience4 = view.findViewById(R.id.audience4);
        audience5 = view.findViewById(R.id.audience5);
        duration_title = view.findViewById(R.id.duration_title);
        duration_details = view.findViewById(R.id.duration_details);
        direction_title = view.findViewById(R.id.direction_title);
        audience_title = view.findViewById(R.id.audience_title);
        btn_open_object_page = view.findViewById(R.id.btn_open_object_page);
        visiting_details = view.findViewById(R.id.visiting_details);
        recycler_skills = view.findViewById(R.id.recycler_skills);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabb);
        btn_close = view.findViewById(R.id.btn_close);

        SingleTon singleton = SingleTon.getInstance();
        // The content object holds the directions, titles and description texts, while audience,
        // duration, skills, photos and facts are read from the record itself.
        Model_Mclass_Global mclass = singleton.getMclass(action_id);
        mclass_content = mclass.getMclass_content();
        props_facts = mclass.getProps_facts();

        direction1_name = mclass_content.getDirection1();
        direction2_name = mclass_content.getDirection2();
        direction3_name = mclass_content.getDirection3();
        // Each direction row is switched to visible only for a non-null name. The heading is tied
        // to the first direction alone, so a second or third direction with no first one appears
        // without it.
        if(direction1_name != null){
            direction_title.setVisibility(View.VISIBLE);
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
        // The duration heading and its value appear together, and only when a duration is present.
        if(duration != null){
            duration_title.setVisibility(View.VISIBLE);
            duration_details.setVisibility(View.VISIBLE);
            duration_details.setText(duration);
        }

        // An is_external value of 0 is the only case that reveals the object-page button and the
        // skills section; any other value leaves them as the layout sets them.
        if(mclass_content.getIs_external() == 0){
            btn_open_object_page_container.setVisibility(View.VISIBLE);
            container_skills.setVisibility(View.VISIBLE);
        }

        // Visiting details are set as given, with no null check and no visibility change.
        visiting_details.setText(mclass_content.getVisiting());

        skills = mclass.getSkills();

        // Same rule as the directions: the audience heading follows only the first entry, and each
        // of the five rows appears only for a non-null name.
        if(audience1_name != null){
            audience_title.setVisibility(View.VISIBLE);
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

        // The pager pages through the record's photos; the registered callback only forwards to
        // the base class and adds no behaviour.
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
        // The empty configure lambda leaves every tab without text, so the strip shows one
        // untitled tab per photo and keeps the selected tab in step with the pager.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        });
        tabLayoutMediator.attach();

        // With an empty list the frame is left as it is and the recycler gets no adapter.
        if (!props_facts.isEmpty()) {
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        title = mclass_content.getTitle_main();
        title_main.setText(title);
        // Html.fromHtml parses the markup and toString drops the styling spans, leaving plain
        // text; trim removes the line breaks that block elements can leave at either end.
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

        // For example, a full description id of 0 gives false, and expanding then never reveals
        // the full-description button.
        is_desc_full = mclass_content.getDesc_full_id() != 0;

        btn_open_description.setOnClickListener(v -> {
            // The collapsed state is recognised by maxLines being exactly 10. Expanding sets 200
            // and swaps the arrow icon; collapsing returns to 10 and always hides the
            // full-description button. If the layout starts at any value other than 10, the first
            // tap takes the collapse branch.
            if (description.getMaxLines() == 10) {
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if(is_desc_full){
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            } else {
                description.setMaxLines(10);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v -> {
            // The full description opens as a second dialog on the same parent manager, keyed by
            // the title and this master class id; this dialog stays open beneath it.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, action_id);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_open_object_page.setOnClickListener(v -> {
            // The opened id and the from-dialog flag go into static fields of Activity_Main before
            // the page fragment replaces the main frame; the transaction is put on the back stack
            // so Back returns to the previous content.
            Activity_Main.action_id_opened = action_id;
            Activity_Main.is_from_dialog = true;
            getParentFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Mclass_Page())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
            // The manager is captured now because getParentFragmentManager throws once this
            // fragment is detached, which the dismissals below bring about.
            FragmentManager manager = getParentFragmentManager();
            Handler handler = new Handler(Looper.getMainLooper());
            // After 600 ms on the main thread every DialogFragment in the parent manager is
            // dismissed, not only this one, so a Dialog_Museum that opened this dialog closes too.
            // dismissAllowingStateLoss does not throw if state was already saved, and the
            // isDestroyed check skips the work when the manager has gone meanwhile.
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
        });

        // Skills are bound whether or not their container was made visible above.
        recycler_skills.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_skills = new Adapter_Skills(getContext(), skills);
        recycler_skills.setAdapter(adapter_skills);

        btn_close.setOnClickListener(v -> dismiss());

        AlertDialog dialog = builder.setView(view).create();
        // A transparent window background lets the layout's own shape show instead of the theme's
        // panel; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        return dialog;
    }
}
