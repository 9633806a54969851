/*
 * Runs the app's one screen: a bottom bar of four sections and a grid of eight place categories,
 * each of which swaps a fragment into the R.id.frame container. onCreate sets up MapKit and the
 * database helper, binds the views, shows the catalog section and attaches the click handlers.
 * Every handler briefly disables its view, stores the chosen key in a static field, then calls
 * set_button to recolor the bar and go_to_frag to replace the fragment. The static fields keep the
 * current section, the category, some selected ids and the database helper at class level rather
 * than per instance, and setIdentifier separately maps numeric feature codes to icons.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.mapkit.MapKitFactory;

public class Activity_Main extends AppCompatActivity {

    /**
     * The four const_ views are the bottom bar buttons, and the image_ and text_ views inside them
     * are what set_button recolors.
     */
    ConstraintLayout const_catalog, const_places, const_map, const_contacts;
    ImageView image_catalog, image_map, image_places, image_account;
    TextView text_catalog, text_map, text_places, text_account;
    /**
     * The eight category tiles; each one's handler writes its own key into which_place_opened.
     */
    FrameLayout frame_museums, frame_areas, frame_churches, frame_monasteries, frame_springs, frame_routes, frame_excursions, frame_masterclasses;
    /**
     * Fragment references that go_to_frag checks before building a new instance; when a field is
     * non-null, that instance is reused instead.
     */
    Fragment_Catalog frag_catalog; Fragment_Places frag_places; Fragment_Map frag_map; Fragment_Contacts frag_contacts;
    Fragment_Museums frag_museums; Fragment_Areas frag_areas; Fragment_Churches frag_churches; Fragment_Monasteries frag_monasteries;
    Fragment_Springs frag_springs; Fragment_Routes frag_routes; Fragment_Excursions frag_excursions; Fragment_Mclasses frag_masterclasses;
    /**
     * which_frag_opened holds one of "catalog", "places", "map" or "contacts", and
     * which_place_opened holds one of the eight category keys; the defaults match what onCreate
     * shows first.
     */
    static Class_DatabaseHelper sqlHelper; static String which_frag_opened = "catalog", which_place_opened = "museums";
    /**
     * Static ids and flag that start as 0 and false; nothing in this class writes them after that.
     */
    static int object_id_opened, route_id_opened, action_id_opened; static boolean is_from_dialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_main);

        // Any AssertionError thrown by setApiKey is swallowed, so initialize on the next line
        // still runs.
        try { MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY"); } catch (AssertionError ignore) {}
        // MapKit is initialized with the key set just above, so these two calls must stay in this
        // order.
        MapKitFactory.initialize(this);

        // A new helper is built on every onCreate and replaces the static reference; create_db
        // runs before open, and the helper stays open for the life of the activity.
        sqlHelper = new Class_DatabaseHelper(this); sqlHelper.create_db(); sqlHelper.open();

        const_catalog = findViewById(R.id.const_catalog); const_places = findViewById(R.id.const_places);
        const_map = findViewById(R.id.const_map); const_contacts = findViewById(R.id.const_contacts);
        image_catalog = findViewById(R.id.image_catalog); image_map = findViewById(R.id.image_map);
        image_places = findViewById(R.id.image_places); image_account = findViewById(R.id.image_account);
        text_catalog = findViewById(R.id.text_catalog); text_map = findViewById(R.id.text_map);
        text_places = findViewById(R.id.text_places); text_account = findViewById(R.id.text_account);
        // This needs the image_ and text_ views bound on the lines above, since set_button touches
        // all eight. It also resets which_frag_opened, because the static field would otherwise
        // keep the section from an earlier instance.
        which_frag_opened = "catalog"; set_button(which_frag_opened); go_to_frag(which_frag_opened);

        frame_museums = findViewById(R.id.frame_museums); frame_areas = findViewById(R.id.frame_areas);
        frame_churches = findViewById(R.id.frame_churches); frame_monasteries = findViewById(R.id.frame_monasteries);
        frame_springs = findViewById(R.id.frame_springs); frame_routes = findViewById(R.id.frame_routes);
        frame_excursions = findViewById(R.id.frame_excursions); frame_masterclasses = findViewById(R.id.frame_masterclasses);

        // Each tile handler disables its view and posts a re-enable to the main looper 500 ms
        // later. A disabled view delivers no clicks, so two taps 200 ms apart run the body once
        // and commit one transaction.
        frame_museums.setOnClickListener(v -> {
            frame_museums.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_museums.setEnabled(true), 500);

            // set_button has no case for "museums", so the bottom bar keeps whatever highlight it
            // had, and which_frag_opened is left unchanged.
            which_place_opened = "museums"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_areas.setOnClickListener(v -> {
            frame_areas.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_areas.setEnabled(true), 500);

            // Same pattern as the museums tile; only the key differs, and go_to_frag picks the
            // fragment class from that key.
            which_place_opened = "areas"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_churches.setOnClickListener(v -> {
            frame_churches.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_churches.setEnabled(true), 500);

            which_place_opened = "churches"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_monasteries.setOnClickListener(v -> {
            frame_monasteries.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_monasteries.setEnabled(true), 500);

            which_place_opened = "monasteries"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_springs.setOnClickListener(v -> {
            frame_springs.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_springs.setEnabled(true), 500);

            which_place_opened = "springs"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_routes.setOnClickListener(v -> {
            frame_routes.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_routes.setEnabled(true), 500);

            which_place_opened = "routes"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_excursions.setOnClickListener(v -> {
            frame_excursions.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_excursions.setEnabled(true), 500);

            // The key "excursions" leads go_to_frag to Fragment_Excursions.
            which_place_opened = "excursions"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        frame_masterclasses.setOnClickListener(v -> {
            frame_masterclasses.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> frame_masterclasses.setEnabled(true), 500);

            // The key "masterclasses" leads go_to_frag to Fragment_Mclasses; the key and the class
            // name differ, so both must change together.
            which_place_opened = "masterclasses"; set_button(which_place_opened); go_to_frag(which_place_opened);
        });

        // The bottom bar handlers use the same 500 ms lockout but write which_frag_opened.
        // which_place_opened is left as it was, so the last chosen category stays stored after
        // switching sections.
        const_catalog.setOnClickListener(v -> { const_catalog.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> const_catalog.setEnabled(true), 500);

            which_frag_opened = "catalog"; set_button(which_frag_opened); go_to_frag(which_frag_opened);
        });
        const_places.setOnClickListener(v -> { const_places.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> const_places.setEnabled(true), 500);

            which_frag_opened = "places"; set_button(which_frag_opened); go_to_frag(which_frag_opened);
        });
        const_map.setOnClickListener(v -> { const_map.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> const_map.setEnabled(true), 500);

            which_frag_opened = "map"; set_button(which_frag_opened); go_to_frag(which_frag_opened);
        });
        const_contacts.setOnClickListener(v -> {
            const_contacts.setEnabled(false); final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> const_contacts.setEnabled(true), 500);

            which_frag_opened = "contacts"; set_button(which_frag_opened); go_to_frag(which_frag_opened);
        });
    }

    /**
     * Shows the fragment for a key from either static field by popping the top back stack entry
     * and then replacing the contents of R.id.frame. A key with no case does nothing. None of
     * these transactions call addToBackStack, so the pop only removes entries pushed elsewhere.
     */
    public void go_to_frag(String frag) {
        switch (frag) {
            case "catalog":
                if (frag_catalog != null) {
                    // popBackStack only queues the pop; the replace committed next is queued after
                    // it on the same manager, so the pop runs first.
                    getSupportFragmentManager().popBackStack();
                    // A cached instance is swapped in with no transition, while a fresh one below
                    // gets the open transition.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_catalog).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    // The new instance is not stored in frag_catalog here, so unless that field is
                    // set elsewhere, every visit to this section builds a new fragment.
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Catalog()).setReorderingAllowed(true).commit();
                }
                break;

            case "places":
                if (frag_places != null) {
                    getSupportFragmentManager().popBackStack();
                    // Reorder-allowed transactions let the manager merge the queued pop and
                    // replace, so they may run out of strict order as long as the end state
                    // matches.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_places).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Places()).setReorderingAllowed(true).commit();
                }
                break;

            case "map":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_map).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    // A new Fragment_Map is created on each pass through this branch, so whatever
                    // map state that fragment holds starts over each time.
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Map()).setReorderingAllowed(true).commit();
                }
                break;

            case "contacts":
                if (frag_contacts != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_contacts).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Contacts()).setReorderingAllowed(true).commit();
                }
                break;

            // The eight category keys follow the same pop-then-replace steps as the four sections,
            // and each one targets the same R.id.frame container.
            case "museums":
                if (frag_museums != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_museums).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Museums()).setReorderingAllowed(true).commit();
                }
                break;

            case "areas":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_areas).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Areas()).setReorderingAllowed(true).commit();
                }
                break;

            case "churches":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_churches).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Churches()).setReorderingAllowed(true).commit();
                }
                break;

            case "monasteries":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_monasteries).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Monasteries()).setReorderingAllowed(true).commit();
                }
                break;

            case "springs":
                if (frag_contacts != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_springs).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Springs()).setReorderingAllowed(true).commit();
                }
                break;

            case "routes":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_routes).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Routes()).setReorderingAllowed(true).commit();
                }
                break;

            case "excursions":
                if (frag_map != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_excursions).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Excursions()).setReorderingAllowed(true).commit();
                }
                break;

            case "masterclasses":
                if (frag_contacts != null) {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, frag_masterclasses).setReorderingAllowed(true).commit();

                } else {
                    getSupportFragmentManager().popBackStack();
                    // The last case; a key missing from this switch silently leaves the current
                    // fragment in place.
                    getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame, new Fragment_Mclasses()).setReorderingAllowed(true).commit();
                }
                break;
        }
    }

    /**
     * Each case sets all four icons and all four label colors, so exactly one button ends up red
     * whatever the earlier state was. A key outside the four sections, such as a category key,
     * changes nothing.
     */
    public void set_button(String btn) { //делаем красную нужную кнопку
        switch (btn) {
            // For example, "catalog" sets the menu icon and label to red and the map, places and
            // account ones to grey; the colors are resolved through ContextCompat with this
            // activity as the context.
            case "catalog": image_catalog.setImageResource(R.drawable.ic_menu_red); text_catalog.setTextColor(ContextCompat.getColor(this, R.color.red));
                image_map.setImageResource(R.drawable.ic_map_grey); text_map.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_places.setImageResource(R.drawable.ic_places_grey); text_places.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_account.setImageResource(R.drawable.ic_account_grey); text_account.setTextColor(ContextCompat.getColor(this, R.color.grey)); break;

            case "places": image_catalog.setImageResource(R.drawable.ic_menu_grey); text_catalog.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_map.setImageResource(R.drawable.ic_map_grey); text_map.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_places.setImageResource(R.drawable.ic_places_red); text_places.setTextColor(ContextCompat.getColor(this, R.color.red));
                image_account.setImageResource(R.drawable.ic_account_grey); text_account.setTextColor(ContextCompat.getColor(this, R.color.grey)); break;

            case "map": image_catalog.setImageResource(R.drawable.ic_menu_grey); text_catalog.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_map.setImageResource(R.drawable.ic_map_red); text_map.setTextColor(ContextCompat.getColor(this, R.color.red));
                image_places.setImageResource(R.drawable.ic_places_grey); text_places.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_account.setImageResource(R.drawable.ic_account_grey); text_account.setTextColor(ContextCompat.getColor(this, R.color.grey)); break;

            // The "contacts" key lights the account icon and label, so the section key and the
            // view names differ here.
            case "contacts": image_catalog.setImageResource(R.drawable.ic_menu_grey); text_catalog.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_map.setImageResource(R.drawable.ic_map_grey); text_map.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_places.setImageResource(R.drawable.ic_places_grey); text_places.setTextColor(ContextCompat.getColor(this, R.color.grey));
                image_account.setImageResource(R.drawable.ic_account_red); text_account.setTextColor(ContextCompat.getColor(this, R.color.red)); break;
        }
    }

    /**
     * Maps a feature code to a drawable resource id. The codes are 1, 2, 3, 101 and 1001. Any other
     * code returns 0, and 0 is never a valid resource id, so a caller can test for it. For example,
     * setIdentifier(101) gives R.drawable.ic_fact_light and setIdentifier(4) gives 0.
     */
    public int setIdentifier (int i) {
        // The checks are separate ifs, not else-if; since the codes are all distinct, at most one
        // of them assigns, and the starting 0 is what any other code returns.
        int picture = 0;

        if (i==1) { //выделить
            picture = R.drawable.ic_feature_diamond;
        }
        if (i==2) { //еда
            picture = R.drawable.ic_feature_food;
        }
        if (i==3) { //ночлег
            picture = R.drawable.ic_feature_night;
        }
        if (i==101) { //мн и инт
            picture = R.drawable.ic_fact_light;
        }
        if (i==1001) { //подарок
            picture = R.drawable.ic_shop_gift;
        }

        return picture;
    }
}
