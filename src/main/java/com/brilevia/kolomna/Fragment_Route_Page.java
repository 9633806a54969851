/*
 * Builds the detail page of one route from the shared SingleTon store, using the route id that the
 * routes list leaves in Activity_Main.route_id_opened. onCreateView binds the views and fills the
 * direction, audience, title, description, duration, info and feature sections. It also links the
 * photo slider to its tab strip and sets up the steps list with this fragment as its click
 * listener. Taps on steps arrive in the three onItemClick methods, which open photo, excursion or
 * object dialogs. When Activity_Main.is_from_dialog is set, a back handler sends the user to the
 * routes list instead, and onDestroyView unregisters it.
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

@SuppressWarnings({"ConstantConditions", "Convert2Lambda", "CanBeFinal"})
public class Fragment_Route_Page extends Fragment implements Adapter_Route_Steps.ItemClickListener {

    // Declaring views, arrays,...
    Model_Route_Content route_content;
    // Optional labels read from the route. A null one leaves its TextView untouched, so that view
    // keeps the visibility the layout gives it.
    String audience1_name, audience2_name, audience3_name,
            audience4_name, audience5_name, direction1_name, direction2_name, direction3_name,
            routes_kinds, title, text_share;
    TextView title_main;
    TextView title_second;
    TextView thesis;
    TextView route_kind;
    TextView description;
    TextView details_duration;
    TextView details_info;
    RecyclerView recycler_features;
    RecyclerView recycler_steps;
    ImageView btn_favorite;
    ImageView btn_share;
    ImageView btn_back;
    FrameLayout btn_open_description;
    ImageView btn_open_desc_icon;
    FrameLayout btn_full_desc;
    FrameLayout btn_full_desc_container;
    FrameLayout frame_features;
    // Created only when the page is opened from a dialog. Otherwise it stays null, and
    // onDestroyView has to cope with that.
    OnBackPressedCallback callback;
    TextView direction1;
    TextView audience1;
    TextView direction2;
    TextView audience2;
    TextView direction3;
    TextView audience3;
    TextView audience4;
    TextView audience5;
    List<Model_Props> props_features;
    List<Model_Route_Steps> route_steps;
    Adapter_Props adapter_features;
    Adapter_Route_Steps adapter_steps;
    LinearLayout upper_menu_catalog;
    HorizontalScrollView upper_menu_places;
    // True when the route's full-description id is not 0. Only then does expanding the short text
    // reveal the button that opens the full description.
    boolean is_desc_full;
    TabLayout tabLayout;
    ViewPager2 viewPager;

    public Fragment_Route_Page() {
        // пустой конструктор фрагмента страницы маршрута
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_route_page, container, false);
        title_main = rootView.findViewById(R.id.title_main);
        title_second = rootView.findViewById(R.id.title_second);
        thesis = rootView.findViewById(R.id.thesis);
        route_kind = rootView.findViewById(R.id.route_kind);
        description = rootView.findViewById(R.id.description);
        details_duration = rootView.findViewById(R.id.details_duration);
        details_info = rootView.findViewById(R.id.details_info);
        recycler_features = rootView.findViewById(R.id.recycler_features);
        recycler_steps = rootView.findViewById(R.id.recycler_steps);
        btn_favorite = rootView.findViewById(R.id.btn_favorite);
        btn_share = rootView.findViewById(R.id.btn_share);
        btn_back = rootView.findViewById(R.id.btn_back);
        btn_open_description = rootView.findViewById(R.id.btn_open_description);
        btn_open_desc_icon = rootView.findViewById(R.id.btn_open_desc_icon);
        btn_full_desc = rootView.findViewById(R.id.btn_full_desc);
        btn_full_desc_container = rootView.findViewById(R.id.btn_full_desc_container);
        frame_features = rootView.findViewById(R.id.frame_features);
        direction1 = rootView.findViewById(R.id.direction1);
        direction2 = rootView.findViewById(R.id.direction2);
        direction3 = rootView.findViewById(R.id.direction3);
        audience1 = rootView.findViewById(R.id.audience1);
        audience2 = rootView.findViewById(R.id.audience2);
        audience3 = rootView.findViewById(R.id.audience3);
        audience4 = rootView.findViewById(R.id.audience4);
        audience5 = rootView.findViewById(R.id.audience5);
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabb);
        upper_menu_places = requireActivity().findViewById(R.id.upper_menu_places);
        upper_menu_catalog = requireActivity().findViewById(R.id.upper_menu_catalog);
        upper_menu_places.setVisibility(View.GONE);
        upper_menu_catalog.setVisibility(View.GONE);

        // NOTE: singleton с информацией о маршруте и шагами по маршруту
        final SingleTon singleton = SingleTon.getInstance();
        // The route is found through the static id, so the caller must store the id before
        // committing the transaction that creates this page. Fragment_Routes does this in
        // onItemClick.
        Model_Route_Global route = singleton.getRoute(Activity_Main.route_id_opened);
        route_content = route.getRoute_content();
        props_features = route.getProps_features();
        routes_kinds = route.getRoute_kinds();
        route_steps = route.getRoute_steps();

        // SECTION "Направление"
        direction1_name = route_content.getDirection1();
        direction2_name = route_content.getDirection2();
        direction3_name = route_content.getDirection3();
        // Each direction slot is shown and filled only when its name is non-null. For example, a
        // route with two directions shows direction1 and direction2 and leaves direction3 as the
        // layout defined it.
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

        // SECTION "Для кого"
        audience1_name = route.getAudience1();
        audience2_name = route.getAudience2();
        audience3_name = route.getAudience3();
        audience4_name = route.getAudience4();
        audience5_name = route.getAudience5();
        // Audience names come from the route object rather than route_content, but follow the same
        // rule: a null name leaves its view as laid out.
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

        // NOTE: хэлпер для перехвата кнопки "назад" и возврата к списку маршрутов
        if (Activity_Main.is_from_dialog) {
            // Registered only for pages reached from a dialog. Pressing back then commits a fresh
            // routes list instead of popping to whatever screen lies beneath, and that list is
            // itself added to the back stack.
            callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Clearing the flag means a route page opened next will not register this
                    // handler again unless a dialog sets the flag anew.
                    Activity_Main.is_from_dialog = false;
                    // Allow the app to handle the user back button and return it to the list of routes

                    getParentFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.frame, new Fragment_Routes())
                            .setReorderingAllowed(true)
                            .addToBackStack(null)
                            .commit();

                }
            };
            // The activity, not the fragment, is the lifecycle owner here, so the callback would
            // outlive this page. onDestroyView is what removes it.
            requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        }

        // SECTION "Photoslider"
        Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), route.getPhotos());
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach throws
        // if the ViewPager2 has no adapter yet.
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
        // Creates one tab per photo page and keeps the selected tab and the current page in step.
        // The empty lambda leaves each tab without text or icon.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        });
        tabLayoutMediator.attach();

        // SECTION "Заголовок"
        title = route_content.getTitle_main();
        // title is kept in a field because the full-description dialog receives it later.
        title_main.setText(title);
        if (route_content.getThesis() != null) {
            thesis.setVisibility(View.VISIBLE);
            // The thesis is parsed as HTML. toString drops the styling spans, and trim removes the
            // trailing line breaks that block tags produce.
            thesis.setText(Html.fromHtml(route_content.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        route_kind.setText(routes_kinds);

        // SECTION "Кнопка 'Раскрыть' или 'Свернуть' короткое описание
        is_desc_full = route_content.getDesc_full_id() != 0;

        // SECTION "Информация"
        if (route_content.getTitle_second() != null) {
            title_second.setVisibility(View.VISIBLE);
            title_second.setText(route_content.getTitle_second());
        }
        // The short description is converted the same way as the thesis. If it is null, the text
        // stays as the layout set it, and the expand button still toggles the line limit.
        if (route_content.getDesc_short() != null) {
            description.setText(Html.fromHtml(route_content.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        }
        details_duration.setText(route_content.getDuration());
        if (route_content.getInfo() != null) {
            details_info.setVisibility(View.VISIBLE);
            details_info.setText(route_content.getInfo());
        }
        // Built once here and read later by the share button. The Share_text string and the
        // route's share link are joined with a newline.
        text_share = getString(R.string.Share_text) + "\n" + route_content.getShare_link();

        // Recycler Properties Setup
        if (props_features.isEmpty()) {
            frame_features.setVisibility(View.GONE);
        } else {
            recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter_features = new Adapter_Props(getContext(), props_features);
            recycler_features.setAdapter(adapter_features);
        }

        // NOTE: шаблон шагов маршрута
        recycler_steps.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_steps = new Adapter_Route_Steps(getContext(), route_steps);
        // Clicks on step rows come back through the ItemClickListener methods below. The listener
        // is set before the adapter is attached to the list.
        adapter_steps.setClickListener(this);
        recycler_steps.setAdapter(adapter_steps);

        btn_open_description.setOnClickListener(v -> {
            // The maxLines value doubles as the toggle state: 3 means collapsed, so a tap expands
            // to 200 lines and flips the icon up, while any other value collapses back to 3. If
            // the layout starts at a different limit, the first tap collapses instead.
            if (description.getMaxLines() == 3) {
                description.setMaxLines(200);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
                if (is_desc_full) {
                    // The full-description button shows only while the text is expanded and only
                    // when is_desc_full is true. Collapsing always hides it again.
                    btn_full_desc_container.setVisibility(View.VISIBLE);
                }
            } else {
                description.setMaxLines(3);
                btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
                btn_full_desc_container.setVisibility(View.GONE);
            }

        });

        // NOTE: полное описание маршрута ('подробнее...' под кратким описанием)
        btn_full_desc.setOnClickListener(v -> {
            // Passes the title captured earlier and the same static route id, so the dialog
            // describes the route this page shows.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, Activity_Main.route_id_opened);
            dialog_full_description.show(getParentFragmentManager(), "dialog");

        });

        // XXX: в избранное
        btn_favorite.setOnClickListener(v -> {
        });

        // NOTE: поделиться ссылкой на маршрут через выбранное приложение
        btn_share.setOnClickListener(v -> {
            // Disabling the button for 500 ms on the main looper stops quick repeated taps from
            // opening several choosers.
            btn_share.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> btn_share.setEnabled(true), 500);

            // ACTION_SEND with type text/plain lets any app that accepts text receive text_share.
            // The chooser lists those apps under the Share_route_via title.
            Intent smsIntent = new Intent(android.content.Intent.ACTION_SEND);
            smsIntent.setType("text/plain");
            smsIntent.putExtra(Intent.EXTRA_TEXT, text_share);
            try {
                // When no activity can take the intent, startActivity throws
                // ActivityNotFoundException, and the catch shows a short black snackbar with white
                // text instead.
                startActivity(Intent.createChooser(smsIntent, getString(R.string.Share_route_via)));
            } catch (ActivityNotFoundException e) {
                // getActivity is checked because the fragment may already be detached when the
                // chooser fails.
                if (getActivity() != null) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                                    getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black))
                            .setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                            .show();
                }
            }
        });

        // Goes through the dispatcher, so the from-dialog handler (when registered) treats this
        // button the same as the system back key. Otherwise the default back behaviour applies.
        btn_back.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return rootView;
    }

    // NOTE: обработка нажатий на шаги маршрута (просмотр объекта)
    @Override
    public void onItemClickPhoto(int position, String photo) {
        // Each dialog is shown on the parent fragment manager under the tag "dialog". position is
        // not used, only the value the adapter passes.
        Dialog_Photo dialog_photo = new Dialog_Photo(photo);
        dialog_photo.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickExcursion(int position, int excursion_id) {
        Dialog_Excursion dialog_excursion = new Dialog_Excursion(excursion_id);
        dialog_excursion.show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onItemClickObject(int position, int object_id, int category_object) {
        // NOTE: по категории объекта открывает соответствующий диалог и передаёт id объекта
        if (category_object == 1) {
            // Categories map to dialogs as 1 museum, 2 or 3 church, and 4 or 5 area. The values do
            // not overlap, so at most one dialog opens, and any other category opens none.
            Dialog_Museum dialog_museum = new Dialog_Museum(object_id);
            dialog_museum.show(getParentFragmentManager(), "dialog");
        }
        if (category_object == 2 || category_object == 3) {
            Dialog_Church dialog_church = new Dialog_Church(object_id);
            dialog_church.show(getParentFragmentManager(), "dialog");
        }
        if (category_object == 4 || category_object == 5) {
            Dialog_Area dialog_area = new Dialog_Area(object_id);
            dialog_area.show(getParentFragmentManager(), "dialog");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // callback is null unless the page came from a dialog, and the resulting
        // NullPointerException is caught and ignored. An enabled callback is removed here so that,
        // once this page is gone, the back key stops jumping to the routes list.
        try {
            if (callback.isEnabled()) {
                callback.remove();
            }
        } catch (NullPointerException e){
            // nothing to do
        }

    }

}
