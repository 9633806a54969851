/*
 * Robolectric tests for the museum, church and area preview dialogs, reached the way a user
 * reaches them: through a route's step or a master class's location. Each test opens a route,
 * expands a step and taps its object button. It then checks the preview's texts, lists and hidden
 * sections, and follows the full description, master-class card and go-to-page buttons. Dialogs
 * stack on top of one another, so the tests also check that rotation restores the whole stack in
 * order. They check as well that going to a page leaves no dialog behind, even when the preview is
 * closed or rotated straight after the tap.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import java.util.List;

/**
 * J18 (Dialog_Museum, Dialog_Church, Dialog_Area) as a user reaches them: catalog, routes, a
 * route's page, a step's "about the place" button, or a master class's location; with J21's
 * Dialog_Prayer_Schedule on the church page the church dialog opens.
 */
public class Dialog_PlacesTest extends App_Test_Base {

    /** Opens route 101 from the Kolomna list, or 102 from the regional one. */
    private void route(boolean regional) throws Exception {
        launch();
        click(frame().getView().findViewById(R.id.frame_routes));
        if (regional) click(R.id.radio_other);
        // Route 101 is row 0 of the Kolomna list; route 102 is row 1 of the regional list shown
        // after switching to the other radio.
        click(row(frame().getView(), R.id.recycler_places, regional ? 1 : 0));
        assertTrue(frame() instanceof Fragment_Route_Page);
    }

    /** Expands step i of the open route and taps its object button; returns the dialog's view. */
    private View step(int i) {
        // The row must already be laid out; findViewHolderForAdapterPosition returns null for an
        // unbound position, and reading itemView would then throw.
        View step = row(frame().getView(), R.id.recycler_steps, i);
        // The step's details must be expanded first, because the object button sits inside that
        // expanded part.
        click(step.findViewById(R.id.btn_open_details));
        click(step.findViewById(R.id.btn_object_details));
        // The decor view of the top dialog's window is returned so that later lookups cover the
        // whole dialog.
        return dialog().getWindow().getDecorView();
    }

    private static View row(View root, int recycler, int position) {
        return ((RecyclerView) root.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment top() {
        // Returns null when no dialog is shown, which the go-to-page checks rely on.
        return main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Expands the description, opens the full description, checks and closes it. */
    private void full_description(View place, String title, String text) {
        // The full-description button's container appears only after the short description has
        // been expanded.
        click(place.findViewById(R.id.btn_open_description));
        assertTrue(shown(place, R.id.btn_full_desc_container));
        click(place.findViewById(R.id.btn_full_desc));
        View full = dialog().getWindow().getDecorView();
        assertEquals(title, text(full, R.id.textView_title));
        assertEquals(text, text(full, R.id.textView_text));
        click(full.findViewById(R.id.btn_close));
    }

    /** Taps the only master-class card, checks the class it opens and closes it. */
    private void master_class(View place, int intro, int action_id) {
        assertEquals(main.getString(intro), text(place, R.id.intro_mclasses));
        click(row(place, R.id.recycler_mclasses, 0));
        // The card's dialog is the top fragment; route 101's museum links to master class 301 and
        // its church to 302.
        assertEquals(action_id, ((Dialog_Mclass) top()).action_id);
        click(dialog().findViewById(R.id.btn_close));
    }

    /** "Go to page" replaces the frame with the page and closes every dialog. */
    private void go_to_page(View place, Class<?> page, String title) {
        click(place.findViewById(R.id.btn_open_object_page));
        assertEquals(page, frame().getClass());
        assertEquals(title, text(frame().getView(), R.id.title_main));
        // Going to the page closes the preview and every dialog above it, so nothing remains under
        // the dialog tag.
        assertNull(top());
    }

    @Test
    public void museum_dialog_from_route_step() throws Exception {
        route(false);
        // In route 101, step 0 is the museum, step 1 the church and step 2 the area.
        View museum = step(0);
        assertTrue(top() instanceof Dialog_Museum);
        assertEquals("Музей истории города", text(museum, R.id.title_main));
        assertEquals("Коломна", text(museum, R.id.title_second));
        assertEquals("ул. Лажечникова, 5", text(museum, R.id.address_shot));
        assertEquals("Восемь веков истории в одном доме", text(museum, R.id.thesis));
        assertEquals("Экспозиция о ремёслах, торговле и быте горожан.", text(museum, R.id.description));
        // The museum preview has two photos in its pager and two feature rows.
        assertEquals(2, ((ViewPager2) museum.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) museum.findViewById(R.id.recycler_features)).getAdapter().getItemCount());
        assertTrue(shown(museum, R.id.frame_facts) && shown(museum, R.id.frame_shops));

        full_description(museum, "Музей истории города", "Музей истории города — подробный рассказ об истории места.\nТекст для примера.");
        master_class(museum, R.string.Intro_museum_mclass, 301);
        go_to_page(museum, Fragment_Museum_Page.class, "Музей истории города");
        backFromPreviewedPage(Fragment_Museums.class, Fragment_Route_Page.class);
    }

    @Test
    public void church_dialog_from_route_step_and_prayer_schedule_on_its_page() throws Exception {
        route(false);
        View church = step(1);
        assertTrue(top() instanceof Dialog_Church);
        assertEquals("Церковь Иоанна Богослова", text(church, R.id.title_main));
        assertEquals(main.getString(R.string.History_of_church), text(church, R.id.history_of_place));
        assertEquals(main.getString(R.string.Go_to_page_church), text(church, R.id.btn_text_go_to_page));
        assertEquals("Господи, помилуй.", text(church, R.id.prayer_text));
        assertEquals(2, ((RecyclerView) church.findViewById(R.id.recycler_shrines)).getAdapter().getItemCount());
        // With only two shrines, the expand button stays hidden; the last test covers a place with
        // three.
        assertFalse(shown(church, R.id.btn_shrines_expand));
        assertTrue(shown(church, R.id.frame_features) && shown(church, R.id.frame_facts) && shown(church, R.id.frame_shops));

        full_description(church, "Церковь Иоанна Богослова", "Церковь Иоанна Богослова — подробный рассказ об истории места.\nТекст для примера.");
        master_class(church, R.string.Intro_church_mclass, 302);
        go_to_page(church, Fragment_Church_Page.class, "Церковь Иоанна Богослова");

        // OK's view intent is checked in Fragment_Church_PageTest.
        for (int button : new int[]{R.id.frame_no, R.id.btn_close}) {
            // On the church page, the object details button opens the prayer schedule rather than
            // a place preview.
            click(frame().getView().findViewById(R.id.btn_object_details));
            assertTrue(top() instanceof Dialog_Prayer_Schedule);
            click(dialog().findViewById(button));
            assertNull(top());
        }
        assertNull(nextIntent());
        backFromPreviewedPage(Fragment_Churches.class, Fragment_Route_Page.class);
    }

    @Test
    public void area_dialog_from_route_step() throws Exception {
        route(false);
        View area = step(2);
        assertTrue(top() instanceof Dialog_Area);
        assertEquals("Соборная площадь", text(area, R.id.title_main));
        assertEquals(main.getString(R.string.History_of_area), text(area, R.id.history_of_place));
        assertEquals(main.getString(R.string.Go_to_page_place), text(area, R.id.btn_text_go_to_page));
        assertEquals(2, ((ViewPager2) area.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertTrue(shown(area, R.id.frame_features) && shown(area, R.id.frame_facts));
        assertFalse(shown(area, R.id.frame_shops));

        full_description(area, "Соборная площадь", "Соборная площадь — подробный рассказ об истории места.\nТекст для примера.");
        go_to_page(area, Fragment_Area_Page.class, "Соборная площадь");
        backFromPreviewedPage(Fragment_Areas.class, Fragment_Route_Page.class);
    }

    @Test
    public void place_previews_and_their_full_description_survive_rotation() throws Exception {
        route(false);
        // Each step opens its preview on top of the previous one without closing it, so four
        // dialogs end up stacked: museum, church, area, then the area's full description.
        step(0);
        step(1);
        View area = step(2);
        click(area.findViewById(R.id.btn_open_description));
        click(area.findViewById(R.id.btn_full_desc));

        List<DialogFragment> restored = rotate();
        // The restored dialogs come back in the same bottom-to-top order in which they were
        // opened.
        assertEquals(4, restored.size());
        assertEquals("Музей истории города", text(restored.get(0), R.id.title_main));
        assertEquals("Церковь Иоанна Богослова", text(restored.get(1), R.id.title_main));
        assertEquals("Соборная площадь", text(restored.get(2), R.id.title_main));
        assertEquals("Соборная площадь: Соборная площадь — подробный рассказ об истории места.\nТекст для примера.",
                text(restored.get(3), R.id.textView_title) + ": " + text(restored.get(3), R.id.textView_text));
    }

    @Test
    public void place_preview_closed_or_rotated_right_after_go_to_page() throws Exception {
        Class<?>[] pages = {Fragment_Museum_Page.class, Fragment_Church_Page.class, Fragment_Area_Page.class};
        for (int i = 0; i < pages.length; i++) {
            route(false);
            View place = step(i);
            // performClick skips idling, so the close tap lands before the page switch has been
            // processed; the page must still replace the frame.
            place.findViewById(R.id.btn_open_object_page).performClick();
            click(place.findViewById(R.id.btn_close));
            assertEquals(pages[i], frame().getClass());
            assertNull(top());
        }
        // Rotated before the dialogs close: the new activity restores the preview.
        route(false);
        step(0).findViewById(R.id.btn_open_object_page).performClick();
        // Rotating before the queued close has run brings the museum preview back in the new
        // activity.
        assertTrue(rotate().get(0) instanceof Dialog_Museum);
    }

    @Test
    public void monastery_and_spring_get_their_wording_and_hide_what_they_lack() throws Exception {
        // The regional route 102 has a monastery as step 0 and a spring as step 1.
        route(true);
        View monastery = step(0);
        assertEquals("Успенский монастырь", text(monastery, R.id.title_main));
        assertEquals(main.getString(R.string.History_of_monasteries), text(monastery, R.id.history_of_place));
        assertEquals(main.getString(R.string.Go_to_page_monastery), text(monastery, R.id.btn_text_go_to_page));
        // A monastery preview hides the prayer, shrines, master-class and feature sections.
        for (int id : new int[]{R.id.frame_prayer, R.id.container_shrines, R.id.frame_master_classes, R.id.frame_features}) {
            assertFalse(shown(monastery, id));
        }
        click(monastery.findViewById(R.id.btn_open_description));
        // This monastery has no full description, so expanding its text offers no full-description
        // button.
        assertFalse(shown(monastery, R.id.btn_full_desc_container));
        // The monastery preview is closed so that the spring preview is the only open dialog.
        click(monastery.findViewById(R.id.btn_close));

        View spring = step(1);
        assertEquals("Святой источник", text(spring, R.id.title_main));
        assertEquals(main.getString(R.string.History_of_spring), text(spring, R.id.history_of_place));
        assertEquals(main.getString(R.string.Go_to_page_spring), text(spring, R.id.btn_text_go_to_page));
    }

    @Test
    public void church_dialog_with_many_shrines_expands_and_collapses_them() throws Exception {
        launch();
        // The second master class's second location opens a monastery in the church-style dialog,
        // which has three shrines.
        click(frame().getView().findViewById(R.id.frame_masterclasses));
        click(row(frame().getView(), R.id.recycler_places, 1));
        click(row(frame().getView(), R.id.recycler_locations, 1));
        View monastery = dialog().getWindow().getDecorView();
        assertEquals("Свято-Троицкий монастырь", text(monastery, R.id.title_main));
        RecyclerView shrines = monastery.findViewById(R.id.recycler_shrines);
        assertEquals(2, shrines.getAdapter().getItemCount());
        // Three shrines show only two rows at first, with the expand button visible.
        assertTrue(shown(monastery, R.id.btn_shrines_expand));
        click(monastery.findViewById(R.id.btn_open_shrines));
        assertEquals(3, shrines.getAdapter().getItemCount());
        // A second tap on the same button collapses the list back to two rows.
        click(monastery.findViewById(R.id.btn_open_shrines));
        assertEquals(2, shrines.getAdapter().getItemCount());
    }
}
