/*
 * Checks the excursion page opened from the first card of the excursion catalog: its texts,
 * gallery, full description, fact card, location card and its dialogs, route list, share text and
 * back navigation. openCatalog, page, texts, rows and opened come from Catalog_Page_Test_Base.
 * opened() is compared with strings of the form "dialog class: title".
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

public class Fragment_Excursion_PageTest extends Catalog_Page_Test_Base {

    @Test
    public void excursion_card_opens_page_with_its_content_location_and_routes() throws Exception {
        launch();
        openCatalog(R.id.frame_excursions, false, 0);

        assertTrue(frame() instanceof Fragment_Excursion_Page);
        // The excursion's gallery holds a single page.
        assertEquals(1, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals("Прогулка по кремлю | С экскурсоводом | ул. Лажечникова, 5 | Коротко о главном | Описание: прогулка по кремлю. | 2 часа | В группе"
                        + " | История | Взрослые | Дети | Семьи | Школьники | Пенсионеры",
                texts(page, R.id.title_main, R.id.title_second, R.id.address_shot, R.id.thesis, R.id.description, R.id.details_duration, R.id.details_visiting,
                        R.id.direction1, R.id.direction2, R.id.direction3, R.id.audience1, R.id.audience2, R.id.audience3, R.id.audience4, R.id.audience5));
        assertEquals("Прогулка по кремлю: программа, маршрут и что взять с собой.", fullDescription(page));
        View fact = item(page, R.id.recycler_facts, 0);
        // The fact's description is checked only after its prop_open control has been tapped.
        click(fact.findViewById(R.id.prop_open));
        assertEquals("Факт | Группа до 15 человек.", texts(fact, R.id.prop_title, R.id.prop_desc));

        assertEquals("Музей истории города | ул. Лажечникова, 5", texts(page, R.id.location_title, R.id.location_address));
        click(page.findViewById(R.id.location_photo));
        assertEquals("Dialog_Photo: red.png", opened());
        click(page.findViewById(R.id.btn_object_details));
        assertEquals("Dialog_Museum: Музей истории города", opened());
        assertEquals("Пешком по старому городу", rows(page, R.id.recycler_routes, R.id.action_title));
        click(item(page, R.id.recycler_routes, 0));
        assertEquals("Dialog_Route: Пешком по старому городу", opened());

        // The share link is built from the excursion's action id 201.
        assertEquals("Поделиться экскурсией через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/action/201", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Excursions);
    }
}
