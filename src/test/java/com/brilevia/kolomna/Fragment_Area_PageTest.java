/*
 * Robolectric tests for a place page opened from the area and spring lists. The first test checks
 * the page's fields, tabs, lists and hidden sections. The second taps each control: it expands the
 * description and opens the full one, opens a fact, opens the excursion and route previews, checks
 * the share chooser text and goes back. A spring page uses its own wording and hides whatever it
 * has no data for.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class Fragment_Area_PageTest extends Place_Page_Test_Base {

    @Test
    public void area_card_opens_page_with_its_content() throws Exception {
        // The first card in the area list opens area 9's page.
        openPlace(R.id.frame_areas, 0);

        assertTrue(frame() instanceof Fragment_Area_Page);
        // The upper places menu is hidden while a place page is shown.
        assertEquals(View.GONE, main.findViewById(R.id.upper_menu_places).getVisibility());
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) page.findViewById(R.id.tabb)).getTabCount());
        // texts() joins the field values with " | " in the order the ids are given.
        assertEquals("Место | Соборная площадь | Коломна | Соборная площадь | Сердце кремля | История места | Площадь с собором и колокольней.",
                texts(R.id.place, R.id.title_main, R.id.title_second, R.id.address_shot, R.id.thesis, R.id.history_of_place, R.id.description));
        assertEquals("Смотровая площадка | Факт", text(item(page, R.id.recycler_features, 0), R.id.prop_title) + " | " + text(item(page, R.id.recycler_facts, 0), R.id.prop_title));
        // An area has no shops, so the shops frame is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.frame_shops).getVisibility());
        assertEquals("Экскурсия по этому месту | Место входит в маршрут", texts(R.id.intro_excursions, R.id.intro_routes));
        assertEquals("Прогулка по кремлю | Пешком по старому городу", text(item(page, R.id.recycler_excursions, 0), R.id.action_title)
                + " | " + text(item(page, R.id.recycler_routes, 0), R.id.action_title));
    }

    @Test
    public void area_page_taps_open_dialogs_share_and_go_back() throws Exception {
        openPlace(R.id.frame_areas, 0);

        click(page.findViewById(R.id.btn_open_description));
        // Expanding the description raises its line limit to 100 and shows the full-description
        // button, because this area has one.
        assertEquals(100, ((TextView) page.findViewById(R.id.description)).getMaxLines());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
        click(page.findViewById(R.id.btn_full_desc));
        assertEquals("Соборная площадь | Соборная площадь — подробный рассказ об истории места.\nТекст для примера.",
                dialogText(R.id.textView_title) + " | " + dialogText(R.id.textView_text));
        click(dialog().findViewById(R.id.btn_close));

        View fact = item(page, R.id.recycler_facts, 0);
        // Tapping the fact's open control reveals its description text.
        click(fact.findViewById(R.id.prop_open));
        assertEquals("Площадь мощена в XIX веке.", text(fact, R.id.prop_desc));
        assertEquals(View.VISIBLE, fact.findViewById(R.id.prop_desc).getVisibility());

        click(item(page, R.id.recycler_excursions, 0));
        assertEquals("Прогулка по кремлю", dialogText(R.id.title_main));
        // The previews are dismissed directly so that the next card is tapped with only the page
        // on screen.
        dialog().dismiss();
        click(item(page, R.id.recycler_routes, 0));
        assertEquals("Пешком по старому городу", dialogText(R.id.title_main));
        dialog().dismiss();

        // share() returns the chooser title and the shared text joined with " | "; the wording
        // names the kind of place.
        assertEquals("Поделиться местом через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/area/9", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Areas);
    }

    @Test
    public void spring_page_uses_spring_wording_and_offers_no_missing_full_description() throws Exception {
        openPlace(R.id.frame_springs, 0);

        assertEquals("Источник | Родник у Москвы-реки | История источника", texts(R.id.place, R.id.title_main, R.id.history_of_place));
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(100, ((TextView) page.findViewById(R.id.description)).getMaxLines());
        // The spring has no full description, so expanding shows no button for it.
        assertEquals(View.GONE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
        // With no excursions or routes for this spring, both sections are GONE.
        assertEquals(View.GONE, page.findViewById(R.id.frame_excursions).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frame_routes).getVisibility());
        assertEquals("Поделиться источником через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/spring/7", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Springs);
    }
}
