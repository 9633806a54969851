/*
 * Checks master-class pages opened from the catalog. The first class, held in one place, shows a
 * single location card; the second, held in three places, shows a list whose items each open the
 * dialog for their own kind of place. The page field and the helpers come from
 * Catalog_Page_Test_Base.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

public class Fragment_Mclass_PageTest extends Catalog_Page_Test_Base {

    @Test
    public void master_class_card_opens_page_with_its_content_skills_and_location() throws Exception {
        launch();
        openCatalog(R.id.frame_masterclasses, false, 0);

        assertTrue(frame() instanceof Fragment_Mclass_Page);
        assertEquals(1, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals("Роспись пряника | В музее истории города | Коротко о главном | Описание: роспись пряника. | 1 час | Индивидуально | История | Ремёсла | Дети | Семьи",
                texts(page, R.id.title_main, R.id.title_second, R.id.thesis, R.id.description, R.id.details_duration, R.id.details_visiting,
                        R.id.direction1, R.id.direction2, R.id.direction3, R.id.audience1, R.id.audience2, R.id.audience3, R.id.audience4, R.id.audience5));
        assertEquals("Роспись пряника: программа, маршрут и что взять с собой.", fullDescription(page));
        // The expected string lists each skill row's text in order, so exactly two skills are
        // expected.
        assertEquals("Роспись глазурью | Работа с трафаретом", rows(page, R.id.recycler_skills, R.id.skill_text));
        assertEquals("Факт", rows(page, R.id.recycler_facts, R.id.prop_title));

        // One place: the single location card, not the list.
        assertEquals(View.GONE, page.findViewById(R.id.frame_locations).getVisibility());
        assertEquals("Музей истории города | ул. Лажечникова, 5", texts(page, R.id.location_title, R.id.location_address));
        click(page.findViewById(R.id.location_photo));
        assertEquals("Dialog_Photo: red.png", opened());
        click(page.findViewById(R.id.btn_object_details));
        // The details button on the single location card opens the place's own dialog, here the
        // museum's.
        assertEquals("Dialog_Museum: Музей истории города", opened());

        // The share link carries the master class's action id 301.
        assertEquals("Поделиться мастер-классом через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/action/301", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Mclasses);
    }

    @Test
    public void master_class_in_several_places_lists_them_and_its_routes() throws Exception {
        launch();
        openCatalog(R.id.frame_masterclasses, false, 1);

        // With several places, the single location card is hidden and the list of locations is
        // used instead.
        assertEquals(View.GONE, page.findViewById(R.id.frame_location).getVisibility());
        assertEquals("Церковь Иоанна Богослова | Свято-Троицкий монастырь | Соборная площадь", rows(page, R.id.recycler_locations, R.id.location_title));
        click(item(page, R.id.recycler_locations, 0));
        assertEquals("Dialog_Church: Церковь Иоанна Богослова", opened());
        ((RecyclerView) page.findViewById(R.id.recycler_locations)).scrollToPosition(2);
        // idle() lets the RecyclerView lay out position 2 after the scroll, so that item() can
        // reach the third location.
        idle();
        click(item(page, R.id.recycler_locations, 2));
        assertEquals("Dialog_Area: Соборная площадь", opened());
        click(item(page, R.id.recycler_routes, 0));
        assertEquals("Dialog_Route: По святым местам округи", opened());
    }
}
