/*
 * Robolectric tests for the catalog and places tiles and their upper menus. open_each taps each
 * tile on the home screen, checks that the matching list opens, then presses back and checks that
 * the home screen returns with both upper menus hidden. switch_each walks the upper menu of an
 * open list and checks which list is shown, which menu is visible and which single tile is
 * highlighted.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.junit.Test;

public class Fragment_CatalogTest extends App_Test_Base {

    /**
     * Each pair of tile and list arrays is read by index, so entry i of the tiles must open entry
     * i of the lists and the lengths must match.
     */
    static final int[] PLACE_TILES = {R.id.frame_museums, R.id.frame_areas, R.id.frame_churches, R.id.frame_monasteries, R.id.frame_springs};
    static final Class<?>[] PLACE_LISTS = {Fragment_Museums.class, Fragment_Areas.class, Fragment_Churches.class, Fragment_Monasteries.class, Fragment_Springs.class};
    static final int[] CATALOG_TILES = {R.id.frame_routes, R.id.frame_excursions, R.id.frame_masterclasses};
    static final Class<?>[] CATALOG_LISTS = {Fragment_Routes.class, Fragment_Excursions.class, Fragment_Mclasses.class};

    @Test
    public void tiles_open_their_lists_and_back_returns() throws Exception {
        launch();
        open_each(CATALOG_TILES, CATALOG_LISTS, Fragment_Catalog.class);
        click(R.id.const_places);
        open_each(PLACE_TILES, PLACE_LISTS, Fragment_Places.class);
    }

    private void open_each(int[] tiles, Class<?>[] lists, Class<?> home) {
        for (int i = 0; i < tiles.length; i++) {
            // The tile ids repeat in the activity's upper menus, so the tile is looked up in the screen itself.
            click(frame().requireView().findViewById(tiles[i]));
            assertTrue(lists[i].isInstance(frame()));
            // Back goes through the activity's dispatcher, and idle() lets the fragment change
            // finish before the frame is checked.
            main.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertTrue(home.isInstance(frame()));
            // Back on a home screen, neither upper menu is shown.
            assertEquals(View.GONE, main.findViewById(R.id.upper_menu_places).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.upper_menu_catalog).getVisibility());
        }
    }

    @Test
    public void upper_menus_switch_lists_and_highlight_the_open_one() throws Exception {
        launch();
        click(R.id.const_places);
        click(frame().requireView().findViewById(R.id.frame_museums));
        switch_each(PLACE_TILES, PLACE_LISTS, R.id.upper_menu_places, R.id.upper_menu_catalog);

        click(R.id.const_catalog);
        click(frame().requireView().findViewById(R.id.frame_routes));
        switch_each(CATALOG_TILES, CATALOG_LISTS, R.id.upper_menu_catalog, R.id.upper_menu_places);
    }

    private void switch_each(int[] tiles, Class<?>[] lists, int shown_menu, int hidden_menu) {
        // The open list's tile is pink and every other tile is transparent.
        int pink = ContextCompat.getColor(main, R.color.pink), trans = ContextCompat.getColor(main, R.color.trans);
        // Backwards, so every tap moves the highlight away from the tile lit before.
        for (int i = tiles.length - 1; i >= 0; i--) {
            // With a list open, the tile is found by id through the activity, which reaches the
            // upper-menu copy of the tile.
            click(tiles[i]);
            assertTrue(lists[i].isInstance(frame()));
            assertEquals(View.VISIBLE, main.findViewById(shown_menu).getVisibility());
            assertEquals(View.GONE, main.findViewById(hidden_menu).getVisibility());
            for (int j = 0; j < tiles.length; j++) {
                // Each tile's background must be a ColorDrawable for the cast; only the tile just
                // tapped should be pink.
                assertEquals(j == i ? pink : trans, ((ColorDrawable) main.findViewById(tiles[j]).getBackground()).getColor());
            }
        }
    }
}
