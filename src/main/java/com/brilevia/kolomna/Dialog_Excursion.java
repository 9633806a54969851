/*
 * Builds a non-cancelable dialog that shows one excursion, looked up from the SingleTon store by
 * the action_id kept in its arguments. onCreateDialog binds the layout views and fills each
 * optional text row only when its value is non-null. It feeds the photo list to a ViewPager2 with
 * a TabLayout and feeds the fact list to a RecyclerView. Click listeners then expand or collapse
 * the short description, open Dialog_Full_Description with the same title and id, or swap
 * Fragment_Excursion_Page into the host's R.id.frame and then dismiss every DialogFragment in the
 * parent manager. The state these listeners read lives in fields filled during onCreateDialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;

public class Dialog_Excursion extends AppCompatDialogFragment {

    /**
     * Public copy of the excursion id; onCreateDialog overwrites it from the arguments Bundle, so
     * after recreation the Bundle, not this field, holds the value.
     */
    public int action_id;
    Model_Excursion_Content excursion_content;
    /**
     * Filled in onCreateDialog and read later by the expand listener.
     */
    boolean is_desc_full = false;
    String title,direction1_name,direction2_name,direction3_name,duration;
    String audience1_name,audience2_name,audience3_name,audience4_name,audience5_name;
    TextView title_main,title_second,address_shot,direction_title,direction1,direction2,direction3,audience1,audience2,audience3,audience4,audience5,audience_title;
    TextView duration_title,duration_details,visiting_details,thesis;
    FrameLayout btn_full_desc, btn_open_description,frame_facts;
    FrameLayout btn_full_desc_container,btn_open_object_page_container,btn_open_object_page;
    TextView  description;
    ImageView btn_open_desc_icon,btn_close;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    Model_Location location;
    List<Model_Props> props_facts;
    RecyclerView recycler_facts;
    Adapter_Props adapter_facts;
    LayoutInflater inflater;

    /**
     * The framework recreates fragments through this no-argument constructor, so it has to stay
     * public; the id then comes back through the arguments.
     */
    public Dialog_Excursion() {
    }

    /**
     * Stores the id both in the field and in the arguments Bundle, which survives fragment
     * recreation while the field does not.
     */
    public Dialog_Excursion(int cur_action_id) {
        action_id = cur_action_id;
        Bundle args = new Bundle();
        args.putInt("action_id", cur_action_id);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        // Back presses and outside touches no longer close the dialog; only btn_close or the
        // delayed task in the object-page listener dismiss it.
        setCancelable(false);
        // requireArguments throws IllegalStateException when no arguments were set, so a dialog
        // built with the empty constructor and no Bundle fails here.
        action_id = requireArguments().getInt("action_id");
        if (getActivity()!=null){
            inflater = getActivity().getLayoutInflater();
        }
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        final View view = inflater.inflate(R.layout.dialog_excursion, null);

        title_main = view.findViewById(R.id.title_main);
        title_second = view.findViewById(R.id.title_second);
        thesis = view.findViewById(R.id.thesis);
        address_shot = view.findViewById(R.id.address_shot);
        description = view.findViewById(R.id.description);
        duration_details = view.findViewById(R.id.duration_details);
        visiting_details = view.findViewById(R.id.visiting_details);
        btn_open_object_page_container = view.findViewById(R.id.btn_open_object_page_container);
        btn_open_description = view.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = view.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);
        direction_title = view.findViewById(R.id.direction_title);
        direction1 = view.findViewById(R.id.direction1);
        direction2 = view.findViewById(R.id.direction2);
        direction3 = view.findViewById(R.id.direction3);
        duration_title = view.findViewById(R.id.duration_title);
        audience_title = view.findViewById(R.id.audience_title);
        audience1 = view.findViewById(R.id.audience1);
        audience2 = view.findViewById(R.id.audience2);
        audience3 = view.findViewById(R.id.audience3);
        audience4 = view.findViewById(R.id.audience4);
        audience5 = view.findViewById(R.id.audience5);
        frame_facts = view.findViewById(R.id.frame_facts);
        recycler_facts = view.findViewById(R.id.recycler_facts);
        btn_close = view.findViewById(R.id.btn_close);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabb);
        btn_open_object_page = view.findViewById(R.id.btn_open_object_page);

        SingleTon singleton = SingleTon.getInstance();
        // All later reads go through this one object: titles, directions and descriptions come
        // from excursion_content, while audiences, duration, location, photos and facts come from
        // the global wrapper.
        Model_Excursion_Global excursion_global = singleton.getExcursion(action_id);
        excursion_content = excursion_global.getExcursion_content();
        props_facts = excursion_global.getProps_facts();

        direction1_name = excursion_content.getDirection1();
        direction2_name = excursion_content.getDirection2();
        direction3_name = excursion_content.getDirection3();

        // Each optional row keeps its layout visibility unless its value is non-null, and the
        // header follows only the first entry, so a null direction1 with a non-null direction2
        // shows direction2 without direction_title.
        if (direction1_name!=null) {
            direction_title.setVisibility(View.VISIBLE);
            direction1.setVisibility(View.VISIBLE);
            direction1.setText(direction1_name);
        }
        if (direction2_name!=null){
            direction2.setVisibility(View.VISIBLE);
            direction2.setText(direction2_name);
        }
        if (direction3_name!=null){
            direction3.setVisibility(View.VISIBLE);
            direction3.setText(direction3_name);
        }

        audience1_name = excursion_global.getAudience1();
        audience2_name = excursion_global.getAudience2();
        audience3_name = excursion_global.getAudience3();
        audience4_name = excursion_global.getAudience4();
        audience5_name = excursion_global.getAudience5();
        duration = excursion_global.getDuration();

        if (duration!=null){
            duration_title.setVisibility(View.VISIBLE);
            duration_details.setVisibility(View.VISIBLE);
            duration_details.setText(duration);
        }
        // Visiting text is set without a null check, while address_shot is filled only when a
        // location exists.
        visiting_details.setText(excursion_content.getVisiting());
        location = excursion_global.getLocation();
        if (location!=null){
            address_shot.setText(location.getAddress_small());
        }
        // The object-page button container is made visible only when is_external is exactly 0; any
        // other value leaves it as laid out.
        if (excursion_content.getIs_external()==0){
            btn_open_object_page_container.setVisibility(View.VISIBLE);
        }

        // Same pattern as the directions: audience_title depends only on audience1_name, not on
        // the later audiences.
        if (audience1_name!=null){
            audience_title.setVisibility(View.VISIBLE);
            audience1.setVisibility(View.VISIBLE);
            audience1.setText(audience1_name);
        }
        if (audience2_name!=null){
            audience2.setVisibility(View.VISIBLE);
            audience2.setText(audience2_name);
        }
        if (audience3_name!=null){
            audience3.setVisibility(View.VISIBLE);
            audience3.setText(audience3_name);
        }
        if (audience4_name!=null){
            audience4.setVisibility(View.VISIBLE);
            audience4.setText(audience4_name);
        }
        if (audience5_name!=null){
            audience5.setVisibility(View.VISIBLE);
            audience5.setText(audience5_name);
        }


        // SETTING UP VIEWPAGER AND TABLAYOUT
        Adapter_ViewPager viewPagerAdapter = new Adapter_ViewPager(getContext(), excursion_global.getPhotos());
        viewPager.setAdapter(viewPagerAdapter);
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

        // With an empty configuration callback the mediator still creates one tab per photo page,
        // but the tabs get no text or icon.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

        });
        mediator.attach();

        // SETTING UP FACTS
        if (!props_facts.isEmpty()){
            frame_facts.setVisibility(View.VISIBLE);
            recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_facts = new Adapter_Props(getContext(), props_facts);
            recycler_facts.setAdapter(adapter_facts);
        }

        /// SETTING UP TEXT INFO
        title = excursion_content.getTitle_main();
        // Kept in the title field because the full-description listener passes it on to the next
        // dialog.
        title_main.setText(title);
        if (excursion_content.getThesis()!=null){
            thesis.setVisibility(View.VISIBLE);
            // Turning the HTML into a Spanned and then calling toString drops every formatting
            // span, so only plain text is shown; trim removes leading and trailing whitespace left
            // by block tags.
            thesis.setText(Html.fromHtml(excursion_content.getThesis(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        if (excursion_content.getTitle_second()!=null){
            title_second.setVisibility(View.VISIBLE);
            title_second.setText(excursion_content.getTitle_second());
        }
        if (excursion_content.getDesc_short()!=null){
            description.setText(Html.fromHtml(excursion_content.getDesc_short(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        // Example: desc_full_id 0 makes this false, so expanding never reveals the
        // full-description button; any other value, negative included, makes it true.
        is_desc_full = (excursion_content.getDesc_full_id() != 0);

        // CLICK LISTENERS
        btn_open_description.setOnClickListener(view1 -> {
            // Toggles on the current line cap: exactly 10 expands to 200 lines, flips the icon up
            // and reveals the full-description button only when is_desc_full; any other cap
            // collapses to 10, flips the icon down and hides that button, so the button is never
            // visible while collapsed.
            if (description.getMaxLines()==10){
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if (is_desc_full){
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }

            }else {
                description.setMaxLines(10);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(view1 -> {
            // Passes action_id as the entity id, so Dialog_Full_Description fetches its text from
            // SingleTon with the same id; it is shown in the same parent manager as this dialog.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title,action_id);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });
        btn_open_object_page.setOnClickListener(view1 -> {
            // Records the opened id and the from-dialog flag in static fields on Activity_Main
            // before the transaction is committed.
            Activity_Main.action_id_opened = action_id;
            Activity_Main.is_from_dialog = true;
            getParentFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame,new Fragment_Excursion_Page())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();

            // Taken now, while this fragment is still attached, because getParentFragmentManager
            // throws IllegalStateException once it is detached.
            FragmentManager manager = getParentFragmentManager();
            // After 600 ms on the main thread, every DialogFragment still in that manager is
            // dismissed, this one and any open Dialog_Full_Description included.
            // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state is
            // saved, and the isDestroyed check skips the loop if the manager is gone.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (manager.isDestroyed()) return;
                List<Fragment> fragments = manager.getFragments();
                for (Fragment frag : fragments) {
                    if (frag instanceof DialogFragment){
                        ((DialogFragment) frag).dismissAllowingStateLoss();
                    }
                }
            }, 600);
        });
        btn_close.setOnClickListener(view1 -> {
            dismiss();
        });

        AlertDialog dialog = builder.setView(view).create();
        // A transparent window background lets only the inflated layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
