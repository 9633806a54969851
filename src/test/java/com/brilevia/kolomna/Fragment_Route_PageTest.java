/*
 * Checks the route page opened from the routes tile through the inherited launch and openCatalog
 * helpers, with its root view read through page. The first test reads the details and the step
 * list, and the second expands steps with step() and taps their photo, object and program buttons
 * before sharing and going back. The third opens the second card and checks a route with a single
 * kind, no features and a different description toggle.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

public class Fragment_Route_PageTest extends Catalog_Page_Test_Base {

    /**
     * The order of DETAILS fixes the order of the segments in the text that is compared with
     * ROUTE_101.
     */
    static final int[] DETAILS = {R.id.title_main, R.id.title_second, R.id.route_kind, R.id.thesis, R.id.description, R.id.details_duration,
            R.id.details_info, R.id.direction1, R.id.direction2, R.id.direction3, R.id.audience1, R.id.audience2, R.id.audience3, R.id.audience4, R.id.audience5};
    static final String ROUTE_101 = "Пешком по старому городу | Маршрут | Пешеходный | Исторический | Главное за один день | Пешком по старому городу. | 2 часа"
            + " | Удобная обувь обязательна | История | Архитектура | Взрослые | Семьи";

    @Test
    public void route_card_opens_page_with_its_content() throws Exception {
        launch();
        openCatalog(R.id.frame_routes, false, 0);

        assertTrue(frame() instanceof Fragment_Route_Page);
        assertEquals(1, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(ROUTE_101, texts(page, DETAILS));
        assertEquals("Можно с детьми", rows(page, R.id.recycler_features, R.id.prop_title));
        // Three object stops come before one excursion, and the second test relies on this order
        // when it calls step(0) to step(3).
        assertEquals("Музей истории города | Церковь Иоанна Богослова | Соборная площадь | Прогулка по кремлю", rows(page, R.id.recycler_steps, R.id.title));
        assertEquals("Пешком по старому городу: остановки, расстояния и советы.", fullDescription(page));
        // For this route one tap on the toggle leaves 3 lines, while the same tap in the third
        // test gives 200.
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(3, ((TextView) page.findViewById(R.id.description)).getMaxLines());
        assertEquals(View.GONE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
    }

    @Test
    public void route_steps_open_photo_object_and_program_then_share_and_back() throws Exception {
        launch();
        openCatalog(R.id.frame_routes, false, 0);

        View museum = step(0);
        // step() has already expanded the row, so its place and step descriptions can be read. The
        // museum stop has no program button.
        assertEquals("Где: Музей истории города. | Что посмотреть.", texts(museum, R.id.place_desc, R.id.step_desc));
        assertEquals(View.GONE, museum.findViewById(R.id.btn_program_details_container).getVisibility());
        click(museum.findViewById(R.id.photo));
        assertEquals("Dialog_Photo: red.png", opened());
        // The dialog that object details opens follows the kind of stop: museum, church or area.
        click(museum.findViewById(R.id.btn_object_details));
        assertEquals("Dialog_Museum: Музей истории города", opened());
        click(step(1).findViewById(R.id.btn_object_details));
        assertEquals("Dialog_Church: Церковь Иоанна Богослова", opened());
        click(step(2).findViewById(R.id.btn_object_details));
        assertEquals("Dialog_Area: Соборная площадь", opened());

        View program = step(3);
        // The program step shows a program button in place of the object button.
        assertEquals(View.GONE, program.findViewById(R.id.btn_object_details_container).getVisibility());
        click(program.findViewById(R.id.btn_program_details));
        assertEquals("Dialog_Excursion: Прогулка по кремлю", opened());
        // step(3) already tapped this button once, so this second tap collapses the row and hides
        // place_desc again.
        click(program.findViewById(R.id.btn_open_details));
        assertEquals(View.GONE, program.findViewById(R.id.place_desc).getVisibility());

        assertEquals("Поделиться маршрутом через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/route/101", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Routes);
    }

    @Test
    public void route_with_one_kind_and_no_features_or_full_description() throws Exception {
        launch();
        openCatalog(R.id.frame_routes, true, 1);

        assertEquals("По святым местам округи | Паломнический", texts(page, R.id.title_main, R.id.route_kind));
        // With no features, the whole features frame is hidden, not just its list.
        assertEquals(View.GONE, page.findViewById(R.id.frame_features).getVisibility());
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(200, ((TextView) page.findViewById(R.id.description)).getMaxLines());
        assertEquals(View.GONE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
    }

    /** Expands the route step at position and returns its row. */
    private View step(int position) {
        // item() needs the row to be laid out, or it fails on a null holder.
        View row = item(page, R.id.recycler_steps, position);
        // One tap expands the row, and a second tap collapses it, so calling step twice on the
        // same row would leave it closed.
        click(row.findViewById(R.id.btn_open_details));
        return row;
    }
}
