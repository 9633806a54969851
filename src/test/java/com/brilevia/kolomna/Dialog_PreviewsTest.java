/*
 * Robolectric tests for the excursion, master-class and route preview dialogs opened from cards on
 * catalog and place pages. Each test reads the preview's fields and rows and follows its buttons.
 * It checks that going to a page puts that page in the frame with no preview above it, and that
 * rotation restores stacked previews in order. previewFullDescription opens a card, reads its full
 * description and then dismisses and idles so that the next card starts from the page.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class Dialog_PreviewsTest extends Catalog_Page_Test_Base {

    @Test
    public void previews_opened_from_cards_show_their_own_full_description() throws Exception {
        launch();
        // Pages that leave other ids in Activity_Main.route_id_opened (102) and action_id_opened (302).
        openCatalog(R.id.frame_routes, true, 1);
        openCatalog(R.id.frame_masterclasses, false, 1);
        click(R.id.const_places);
        click(frame().requireView().findViewById(R.id.frame_museums));
        click(item(frame().requireView(), R.id.recycler_places, 0));
        // The place page's view is kept in the page field, so later card lookups and
        // previewFullDescription look inside it.
        page = frame().requireView();

        // Each full description must belong to the card that was tapped, even though the earlier
        // pages left other ids behind.
        assertEquals("Прогулка по кремлю: программа, маршрут и что взять с собой.", previewFullDescription(R.id.recycler_excursions));
        assertEquals("Роспись пряника: программа, маршрут и что взять с собой.", previewFullDescription(R.id.recycler_mclasses));
        assertEquals("Пешком по старому городу: остановки, расстояния и советы.", previewFullDescription(R.id.recycler_routes));
    }

    @Test
    public void route_preview_shows_details_and_steps_and_goes_to_page() throws Exception {
        launch();
        openCatalog(R.id.frame_excursions, false, 0);
        click(item(page, R.id.recycler_routes, 0));
        View route = view(dialog());

        // The route preview shows the same detail fields as route 101's own page, reusing that
        // test's expected values.
        assertEquals(Fragment_Route_PageTest.ROUTE_101, texts(route, Fragment_Route_PageTest.DETAILS));
        assertEquals("Можно с детьми", rows(route, R.id.recycler_features, R.id.prop_title));
        assertEquals("Музей истории города | Церковь Иоанна Богослова | Соборная площадь | Прогулка по кремлю", rows(route, R.id.recycler_steps, R.id.title));
        View step = item(route, R.id.recycler_steps, 0);
        click(step.findViewById(R.id.btn_open_details));
        // Tapping a step's photo opens the photo dialog, and no toast is shown.
        click(step.findViewById(R.id.photo));
        assertEquals("Dialog_Photo: red.png", opened());
        assertEquals(0, ShadowToast.shownToastCount());
        // Step 3 is the excursion in the route; its program button opens the excursion preview
        // over the route.
        View program = item(route, R.id.recycler_steps, 3);
        click(program.findViewById(R.id.btn_open_details));
        click(program.findViewById(R.id.btn_program_details));
        assertEquals("Dialog_Excursion: Прогулка по кремлю", opened());

        click(route.findViewById(R.id.btn_open_object_page));
        assertTrue(frame() instanceof Fragment_Route_Page);
        assertEquals("Пешком по старому городу", text(frame().requireView(), R.id.title_main));
        // The page itself is what top() reports, so no preview remains above it.
        assertSame(frame(), top());
        // Opened from a preview, the page goes back to the route list.
        backFromPreviewedPage(Fragment_Routes.class, Fragment_Excursion_Page.class);
    }

    @Test
    public void excursion_preview_goes_to_page_unless_external() throws Exception {
        openPlace(R.id.frame_museums, 0);
        click(item(page, R.id.recycler_excursions, 0));
        View excursion = view(dialog());
        assertEquals("Прогулка по кремлю | С экскурсоводом | ул. Лажечникова, 5 | 2 часа | В группе | История | Взрослые | Пенсионеры",
                texts(excursion, R.id.title_main, R.id.title_second, R.id.address_shot, R.id.duration_details, R.id.visiting_details,
                        R.id.direction1, R.id.direction2, R.id.audience1, R.id.audience5));
        assertEquals("Факт", rows(excursion, R.id.recycler_facts, R.id.prop_title));
        click(excursion.findViewById(R.id.btn_open_object_page));
        assertTrue(frame() instanceof Fragment_Excursion_Page);
        assertEquals("Прогулка по кремлю", text(frame().requireView(), R.id.title_main));
        assertSame(frame(), top());
        backFromPreviewedPage(Fragment_Excursions.class, Fragment_Museum_Page.class);

        // Museum 2 (an "other" place) hosts the external excursion 202: no way to its page.
        click(R.id.const_places);
        click(frame().requireView().findViewById(R.id.frame_museums));
        click(frame().requireView().findViewById(R.id.radio_other));
        click(item(frame().requireView(), R.id.recycler_places, 1));
        click(item(frame().requireView(), R.id.recycler_excursions, 0));
        assertEquals("Купеческие Озёры | 3 часа", texts(view(dialog()), R.id.title_main, R.id.duration_details));
        // An external excursion has no page, so the whole go-to-page container is GONE.
        assertEquals(View.GONE, view(dialog()).findViewById(R.id.btn_open_object_page_container).getVisibility());
    }

    @Test
    public void master_class_preview_shows_skills_and_goes_to_page() throws Exception {
        openPlace(R.id.frame_museums, 0);
        click(item(page, R.id.recycler_mclasses, 0));
        View mclass = view(dialog());
        assertEquals("Роспись пряника | 1 час | Индивидуально | История | Ремёсла | Дети | Семьи",
                texts(mclass, R.id.title_main, R.id.duration_details, R.id.visiting_details, R.id.direction1, R.id.direction2, R.id.audience1, R.id.audience2));
        // The master-class preview shows a skills block, which the other previews in these tests
        // are not checked for.
        assertEquals(View.VISIBLE, mclass.findViewById(R.id.container_skills).getVisibility());
        assertEquals("Роспись глазурью | Работа с трафаретом", rows(mclass, R.id.recycler_skills, R.id.skill_text));
        assertEquals("Факт", rows(mclass, R.id.recycler_facts, R.id.prop_title));
        click(mclass.findViewById(R.id.btn_open_object_page));
        assertTrue(frame() instanceof Fragment_Mclass_Page);
        assertEquals("Роспись пряника", text(frame().requireView(), R.id.title_main));
        assertSame(frame(), top());
        backFromPreviewedPage(Fragment_Mclasses.class, Fragment_Museum_Page.class);
    }

    @Test
    public void previews_and_a_step_photo_survive_rotation() throws Exception {
        openPlace(R.id.frame_museums, 0);
        // Four dialogs stack here: the master class, the route over it, the step photo, and the
        // step's excursion program.
        click(item(page, R.id.recycler_mclasses, 0));
        click(item(page, R.id.recycler_routes, 0));
        View route = view(dialog());
        View photo = item(route, R.id.recycler_steps, 0);
        click(photo.findViewById(R.id.btn_open_details));
        click(photo.findViewById(R.id.photo));
        View program = item(route, R.id.recycler_steps, 3);
        click(program.findViewById(R.id.btn_open_details));
        click(program.findViewById(R.id.btn_program_details));

        List<DialogFragment> restored = rotate();
        assertEquals(4, restored.size());
        assertEquals("Роспись пряника", text(restored.get(0), R.id.title_main));
        assertEquals("Пешком по старому городу", text(restored.get(1), R.id.title_main));
        // The photo dialog has no title, so it is identified by the end of its photo link.
        assertTrue(((Dialog_Photo) restored.get(2)).photo_link.endsWith("/red.png"));
        assertEquals("Прогулка по кремлю", text(restored.get(3), R.id.title_main));
    }

    @Test
    public void preview_closed_right_after_go_to_page_leaves_the_page() throws Exception {
        int[] cards = {R.id.recycler_excursions, R.id.recycler_mclasses, R.id.recycler_routes};
        Class<?>[] pages = {Fragment_Excursion_Page.class, Fragment_Mclass_Page.class, Fragment_Route_Page.class};
        for (int i = 0; i < cards.length; i++) {
            openPlace(R.id.frame_museums, 0);
            click(item(page, cards[i], 0));
            View preview = view(dialog());
            // performClick skips idling, so the close tap arrives while the page switch is still
            // queued; the target page must still end up in the frame.
            preview.findViewById(R.id.btn_open_object_page).performClick();
            click(preview.findViewById(R.id.btn_close));
            assertEquals(pages[i], frame().getClass());
            assertSame(frame(), top());
        }
    }

    /** Taps the first card of a list on the page, reads the preview's full description and closes both. */
    private String previewFullDescription(int recycler) {
        click(item(page, recycler, 0));
        Dialog preview = dialog();
        String text = fullDescription(view(preview));
        // After dismissing, idle() lets the removal finish so that the next card tap starts with
        // only the page on screen.
        preview.dismiss();
        idle();
        return text;
    }
}
