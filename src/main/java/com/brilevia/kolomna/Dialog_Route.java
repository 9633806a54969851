/*
 * Builds a detail dialog for one route that cannot be cancelled, with the route looked up by id in
 * the shared SingleTon store. The dialog fills a header, up to three direction tags and five
 * audience tags, a photo pager with tab markers, a list of features and a list of stops. The route
 * id travels in the arguments bundle, so a recreated fragment reloads the same route. The stops
 * adapter reports taps back through the ItemClickListener methods, which open photo, excursion or
 * place dialogs on the parent fragment manager. One button swaps the main container to a route
 * page and then, after a delay, dismisses every dialog on that manager.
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

import java.util.List;
import java.util.Objects;

/**
 * Acting as the stops adapter's listener lets taps inside the stop rows open further dialogs from
 * this fragment's parent manager.
 */
public class Dialog_Route extends AppCompatDialogFragment implements Adapter_Route_Steps.ItemClickListener {

    /**
     * These three fields are filled from the single route record in onCreateDialog and are then
     * handed to views and adapters.
     */
    Model_Route_Content route_content;
    List<Model_Props> props_features;
    List<Model_Route_Steps> route_steps;
    LayoutInflater inflater;

    Adapter_Props adapter_features;
    Adapter_Route_Steps adapter_steps;

    TextView thesis, details_duration, details_info, route_kind, direction1, direction2, direction3,
            audience1, audience2, audience3, audience4, audience5, description, title_main, title_second;
    FrameLayout frame_features, btn_open_object_page, btn_full_desc, btn_full_desc_container, btn_open_description;
    ImageView btn_open_desc_icon, btn_close;
    RecyclerView recycler_features, recycler_steps;
    /**
     * This flag is true when the route content has a nonzero full-description id, and it decides
     * whether expanding the short text also shows the full-description button.
     */
    boolean is_desc_full;

    String title, direction1_name, direction2_name, direction3_name, audience1_name, audience2_name, audience3_name,
            audience4_name, audience5_name, routes_kinds;


    ViewPager2 viewPager;
    TabLayout tabLayout;


    /**
     * The constructor sets this id, but onCreateDialog always reads it again from the arguments,
     * so the arguments are the value that counts.
     */
    public int route_id;

    public Dialog_Route() {
    }

    /**
     * The id is kept under the key "route_id" so the empty constructor path can recover it after
     * recreation.
     */
    public Dialog_Route(int cur_route_id) {
        this.route_id = cur_route_id;
        Bundle args = new Bundle();
        args.putInt("route_id", cur_route_id);
        setArguments(args);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        // The dialog cannot be cancelled, so it closes only through the close button or the
        // delayed sweep started by the route-page button.
        setCancelable(false);
        route_id = requireArguments().getInt("route_id");

        // Здесь присваиваем layout нашему диалогу
        if (getActivity() != null)
            inflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the AlertDialog becomes its container once
        // setView is called.
        View view = inflater.inflate(R.layout.dialog_route, null);

        title_main = view.findViewById(R.id.title_main);
        title_second = view.findViewById(R.id.title_second);
        thesis = view.findViewById(R.id.thesis);
        route_kind = view.findViewById(R.id.route_kind);
        description = view.findViewById(R.id.description);
        details_duration = view.findViewById(R.id.details_duration);
        details_info = view.findViewById(R.id.details_info);
        recycler_features = view.findViewById(R.id.recycler_features);
        recycler_steps = view.findViewById(R.id.recycler_steps);
        btn_open_description = view.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = view.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);
        frame_features = view.findViewById(R.id.frame_features);
        direction1 = view.findViewById(R.id.direction1);
        direction2 = view.findViewById(R.id.direction2);
        direction3 = view.findViewById(R.id.direction3);
        audience1 = view.findViewById(R.id.audience1);
        audience2 = view.findViewById(R.id.audience2);
        audience3 = view.findViewById(R.id.audience3);
        audience4 = view.findViewById(R.id.audience4);
        audience5 = view.findViewById(R.id.audience5);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabb);
        btn_close = view.findViewById(R.id.btn_close);
        btn_open_object_page = view.findViewById(R.id.btn_open_object_page);

        // COLLECT THE DATA
        SingleTon singleton = SingleTon.getInstance();
        // Everything below assumes this lookup returns a route and that the route's content is
        // non-null.
        Model_Route_Global route = singleton.getRoute(route_id);

        route_content = route.getRoute_content();
        props_features = route.getProps_features();
        routes_kinds = route.getRoute_kinds();
        route_steps = route.getRoute_steps();


        // direction case >>>


        direction1_name = route_content.getDirection1();
        direction2_name = route_content.getDirection2();
        direction3_name = route_content.getDirection3();

        // декоративные указатели направлений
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


        // audience case >>>

        audience1_name = route.getAudience1();
        audience2_name = route.getAudience2();
        audience3_name = route.getAudience3();
        audience4_name = route.getAudience4();
        audience5_name = route.getAudience5();

        // декоративные указатели для целевых аудиторий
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


        // VIEW PAGER 2 for photos
        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), route.getPhotos());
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
        // The empty tab callback leaves every tab without text or icon, and attach() creates one
        // tab per photo page and keeps the selected tab in step with the pager, so the tabs serve
        // only as position markers.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

        });
        tabLayoutMediator.attach();


        // The title is kept in a field because the full-description button passes it to the next
        // dialog.
        title = route_content.getTitle_main();

        // шапка
        title_main.setText(title);
        if (route_content.getThesis() != null) {
            thesis.setVisibility(View.VISIBLE);
            // toString() drops styling and trim() strips the leading and trailing newlines that
            // block tags leave.
            thesis.setText(Html.fromHtml(route_content.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        route_kind.setText(routes_kinds);

        // For example, a full-description id of 0 means the route has no full description, so the
        // button stays hidden even when the text is expanded.
        is_desc_full = route_content.getDesc_full_id() != 0;
        if (route_content.getTitle_second() != null) {
            title_second.setVisibility(View.VISIBLE);
            title_second.setText(route_content.getTitle_second());
        }
        if (route_content.getDesc_short() != null) {
            // The short description is flattened from HTML in the same way as the thesis, and a
            // null value leaves the layout's default text in place.
            description.setText(Html.fromHtml(route_content.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        details_duration.setText(route_content.getDuration());
        if (route_content.getInfo() != null) {
            details_info.setVisibility(View.VISIBLE);
            details_info.setText(route_content.getInfo());
        }

        // PROPS FEATURES CASE

        if (props_features.isEmpty()) {
            frame_features.setVisibility(View.GONE);

        } else {
            // recycler фич
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features = new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        // recycler остановок
        recycler_steps.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_steps = new Adapter_Route_Steps(getContext(), route_steps);
        // Taps on photos, excursions and objects inside the stops come back to the three
        // onItemClick methods at the end of this class.
        adapter_steps.setClickListener(this);
        recycler_steps.setAdapter(adapter_steps);


        // LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS LISTENERS


        btn_open_description.setOnClickListener(v -> {
            // The current line limit is used as the toggle state: exactly 3 means collapsed and
            // any other value means expanded. If the layout starts at 3, the first tap sets 200
            // lines, flips the icon, and shows the full-description button only when is_desc_full
            // is true.
            if (description.getMaxLines() == 3) {
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if (is_desc_full) {
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }

            } else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                // Collapsing always hides the full-description button, whatever is_desc_full says,
                // so it shows only while the text is expanded.
                btn_full_desc_container.setVisibility(View.GONE);
            }
        });

        btn_full_desc.setOnClickListener(v -> {

            // The new dialog opens on top of this one, on the same parent manager, with the route
            // title and id.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, route_id);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_open_object_page.setOnClickListener(v -> {
            // These static fields on Activity_Main tell the route page which route to show and
            // that it was reached from a dialog, and they are set before the transaction so they
            // are already in place when the page starts.
            Activity_Main.route_id_opened = route_id;
            Activity_Main.is_from_dialog = true;
            // The route page replaces whatever is in the main container and is added to the back
            // stack, so Back returns to the previous screen.
            getParentFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame, new Fragment_Route_Page())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
            // после перехода на страницу маршрута с задержкой закрываем диалоги
            FragmentManager manager = getParentFragmentManager();
            // After 600 ms this dismisses every DialogFragment on the captured manager, including
            // this one and any dialogs stacked on it. dismissAllowingStateLoss avoids an exception
            // if state has already been saved, and the isDestroyed check skips the sweep if the
            // manager is gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                // закрыть все диалоги
                if (manager.isDestroyed()) return;
                // This list holds only fragments added directly to this manager, so dialogs shown
                // on child managers are not reached by the sweep.
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) fragment;
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }

            }, 600);

        });

        btn_close.setOnClickListener(v -> dismiss());

        // Готовим диалоговое окно к отображению
        AlertDialog dialog = builder.setView(view)
                .create();

        // The window background is made transparent so that only the layout's own background
        // shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();
        return dialog;
    }


    /**
     * The photo dialog is shown on the parent manager, so the delayed sweep above also closes it.
     */
    @Override
    public void onItemClickPhoto(int position, String photo) {
        Dialog_Photo dialog_photo = new Dialog_Photo(photo);
        dialog_photo.show(getParentFragmentManager(), "dialog");
    }

    /**
     * The excursion dialog opens on the parent manager, on top of this route dialog.
     */
    @Override
    public void onItemClickExcursion(int position, int excursion_id) {
        Dialog_Excursion dialog_excursion = new Dialog_Excursion(excursion_id);
        dialog_excursion.show(getParentFragmentManager(), "dialog");
    }

    /**
     * The object category picks the dialog: 1 opens a museum, 2 or 3 a church, and 4 or 5 an area,
     * while any other value opens nothing. The area dialog's different tag only labels its
     * transaction and does not replace dialogs already shown.
     */
    @Override
    public void onItemClickObject(int position, int object_id, int category_object) {
        if (category_object == 1) {
            Dialog_Museum dialog_museum = new Dialog_Museum(object_id);
            dialog_museum.show(getParentFragmentManager(), "dialog");
        }
        if (category_object == 2 || category_object == 3) {
            Dialog_Church dialog_church = new Dialog_Church(object_id);
            dialog_church.show(getParentFragmentManager(), "dialog");
        }
        if (category_object == 4 || category_object == 5) {
            Dialog_Area dialog_area = new Dialog_Area(object_id);
            dialog_area.show(getParentFragmentManager(), "dialog1");
        }

    }
}
