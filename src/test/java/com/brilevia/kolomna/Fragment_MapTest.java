/*
 * Tests the map tab: placemarks grouped into five category collections, the filter buttons, the
 * bottom sheet a placemark tap opens with its contact and page links, and the location permission
 * and navigation button. map() launches the activity only on first use and otherwise just
 * reselects the map tab, returning the Fragment_Map shown at that moment. tap() turns an object id
 * into a collection and a placemark slot, which works because the objects sit two per collection
 * in id order.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J24-J27 through the Map tab of Activity_Main, on the downloaded sample (objects 1-10, two per category). */
public class Fragment_MapTest extends App_Test_Base {

    // Coordinates of objects 1-10 in the sample.
    private static final double[][] GEO = {{55.1031, 38.755}, {55.0102, 38.5471}, {55.1027, 38.7561}, {55.1602, 38.681},
            {55.1049, 38.7548}, {55.0796, 38.7873}, {55.1102, 38.7699}, {55.1387, 38.8401}, {55.1033, 38.7525}, {55.0605, 38.8321}};

    private Fragment_Map map() throws Exception {
        if (main == null) {
            launch();
        }
        click(R.id.const_map);
        return (Fragment_Map) frame();
    }

    /**
     * The collections come in category order (museums, churches, monasteries, springs, areas),
     * which tap(), the icon array and the filter-button array all index by.
     */
    private static MapObjectCollection[] collections(Fragment_Map f) {
        return new MapObjectCollection[]{f.collection_museums, f.collection_churches, f.collection_monasteries, f.collection_springs, f.collection_areas};
    }

    /** Objects 2k+1 and 2k+2 are the placemarks of collection k. */
    private static void tap(Fragment_Map f, int object_id) {
        // For object_id 7, (7 - 1) / 2 = 3 picks the springs collection and (7 - 1) % 2 = 0 its
        // first placemark; idle() then lets the UI work the tap started run.
        collections(f)[(object_id - 1) / 2].getPlacemarks().get((object_id - 1) % 2).tap();
        idle();
    }

    @Test
    public void placemarks_in_category_collections_and_camera_on_default_point() throws Exception {
        Fragment_Map f = map();
        int[] icons = {R.drawable.ic_map_museum, R.drawable.ic_map_church, R.drawable.ic_map_monastery, R.drawable.ic_map_spring, R.drawable.ic_map_area};
        MapObjectCollection[] collections = collections(f);
        for (int c = 0; c < 5; c++) {
            assertEquals(2, collections[c].getPlacemarks().size());
            for (int k = 0; k < 2; k++) {
                PlacemarkMapObject mark = collections[c].getPlacemarks().get(k);
                // This is the inverse of tap(): collection 2, slot 1 gives id 2 * 2 + 1 + 1 = 6,
                // whose coordinates are GEO[5].
                int id = 2 * c + k + 1;
                assertEquals(id, mark.getUserData());
                assertEquals(GEO[id - 1][0], mark.getGeometry().getLatitude(), 1e-4);
                assertEquals(GEO[id - 1][1], mark.getGeometry().getLongitude(), 1e-4);
                // Icons are compared by ImageProvider id rather than by object identity.
                assertEquals(ImageProvider.fromResource(main, icons[c]).getId(), mark.getIcon().getId());
            }
        }
        CameraPosition camera = f.mapView.getMapWindow().getMap().getCameraPosition();
        // assertSame requires the camera target to be the point_kremlin object itself, and the
        // zoom to be exactly 14.
        assertSame(Fragment_Map.point_kremlin, camera.getTarget());
        assertEquals(14, camera.getZoom(), 0);
    }

    @Test
    public void filters_hide_and_show_only_their_collection() throws Exception {
        Fragment_Map f = map();
        int[] buttons = {R.id.btn_filter_museum, R.id.btn_filter_church, R.id.btn_filter_monastery, R.id.btn_filter_spring, R.id.btn_filter_area};
        MapObjectCollection[] collections = collections(f);
        for (int c = 0; c < 5; c++) {
            View button = main.findViewById(buttons[c]);
            assertTrue(button.isSelected());
            click(button);
            assertFalse(button.isSelected());
            for (int other = 0; other < 5; other++) {
                assertEquals(other != c, collections[other].isVisible());
            }
            click(button);
            assertTrue(button.isSelected());
            assertTrue(collections[c].isVisible());
        }
    }

    @Test
    public void placemark_tap_opens_sheet_with_contacts_and_page() throws Exception {
        Fragment_Map f = map();
        tap(f, 1);
        View sheet = f.bottomSheetView;
        // The dialog shown is the fragment's own bottomSheetmy, so dialog() returns that bottom
        // sheet.
        assertSame(f.bottomSheetmy, dialog());
        assertTrue(f.bottomSheetmy.isShowing());
        assertEquals(main.getString(R.string.Museum), text(sheet, R.id.text_category));
        assertEquals("Музей истории города", text(sheet, R.id.title_main));
        assertEquals("Коломна", text(sheet, R.id.title_second));
        assertEquals("Коломна, ул. Лажечникова, 5", text(sheet, R.id.contacts_address));
        assertEquals(2, ((ViewPager2) sheet.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        // Only the first phone has a comment, so the second phone's comment view is hidden.
        assertEquals("касса", text(sheet, R.id.contacts_phone1_comment));
        assertEquals(View.GONE, sheet.findViewById(R.id.contacts_phone2_comment).getVisibility());
        assertEquals("Вт–Вс 10:00–18:00", text(sheet, R.id.contacts_schedule));
        assertEquals("Последний вход за 30 минут до закрытия", text(sheet, R.id.contacts_info));
        // view, shown text, link, Dialog_Contact type
        Object[][] contacts = {
                {R.id.contacts_phone1, "+7 (000) 555-01-01", "+70005550101", "phone"},
                {R.id.contacts_phone2, "+7 (000) 555-01-02", "+70005550102", "phone"},
                {R.id.contacts_site1, "museum.example.com", "https://museum.example.com", "site"},
                {R.id.contacts_site2, "example.org/museum", "https://example.org/museum", "site"},
                {R.id.contacts_email, "museum@example.com", "museum@example.com", "email"},
                {R.id.contacts_telegram, "@kolomna_museum", "https://example.org/telegram/kolomna_museum", "telegram"},
                {R.id.contacts_vk, "vk: kolomna_museum", "https://example.org/vk/kolomna_museum", "vk"},
        };
        // Each contact row shows its text and, when tapped, opens a Dialog_Contact that holds the
        // link and the type. Phone links keep only the plus and the digits, and site links gain
        // the https scheme. Each dialog is dismissed and idled before the next row.
        for (Object[] row : contacts) {
            assertEquals(row[1], text(sheet, (int) row[0]));
            click(sheet.findViewById((int) row[0]));
            Dialog_Contact contact = (Dialog_Contact) main.getSupportFragmentManager().findFragmentByTag("dialog");
            assertEquals(row[2], contact.link);
            assertEquals(row[3], contact.type);
            contact.dismiss();
            idle();
        }
        // While the sheet is open another placemark's tap leaves it as it is.
        tap(f, 3);
        assertEquals("Музей истории города", text(sheet, R.id.title_main));
        // The go-to-page button closes the sheet and opens the museum page, recording object id 1.
        click(sheet.findViewById(R.id.btn_open_object_page));
        assertFalse(f.bottomSheetmy.isShowing());
        assertTrue(frame() instanceof Fragment_Museum_Page);
        assertEquals(1, Activity_Main.object_id_opened);

        // object, category, button text, page, has contacts
        Object[][] others = {
                {3, R.string.Church, R.string.Go_to_page_church, Fragment_Church_Page.class, true},
                {5, R.string.Monastery, R.string.Go_to_page_monastery, Fragment_Church_Page.class, true},
                {7, R.string.Spring, R.string.Go_to_page_spring, Fragment_Area_Page.class, false},
                {9, R.string.Area, R.string.Go_to_page_place, Fragment_Area_Page.class, false},
        };
        // Each row reopens the map tab, taps the first object of another category and checks the
        // category label, the button wording, whether the contacts block shows and which page the
        // button opens. Springs and areas share Fragment_Area_Page and have no contacts block.
        for (Object[] row : others) {
            f = map();
            tap(f, (int) row[0]);
            sheet = f.bottomSheetView;
            assertEquals(main.getString((int) row[1]), text(sheet, R.id.text_category));
            assertEquals(main.getString((int) row[2]), text(sheet, R.id.btn_text_go_to_page));
            assertEquals(row[4], sheet.findViewById(R.id.frame_contacts).getVisibility() == View.VISIBLE);
            click(sheet.findViewById(R.id.btn_open_object_page));
            assertSame(row[3], frame().getClass());
            assertEquals(row[0], Activity_Main.object_id_opened);
        }
    }

    @Test
    public void my_location_permission_and_navigation_button() throws Exception {
        Fragment_Map f = map();
        // Opening the map requests fine location with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        Map map = f.mapView.getMapWindow().getMap();
        CameraPosition start = map.getCameraPosition();
        // Without a known location, the navigation button leaves the same camera position object
        // in place.
        click(R.id.btn_navigation);
        assertSame(start, map.getCameraPosition());

        Point here = new Point(55.09, 38.77);
        MapKitFactory.getInstance().setLocation(here);
        click(R.id.btn_navigation);
        // Once a location is set, the button moves the camera to that exact point at zoom 15.
        assertSame(here, map.getCameraPosition().getTarget());
        assertEquals(15, map.getCameraPosition().getZoom(), 0);
    }
}
