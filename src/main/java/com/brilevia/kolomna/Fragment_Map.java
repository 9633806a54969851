/*
 * Shows a map with one placemark per geo record from SingleTon, grouped into one collection per
 * category, plus the user's location. Five toggle buttons show or hide those collections.
 * onCreateView starts MapKit and the map view and builds the collections, location layer and
 * listeners; onDestroyView stops them again. A tap on a placemark passes its stored object id to
 * bottomsheet_showing, which fills one shared bottom sheet layout from SingleTon's object data and
 * shows it in a dialog created once per view. The sheet's button then replaces the container
 * R.id.frame with a page fragment chosen by the object's category.
 */
package com.brilevia.kolomna;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.user_location.UserLocationLayer;
import com.yandex.mapkit.user_location.UserLocationObjectListener;
import com.yandex.mapkit.user_location.UserLocationView;
import com.yandex.runtime.image.ImageProvider;

import java.util.List;
import java.util.Objects;

/**
 * Acts as the UserLocationObjectListener of its own location layer, so onObjectAdded can restyle
 * the user arrow once MapKit creates it.
 */
public class Fragment_Map extends Fragment implements UserLocationObjectListener {

    /**
     * Request code sent with the location permission request; the request goes through the
     * activity, so the result is delivered to the activity's callback.
     */
    private static final int PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    MapView mapView;
    /**
     * Each filter button's selected state records whether its category's collection is shown;
     * btn_navigation recentres the map on the user.
     */
    ImageView btn_filter_museum, btn_filter_church, btn_filter_monastery, btn_filter_spring, btn_filter_area, btn_navigation;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    View bottomSheetView;
    BottomSheetDialog bottomSheetmy;
    /**
     * Views of the bottom sheet layout, looked up once in onCreateView and rewritten on every
     * fill, so the sheet always shows the last object passed to bottomsheet_showing.
     */
    TextView title_main, title_second, text_category, contacts_address, contacts_phone1, contacts_phone2, contacts_site1, contacts_site2,
            contacts_email, contacts_telegram, contacts_vk, contacts_schedule, contacts_info, contacts_phone1_comment, contacts_phone2_comment, btn_text_go_to_page;
    /**
     * Contact data of the object currently in the sheet; the click listeners set in
     * bottomsheet_showing read these fields when they are tapped, not when they are created.
     */
    Model_Phones phone1, phone2;
    Model_Sites site1, site2,telegram,vk;
    String category_name, email, schedule, info, btn_text_go_to_object;

    /**
     * frame_contacts and frame_info are hidden at the start of every fill and revealed only when
     * one of their entries has data.
     */
    FrameLayout frame_contacts, frame_info, btn_open_object_page;
    LinearLayout linear;

    /**
     * Created from MapKit in onCreateView; its camera position gives the target for the navigation
     * button.
     */
    private UserLocationLayer userLocationLayer;


    //дефолтный центр карты
    static final Point point_kremlin = new Point(55.103325, 38.752522);
    SingleTon singleton;

    /**
     * One collection per category id, 1 to 5 in the order listed, so hiding a collection hides
     * every placemark of that category at once.
     */
    MapObjectCollection
            collection_museums,
            collection_churches,
            collection_monasteries,
            collection_springs,
            collection_areas;

    /**
     * The steps run in a required order: MapKit must be initialized before getInstance, the map
     * view is started before the camera moves, and the collections must exist before placemarks
     * are added to them. Returns rootView; the sheet layout is inflated separately and reaches the
     * screen only through the dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_map, container, false);

        mapView = rootView.findViewById(R.id.mapview);
        btn_navigation = rootView.findViewById(R.id.btn_navigation);
        btn_filter_museum = rootView.findViewById(R.id.btn_filter_museum);
        btn_filter_church = rootView.findViewById(R.id.btn_filter_church);
        btn_filter_monastery = rootView.findViewById(R.id.btn_filter_monastery);
        btn_filter_spring = rootView.findViewById(R.id.btn_filter_spring);
        btn_filter_area = rootView.findViewById(R.id.btn_filter_area);

        // Every button starts selected because no collection has been hidden yet, so the first tap
        // on a button hides its category.
        btn_filter_museum.setSelected(true);
        btn_filter_church.setSelected(true);
        btn_filter_monastery.setSelected(true);
        btn_filter_spring.setSelected(true);
        btn_filter_area.setSelected(true);

        // Nothing in this class assigns linear, so the root is null and the sheet layout comes
        // back detached; setContentView in bottomsheet_showing attaches it to the dialog.
        bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottomsheet_map, linear);

        viewPager = bottomSheetView.findViewById(R.id.viewPager);
        tabLayout = bottomSheetView.findViewById(R.id.tabb);

        title_main = bottomSheetView.findViewById(R.id.title_main);
        title_second = bottomSheetView.findViewById(R.id.title_second);
        text_category = bottomSheetView.findViewById(R.id.text_category);

        contacts_address = bottomSheetView.findViewById(R.id.contacts_address);
        contacts_phone1 = bottomSheetView.findViewById(R.id.contacts_phone1);
        contacts_phone2 = bottomSheetView.findViewById(R.id.contacts_phone2);
        contacts_site1 = bottomSheetView.findViewById(R.id.contacts_site1);
        contacts_site2 = bottomSheetView.findViewById(R.id.contacts_site2);
        contacts_email = bottomSheetView.findViewById(R.id.contacts_email);
        contacts_telegram = bottomSheetView.findViewById(R.id.contacts_telegram);
        contacts_vk = bottomSheetView.findViewById(R.id.contacts_vk);
        contacts_schedule = bottomSheetView.findViewById(R.id.contacts_schedule);
        contacts_info = bottomSheetView.findViewById(R.id.contacts_info);
        contacts_phone1_comment = bottomSheetView.findViewById(R.id.contacts_phone1_comment);
        contacts_phone2_comment = bottomSheetView.findViewById(R.id.contacts_phone2_comment);
        btn_open_object_page = bottomSheetView.findViewById(R.id.btn_open_object_page);
        btn_text_go_to_page = bottomSheetView.findViewById(R.id.btn_text_go_to_page);

        frame_contacts = bottomSheetView.findViewById(R.id.frame_contacts);
        frame_info = bottomSheetView.findViewById(R.id.frame_info);

        // initialize must run before getInstance and before the map view is used. The map is
        // started here rather than in onStart, and stopped in onDestroyView.
        MapKitFactory.initialize(requireContext());
        MapKitFactory.getInstance().onStart();
        mapView.onStart();
        // Centres on point_kremlin at zoom 14 with azimuth and tilt 0, using a smooth one-second
        // animation.
        mapView.getMapWindow().getMap().move(new CameraPosition(point_kremlin, 14, 0, 0), new Animation(Animation.Type.SMOOTH, 1), null);
        // Each addCollection call adds a separate child collection to the map's objects, so
        // visibility can be set for each category on its own.
        collection_museums = mapView.getMapWindow().getMap().getMapObjects().addCollection();
        collection_churches = mapView.getMapWindow().getMap().getMapObjects().addCollection();
        collection_monasteries = mapView.getMapWindow().getMap().getMapObjects().addCollection();
        collection_springs = mapView.getMapWindow().getMap().getMapObjects().addCollection();
        collection_areas = mapView.getMapWindow().getMap().getMapObjects().addCollection();

        // Asks for fine location only if it is not granted yet; the location layer below is set up
        // right away, without waiting for the answer.
        requestLocationPermission();
        MapKit mapKit = MapKitFactory.getInstance();

        mapKit.resetLocationManagerToDefault();

        // setObjectListener(this) routes the creation of the user's location view to
        // onObjectAdded.
        userLocationLayer = mapKit.createUserLocationLayer(mapView.getMapWindow());
        userLocationLayer.setVisible(true);
        userLocationLayer.setHeadingEnabled(true);
        userLocationLayer.setObjectListener(this);

        singleton = SingleTon.getInstance();

        List<Model_Objects_Geo> object_geos = singleton.getObject_geo();

        // The category id picks the collection. Any id outside 1 to 5 leaves collection null, and
        // the AssertionError then aborts onCreateView.
        for (Model_Objects_Geo geo : object_geos) {
            MapObjectCollection collection = null;
            switch (geo.getCategoryId()) {
                case 1:
                    collection = collection_museums;
                    break;
                case 2:
                    collection = collection_churches;
                    break;
                case 3:
                    collection = collection_monasteries;
                    break;
                case 4:
                    collection = collection_springs;
                    break;
                case 5:
                    collection = collection_areas;
                    break;
            }
            if (collection == null) {
                throw new AssertionError();
            }
            PlacemarkMapObject mark = collection.addPlacemark();
            mark.setGeometry(geo.getPoint());
            mark.setIcon(geo.getImage());
            mark.addTapListener(mapObjectTapListener);
            // The object id stored as user data is what the tap listener reads back. For example,
            // a record with category 4 and object id 17 becomes a placemark in collection_springs,
            // and tapping it calls bottomsheet_showing(17).
            mark.setUserData(geo.getObjectId());

        }

        // When the layer returns no camera position, requireNonNull throws NullPointerException;
        // the catch makes the tap do nothing instead of crashing. Zoom 15 is one step closer than
        // the starting view.
        btn_navigation.setOnClickListener(v -> {
            try {
                mapView.getMapWindow().getMap().move(new CameraPosition(Objects.requireNonNull(userLocationLayer.cameraPosition()).getTarget(), 15, 0, 0),
                        new Animation(Animation.Type.SMOOTH, 1), null);
            } catch (NullPointerException ignored) {
            }
        });

        // Each filter flips its collection's visibility and its button's selected state together,
        // so the two always agree; the other four buttons follow the same pattern for their own
        // collections.
        btn_filter_museum.setOnClickListener(v -> {
            if (!btn_filter_museum.isSelected()) {
                collection_museums.setVisible(true);
                btn_filter_museum.setSelected(true);
            } else {
                collection_museums.setVisible(false);
                btn_filter_museum.setSelected(false);
            }
        });

        btn_filter_church.setOnClickListener(v -> {
            if (!btn_filter_church.isSelected()) {
                collection_churches.setVisible(true);
                btn_filter_church.setSelected(true);
            } else {
                collection_churches.setVisible(false);
                btn_filter_church.setSelected(false);
            }
        });

        btn_filter_monastery.setOnClickListener(v -> {
            if (!btn_filter_monastery.isSelected()) {
                collection_monasteries.setVisible(true);
                btn_filter_monastery.setSelected(true);
            } else {
                collection_monasteries.setVisible(false);
                btn_filter_monastery.setSelected(false);
            }
        });

        btn_filter_spring.setOnClickListener(v -> {
            if (!btn_filter_spring.isSelected()) {
                collection_springs.setVisible(true);
                btn_filter_spring.setSelected(true);
            } else {
                collection_springs.setVisible(false);
                btn_filter_spring.setSelected(false);
            }
        });

        btn_filter_area.setOnClickListener(v -> {
            if (!btn_filter_area.isSelected()) {
                collection_areas.setVisible(true);
                btn_filter_area.setSelected(true);
            } else {
                collection_areas.setVisible(false);
                btn_filter_area.setSelected(false);
            }
        });


        // One dialog per view, reused for every placemark tap; bottomsheet_showing sets its
        // content and shows it.
        bottomSheetmy = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        return rootView;
    }

    /** Stops the map view and MapKit that onCreateView started; the next view starts them again. */
    @Override
    public void onDestroyView() {
        // Stops in the reverse order of onCreateView: the view first, then MapKit.
        mapView.onStop();
        MapKitFactory.getInstance().onStop();
        super.onDestroyView();
    }

    /**
     * The cast matches the Integer object id that onCreateView stores as user data; objects
     * without user data are ignored. Returning false leaves the tap unconsumed by this listener.
     */
    private final MapObjectTapListener mapObjectTapListener = (mapObject, point) -> {
        if (mapObject.getUserData() != null) {
            bottomsheet_showing((Integer) mapObject.getUserData());
        }
        return false;
    };

    /**
     * When the dialog is already showing, the call does nothing, so a second tap cannot rewrite
     * the sheet while it is open. The category id picks the label, the button text and the page
     * fragment for the sheet's button. Every optional entry is shown or hidden again on each call,
     * because the shared views keep the state of the previous object.
     */
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    private void bottomsheet_showing(int object_id) {
        if (!bottomSheetmy.isShowing()) {
            Fragment frag_object = null;
            Model_Object_Global object = singleton.getObject(object_id);
            title_main.setText(object.getTitle_main());
            title_second.setText(object.getTitle_second());

            // A fresh page fragment is created on every fill, so each opening of the sheet commits
            // its own instance.
            switch (object.getCategory_id()) {
                case 1:
                    category_name = getString(R.string.Museum);
                    btn_text_go_to_object = getString(R.string.Go_to_page_museum);
                    frag_object = new Fragment_Museum_Page();
                    break;

                case 2:
                    category_name = getString(R.string.Church);
                    btn_text_go_to_object = getString(R.string.Go_to_page_church);
                    frag_object = new Fragment_Church_Page();
                    break;

                case 3:
                    category_name = getString(R.string.Monastery);
                    btn_text_go_to_object = getString(R.string.Go_to_page_monastery);
                    frag_object = new Fragment_Church_Page();
                    break;

                case 4:
                    category_name = getString(R.string.Spring);
                    btn_text_go_to_object = getString(R.string.Go_to_page_spring);
                    frag_object = new Fragment_Area_Page();
                    break;

                case 5:
                    category_name = getString(R.string.Area);
                    btn_text_go_to_object = getString(R.string.Go_to_page_place);
                    frag_object = new Fragment_Area_Page();
                    break;

                default:
                    break;
            }
            text_category.setText(category_name);
            btn_text_go_to_page.setText(btn_text_go_to_object);
            contacts_address.setText(object.getAddress().getFull());
            phone1 = object.getPhone1();
            phone2 = object.getPhone2();
            site1 = object.getSite1();
            site2 = object.getSite2();
            telegram = object.getTelegram();
            vk = object.getVk();
            email = object.getEmail();
            schedule = object.getSchedule();
            info = object.getInfo();
            // OR-ing in the underline flag does nothing once the flag is already set, so repeating
            // it on every fill leaves the flags unchanged after the first time.
            contacts_phone1.setPaintFlags(contacts_phone1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_phone2.setPaintFlags(contacts_phone2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_email.setPaintFlags(contacts_email.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_site1.setPaintFlags(contacts_site1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_site2.setPaintFlags(contacts_site2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_telegram.setPaintFlags(contacts_telegram.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            contacts_vk.setPaintFlags(contacts_vk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // phone1, site1, telegram, vk and email each reveal frame_contacts, and schedule or
            // info reveals frame_info. For example, an object with only a schedule shows
            // frame_info and keeps frame_contacts hidden.
            frame_contacts.setVisibility(View.GONE);
            frame_info.setVisibility(View.GONE);

            if (phone1 != null) {
                contacts_phone1.setVisibility(View.VISIBLE);
                contacts_phone1.setText(phone1.getText());
                frame_contacts.setVisibility(View.VISIBLE);
                // Hiding the comment when it is null stops the previous object's comment from
                // staying on screen.
                if (phone1.getComment() != null) {
                    contacts_phone1_comment.setVisibility(View.VISIBLE);
                    contacts_phone1_comment.setText(phone1.getComment());
                } else {
                    contacts_phone1_comment.setVisibility(View.GONE);
                }
            } else {
                contacts_phone1.setVisibility(View.GONE);
                contacts_phone1_comment.setVisibility(View.GONE);
            }


            if (phone2 != null) {
                contacts_phone2.setVisibility(View.VISIBLE);
                contacts_phone2.setText(phone2.getText());
                if (phone2.getComment() != null) {
                    contacts_phone2_comment.setVisibility(View.VISIBLE);
                    contacts_phone2_comment.setText(phone2.getComment());
                } else {
                    contacts_phone2_comment.setVisibility(View.GONE);
                }
            } else {
                contacts_phone2.setVisibility(View.GONE);
                contacts_phone2_comment.setVisibility(View.GONE);
            }

            if (site1 != null) {
                contacts_site1.setVisibility(View.VISIBLE);
                contacts_site1.setText(site1.getText());
                frame_contacts.setVisibility(View.VISIBLE);
            } else {
                contacts_site1.setVisibility(View.GONE);
            }

            if (site2 != null) {
                contacts_site2.setVisibility(View.VISIBLE);
                contacts_site2.setText(site2.getText());
            } else {
                contacts_site2.setVisibility(View.GONE);
            }

            if (telegram != null) {
                contacts_telegram.setVisibility(View.VISIBLE);
                contacts_telegram.setText(telegram.getText());
                frame_contacts.setVisibility(View.VISIBLE);
            } else {
                contacts_telegram.setVisibility(View.GONE);
            }

            if (vk != null) {
                contacts_vk.setVisibility(View.VISIBLE);
                contacts_vk.setText(vk.getText());
                frame_contacts.setVisibility(View.VISIBLE);
            } else {
                contacts_vk.setVisibility(View.GONE);
            }

            if (email != null) {
                contacts_email.setVisibility(View.VISIBLE);
                contacts_email.setText(email);
                frame_contacts.setVisibility(View.VISIBLE);
            } else {
                contacts_email.setVisibility(View.GONE);
            }


            if (schedule != null) {
                contacts_schedule.setVisibility(View.VISIBLE);
                // fromHtml parses the markup and toString keeps only the text, dropping links and
                // styling; trim strips the whitespace and newlines that block tags leave at the
                // ends. For example, "<p>10:00</p>" becomes "10:00".
                contacts_schedule.setText(Html.fromHtml(schedule, Html.FROM_HTML_MODE_COMPACT).toString().trim());
                frame_info.setVisibility(View.VISIBLE);
            } else {
                contacts_schedule.setVisibility(View.GONE);
            }

            if (info != null) {
                contacts_info.setVisibility(View.VISIBLE);
                contacts_info.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_COMPACT).toString().trim());
                frame_info.setVisibility(View.VISIBLE);
            } else {
                contacts_info.setVisibility(View.GONE);
            }

            // A new adapter built from this object's photos replaces the previous object's pages.
            Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), object.getPhotos());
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
            // The configure callback sets nothing, so the tabs carry no text and only mark the
            // pages, one tab per adapter item.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            });
            tabLayoutMediator.attach();

            // This view is visible only when phone1 was non-null during the fill, and phone1
            // changes only on the next fill, so the AssertionError guards a case the visibility
            // logic excludes; the site, telegram and vk listeners below rely on the same rule.
            contacts_phone1.setOnClickListener(v -> {
                if (phone1 == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_contact = new Dialog_Contact(phone1.getText(), phone1.getLink(), getString(R.string.phone));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            contacts_phone2.setOnClickListener(v -> {
                if (phone2 == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_contact = new Dialog_Contact(phone2.getText(), phone2.getLink(), getString(R.string.phone));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            // Reads the address from the captured object rather than the email field, and passes
            // it as both the shown text and the link.
            contacts_email.setOnClickListener(v -> {
                Dialog_Contact dialog_contact = new Dialog_Contact(object.getEmail(), object.getEmail(), getString(R.string.email));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            contacts_site1.setOnClickListener(v -> {
                if (site1 == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_contact = new Dialog_Contact(site1.getText(), site1.getLink(), getString(R.string.site));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            contacts_site2.setOnClickListener(v -> {
                if (site2 == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_site = new Dialog_Contact(site2.getText(), site2.getLink(), getString(R.string.site));
                dialog_site.show(getParentFragmentManager(), "dialog");
            });

            contacts_telegram.setOnClickListener(v -> {
                if (telegram == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_contact = new Dialog_Contact(telegram.getText(), telegram.getLink(), getString(R.string.telegram));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            contacts_vk.setOnClickListener(v -> {
                if (vk == null) {
                    throw new AssertionError();
                }
                Dialog_Contact dialog_contact = new Dialog_Contact(vk.getText(), vk.getLink(), getString(R.string.vk));
                dialog_contact.show(getParentFragmentManager(), "dialog");
            });

            // frag_object is reassigned in the switch, so the lambda needs this effectively final
            // copy.
            Fragment finalFrag_object = frag_object;
            // Closes the sheet, stores the id in the static Activity_Main.object_id_opened, then
            // replaces R.id.frame with the page; addToBackStack lets Back return to the map.
            btn_open_object_page.setOnClickListener(v -> {
                bottomSheetmy.cancel();
                Activity_Main.object_id_opened = object_id;
                if (finalFrag_object == null) {
                    throw new AssertionError();
                }

                getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, finalFrag_object)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
            });

            // The same bottomSheetView is set as content on every show. Cancelable lets the user
            // dismiss the dialog, after which isShowing is false and the next tap fills it again.
            bottomSheetmy.setContentView(bottomSheetView);
            bottomSheetmy.setCancelable(true);
            bottomSheetmy.show();
        }
    }

    /**
     * ImageProvider.fromBitmap needs a Bitmap, so the ic_geo drawable is first rendered to one.
     */
    @Override
    public void onObjectAdded(UserLocationView userLocationView) {
        userLocationView.getArrow().setIcon(ImageProvider.fromBitmap(getBitmapFromVectorDrawable(getContext(), R.drawable.ic_geo)));
    }

    @Override
    public void onObjectRemoved(@NonNull UserLocationView userLocationView) {
    }

    @Override
    public void onObjectUpdated(@NonNull UserLocationView userLocationView, @NonNull ObjectEvent objectEvent) {
    }

    /**
     * Checks the current grant first, so the system request is raised only when fine location is
     * missing.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_FINE_LOCATION);
        }
    }

    /**
     * Renders a drawable into an ARGB_8888 bitmap at its intrinsic pixel size, and throws
     * AssertionError when the id gives no drawable. A drawable without an intrinsic size reports
     * -1, and createBitmap rejects sizes that are not positive. For example, a 24dp icon on a 3x
     * density screen gives a 72 by 72 bitmap at 4 bytes per pixel, 20,736 bytes.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            throw new AssertionError();
        }
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so without this call it would draw nothing; matching
        // the canvas makes it fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
