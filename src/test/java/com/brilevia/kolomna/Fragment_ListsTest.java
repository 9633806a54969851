/*
 * Tests the list screens reached from the places and catalog tabs. check_list runs one list end to
 * end: it opens the tile, switches the Kolomna/other radio filter and taps the visible card. It
 * then checks the page class, the opened-id static on Activity_Main and the page title, goes back,
 * and repeats with the Kolomna card. shown() and tap() find cards by their text_category text.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

public class Fragment_ListsTest extends App_Test_Base {

    /** Tab, tile, the page a card opens, the static the tap sets, then the Kolomna card and the other one (id, title). */
    private void check_list(int tab, int tile, Class<?> page, IntSupplier opened_id, int kolomna_id, String kolomna, int other_id, String other) {
        // The tab click comes first so that the tile id is looked up in the fragment that tab
        // shows.
        click(tab);
        click(frame().requireView().findViewById(tile));
        assertEquals(List.of(kolomna), shown());

        click(frame().requireView().findViewById(R.id.radio_other));
        assertEquals(List.of(other), shown());
        tap(other);
        assertTrue(page.isInstance(frame()));
        // The supplier is read only after the tap, so it returns the static that opening the page
        // has just set.
        assertEquals(other_id, opened_id.getAsInt());
        assertEquals(other, text(frame().requireView(), R.id.title_main));

        // Back returns to the list as it was left; switching back to Kolomna shows its card, which opens its own page.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // After back the list must still show the other-filter result, so the filter choice
        // survives the trip to the page and back.
        assertEquals(List.of(other), shown());
        click(frame().requireView().findViewById(R.id.radio_kolomna));
        assertEquals(List.of(kolomna), shown());
        tap(kolomna);
        assertTrue(page.isInstance(frame()));
        assertEquals(kolomna_id, opened_id.getAsInt());
        assertEquals(kolomna, text(frame().requireView(), R.id.title_main));
    }

    @Test
    public void place_lists_filter_kolomna_or_other_and_open_the_tapped_place() throws Exception {
        launch();
        // Every place page records its id in object_id_opened, whereas the catalog test reads
        // route_id_opened or action_id_opened.
        IntSupplier object = () -> Activity_Main.object_id_opened;
        check_list(R.id.const_places, R.id.frame_museums, Fragment_Museum_Page.class, object, 1, "Музей истории города", 2, "Краеведческий музей");
        check_list(R.id.const_places, R.id.frame_churches, Fragment_Church_Page.class, object, 3, "Церковь Иоанна Богослова", 4, "Храм Николая Чудотворца");
        check_list(R.id.const_places, R.id.frame_monasteries, Fragment_Church_Page.class, object, 5, "Свято-Троицкий монастырь", 6, "Успенский монастырь");
        check_list(R.id.const_places, R.id.frame_springs, Fragment_Area_Page.class, object, 7, "Родник у Москвы-реки", 8, "Святой источник");
        check_list(R.id.const_places, R.id.frame_areas, Fragment_Area_Page.class, object, 9, "Соборная площадь", 10, "Парк Мещерино");
    }

    @Test
    public void catalog_lists_open_the_tapped_route_excursion_or_master_class() throws Exception {
        launch();
        check_list(R.id.const_catalog, R.id.frame_routes, Fragment_Route_Page.class, () -> Activity_Main.route_id_opened,
                101, "Пешком по старому городу", 102, "По святым местам округи");
        check_list(R.id.const_catalog, R.id.frame_excursions, Fragment_Excursion_Page.class, () -> Activity_Main.action_id_opened,
                201, "Прогулка по кремлю", 202, "Купеческие Озёры");

        // Master classes have no filter: every card shows.
        click(R.id.const_catalog);
        click(frame().requireView().findViewById(R.id.frame_masterclasses));
        // Both master classes show, in list order.
        assertEquals(List.of("Роспись пряника", "Колокольный звон"), shown());
        tap("Колокольный звон");
        assertTrue(frame() instanceof Fragment_Mclass_Page);
        assertEquals(302, Activity_Main.action_id_opened);
        assertEquals("Колокольный звон", text(frame().requireView(), R.id.title_main));
    }

    private RecyclerView recycler() {
        return frame().requireView().findViewById(R.id.recycler_places);
    }

    /** Titles of the cards the user sees, top to bottom. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        RecyclerView recycler = recycler();
        // getChildCount counts only the views attached to the RecyclerView, so only laid-out cards
        // are listed, and of those, hidden ones are skipped.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View card = recycler.getChildAt(i);
            if (card.getVisibility() == View.VISIBLE) titles.add(text(card, R.id.text_category));
        }
        return titles;
    }

    private void tap(String title) {
        RecyclerView recycler = recycler();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Clicks the first attached card whose title matches. If none matches, the test fails
            // with an AssertionError naming the title.
            if (text(recycler.getChildAt(i), R.id.text_category).equals(title)) {
                click(recycler.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }
}
