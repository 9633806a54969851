/*
 * Drives the museum page the way a user reaches it and checks what it shows and does, using the
 * helpers of Place_Page_Test_Base. Both tests start with openPlace, which taps the museums tile
 * and then its first card and keeps that fragment's root view in page. The first test compares
 * texts that are joined by " | " in the order their ids are passed. The second taps the page's
 * controls in sequence, and closes each dialog before the next tap.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class Fragment_Museum_PageTest extends Place_Page_Test_Base {

    @Test
    public void museum_card_opens_page_with_its_content() throws Exception {
        openPlace(R.id.frame_museums, 0);

        assertTrue(frame() instanceof Fragment_Museum_Page);
        assertEquals(View.GONE, main.findViewById(R.id.upper_menu_places).getVisibility());
        // The pager's adapter and the tab layout must both report two entries.
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) page.findViewById(R.id.tabb)).getTabCount());
        // Reordering the ids reorders the segments, so this expected string must change with them.
        assertEquals("Музей истории города | Коломна | ул. Лажечникова, 5 | Восемь веков истории в одном доме | Экспозиция о ремёслах, торговле и быте горожан.",
                texts(R.id.title_main, R.id.title_second, R.id.address_shot, R.id.thesis, R.id.description));
        assertEquals("Коломна, ул. Лажечникова, 5 | +7 (000) 555-01-01 | касса | +7 (000) 555-01-02 | museum.example.com | example.org/museum | @kolomna_museum | vk: kolomna_museum | museum@example.com",
                texts(R.id.contacts_address, R.id.contacts_phone1, R.id.contacts_phone1_comment, R.id.contacts_phone2, R.id.contacts_site1, R.id.contacts_site2, R.id.contacts_telegram, R.id.contacts_vk, R.id.contacts_email));
        // contacts_phone2_comment is left out of the texts call above and is expected to be
        // hidden, while phone1's comment is shown.
        assertEquals(View.GONE, page.findViewById(R.id.contacts_phone2_comment).getVisibility());
        assertEquals("Взрослый — 300 ₽, детский — 150 ₽ | Вт–Вс 10:00–18:00 | Последний вход за 30 минут до закрытия",
                texts(R.id.contacts_cost, R.id.contacts_schedule, R.id.contacts_info));
        // count reads the adapter's item count, so it includes rows that are not laid out. item()
        // works only for a laid-out holder, because findViewHolderForAdapterPosition returns null
        // otherwise.
        assertEquals(2, count(page, R.id.recycler_features));
        assertEquals("Знаете ли вы? | Сувенирная лавка", text(item(page, R.id.recycler_facts, 0), R.id.prop_title) + " | " + text(item(page, R.id.recycler_shops, 0), R.id.prop_title));
        assertEquals("Экскурсия в музее | Мастер-класс в музее | Музей входит в маршрут", texts(R.id.intro_excursions, R.id.intro_mclasses, R.id.intro_routes));
        assertEquals("Прогулка по кремлю | Роспись пряника | Пешком по старому городу", text(item(page, R.id.recycler_excursions, 0), R.id.action_title)
                + " | " + text(item(page, R.id.recycler_mclasses, 0), R.id.action_title) + " | " + text(item(page, R.id.recycler_routes, 0), R.id.action_title));
    }

    @Test
    public void museum_page_taps_open_dialogs_intents_map_and_go_back() throws Exception {
        openPlace(R.id.frame_museums, 0);
        TextView description = page.findViewById(R.id.description);

        // The first tap expands the description to 100 lines and shows the full-text button. The
        // second tap, further down, collapses it to 3 lines and hides the button again.
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(100, description.getMaxLines());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
        click(page.findViewById(R.id.btn_full_desc));
        assertEquals("Музей истории города — подробный рассказ об истории места.\nТекст для примера.", dialogText(R.id.textView_text));
        // The full-text dialog is closed with its own button before the page is tapped again.
        click(dialog().findViewById(R.id.btn_close));
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(3, description.getMaxLines());
        assertEquals(View.GONE, page.findViewById(R.id.btn_full_desc_container).getVisibility());

        View feature = item(page, R.id.recycler_features, 0);
        // prop_open on the first feature row reveals that row's description.
        click(feature.findViewById(R.id.prop_open));
        assertEquals(View.VISIBLE, feature.findViewById(R.id.prop_desc).getVisibility());
        assertEquals("Во дворе музея.", text(feature, R.id.prop_desc));

        // For example, "+7 (000) 555-01-01" is shown in the dialog as is, but after OK the intent
        // carries tel:+70005550101, with spaces, brackets and dashes gone.
        assertEquals("Позвонить: +7 (000) 555-01-01 -> tel:+70005550101", contact(R.id.contacts_phone1));
        assertEquals("Позвонить: +7 (000) 555-01-02 -> tel:+70005550102", contact(R.id.contacts_phone2));
        assertEquals("Открыть сайт: museum.example.com -> https://museum.example.com", contact(R.id.contacts_site1));
        assertEquals("Открыть сайт: example.org/museum -> https://example.org/museum", contact(R.id.contacts_site2));
        // The handle loses its '@' and becomes the last path segment of the link.
        assertEquals("Открыть Telegram: @kolomna_museum -> https://example.org/telegram/kolomna_museum", contact(R.id.contacts_telegram));
        assertEquals("Открыть ВКонтакте: vk: kolomna_museum -> https://example.org/vk/kolomna_museum", contact(R.id.contacts_vk));
        // The '@' in the address is percent-encoded as %40, and the subject is left empty.
        assertEquals("Написать письмо: museum@example.com -> mailto:museum%40example.com?subject=", contact(R.id.contacts_email));

        // Each card opens a dialog titled like the card. It is dismissed before the next card is
        // tapped.
        click(item(page, R.id.recycler_excursions, 0));
        assertEquals("Прогулка по кремлю", dialogText(R.id.title_main));
        dialog().dismiss();
        click(item(page, R.id.recycler_mclasses, 0));
        assertEquals("Роспись пряника", dialogText(R.id.title_main));
        dialog().dismiss();
        click(item(page, R.id.recycler_routes, 0));
        assertEquals("Пешком по старому городу", dialogText(R.id.title_main));
        dialog().dismiss();

        assertEquals("Поделиться музеем через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/museum/1", share());

        // The address tap replaces the page with Fragment_Map. The system back action returns to
        // it once idle() has run the pending work.
        click(page.findViewById(R.id.contacts_address));
        assertTrue(frame() instanceof Fragment_Map);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(frame() instanceof Fragment_Museum_Page);
        // The view is fetched again from frame() rather than from page, since the fragment's view
        // may have been rebuilt after going back.
        click(frame().requireView().findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Museums);
    }
}
