/*
 * Drives the church and monastery pages through the helpers inherited from Place_Page_Test_Base.
 * Each test first opens the first card of a place list with openPlace, which sets the inherited
 * page view that later lookups use. It then reads the shown texts, taps buttons and checks the
 * dialog, intent or fragment that results. An expected string covering several views lists their
 * texts in argument order, separated by " | ".
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import java.util.List;

public class Fragment_Church_PageTest extends Place_Page_Test_Base {

    /**
     * Opens the first church and checks the content the page shows without any taps: the gallery,
     * the church-specific labels, the shrines, the prayer, the contacts and the feature, fact and
     * shop lists.
     */
    @Test
    public void church_card_opens_page_with_church_wording_shrines_and_prayer() throws Exception {
        openPlace(R.id.frame_churches, 0);

        assertTrue(frame() instanceof Fragment_Church_Page);
        // This church's gallery pager has two pages.
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals("Храм | Церковь Иоанна Богослова | Коломна | ул. Октябрьской Революции, 20 | Храм XVIII века в центре города | История храма | Действующий приходской храм.",
                texts(R.id.place, R.id.title_main, R.id.title_second, R.id.address_shot, R.id.thesis, R.id.history_of_place, R.id.description));
        // Two shrines are all shown, with no expand button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.container_shrines).getVisibility());
        assertEquals("Ковчег с частицей мощей", text(item(page, R.id.recycler_shrines, 1), R.id.shrine_text));
        assertEquals(View.GONE, page.findViewById(R.id.btn_shrines_expand).getVisibility());
        assertEquals("Господи, помилуй.", text(page, R.id.prayer_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_object_details_container).getVisibility());
        assertEquals("Коломна, ул. Октябрьской Революции, 20 | +7 (000) 555-03-01 | church.example.org | vk: kolomna_church | church@example.org | Ежедневно 8:00–19:00",
                texts(R.id.contacts_address, R.id.contacts_phone1, R.id.contacts_site1, R.id.contacts_vk, R.id.contacts_email, R.id.contacts_schedule));
        // A second phone or an extra info line that the church lacks is hidden rather than shown
        // empty.
        assertEquals(View.GONE, page.findViewById(R.id.contacts_phone2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.contacts_info).getVisibility());
        assertEquals("Вечерняя подсветка | Факт | Церковная лавка", text(item(page, R.id.recycler_features, 0), R.id.prop_title)
                + " | " + text(item(page, R.id.recycler_facts, 0), R.id.prop_title) + " | " + text(item(page, R.id.recycler_shops, 0), R.id.prop_title));
        // Churches have no excursion block, so its frame stays hidden while the master-class and
        // route intros still show.
        assertEquals(View.GONE, page.findViewById(R.id.frame_excursions).getVisibility());
        assertEquals("Мастер-класс в храме | Храм входит в маршрут", texts(R.id.intro_mclasses, R.id.intro_routes));
    }

    /**
     * Goes through the page's interactive parts one at a time. Each dialog is closed before the
     * next tap, so dialog() reads the one just opened.
     */
    @Test
    public void church_page_taps_open_dialogs_intents_and_go_back() throws Exception {
        openPlace(R.id.frame_churches, 0);

        // The full-description button only becomes visible after the description is opened, so it
        // has to be revealed before it can be tapped.
        click(page.findViewById(R.id.btn_open_description));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_full_desc_container).getVisibility());
        click(page.findViewById(R.id.btn_full_desc));
        assertEquals("Церковь Иоанна Богослова", dialogText(R.id.textView_title));
        click(dialog().findViewById(R.id.btn_close));

        // The details button shows the prayer-schedule dialog under the tag "dialog", and its OK
        // button starts a view intent for the schedule address.
        click(page.findViewById(R.id.btn_object_details));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof Dialog_Prayer_Schedule);
        click(dialog().findViewById(R.id.frame_ok));
        Intent schedule = nextIntent();
        assertEquals(Intent.ACTION_VIEW + " https://church.example.org/schedule", schedule.getAction() + " " + schedule.getData());

        // Each expected string joins the contact dialog's title, the shown text and the URI it
        // leads to. The phone URI drops the spaces, brackets and dashes, so +7 (000) 555-03-01
        // becomes +70005550301.
        assertEquals("Позвонить: +7 (000) 555-03-01 -> tel:+70005550301", contact(R.id.contacts_phone1));
        assertEquals("Открыть сайт: church.example.org -> https://church.example.org", contact(R.id.contacts_site1));
        assertEquals("Открыть ВКонтакте: vk: kolomna_church -> https://example.org/vk/kolomna_church", contact(R.id.contacts_vk));
        // The email URI percent-encodes the at sign and carries an empty subject.
        assertEquals("Написать письмо: church@example.org -> mailto:church%40example.org?subject=", contact(R.id.contacts_email));

        click(item(page, R.id.recycler_mclasses, 0));
        assertEquals("Колокольный звон", dialogText(R.id.title_main));
        dialog().dismiss();
        click(item(page, R.id.recycler_routes, 0));
        assertEquals("Пешком по старому городу", dialogText(R.id.title_main));
        dialog().dismiss();

        // share() yields the chooser title and the shared text, which ends with a link built from
        // the church's object id 3.
        assertEquals("Поделиться храмом через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/church/3", share());
        // Tapping the address switches to the map. System back returns to the church page, and
        // that page's own back button then leads to the churches list.
        click(page.findViewById(R.id.contacts_address));
        assertTrue(frame() instanceof Fragment_Map);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(frame().requireView().findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Churches);
    }

    /**
     * Opens a route preview from the church page, then a church preview from the route's second
     * step, and closes both. The master-class card must still open afterwards, which shows that
     * the "dialog" tag is free again.
     */
    @Test
    public void church_page_mclass_card_opens_after_route_and_church_previews_closed() throws Exception {
        openPlace(R.id.frame_churches, 0);
        click(item(page, R.id.recycler_routes, 0));
        View route = dialog().getWindow().getDecorView();
        View step = item(route, R.id.recycler_steps, 1);
        click(step.findViewById(R.id.btn_open_details));
        click(step.findViewById(R.id.btn_object_details));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof Dialog_Church);
        assertEquals("Мастер-класс в храме", dialogText(R.id.intro_mclasses));
        click(dialog().findViewById(R.id.btn_close));
        click(route.findViewById(R.id.btn_close));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("dialog"));

        click(item(page, R.id.recycler_mclasses, 0));
        Dialog_Mclass mclass = (Dialog_Mclass) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // 302 is the same action id the list test gets when it opens the bell-ringing class from
        // the catalog.
        assertEquals(302, mclass.action_id);
    }

    /**
     * Rotation recreates the activity, and the restored prayer-schedule dialog must still start
     * the schedule intent when OK is tapped.
     */
    @Test
    public void prayer_schedule_survives_rotation() throws Exception {
        openPlace(R.id.frame_churches, 0);
        click(page.findViewById(R.id.btn_object_details));

        List<DialogFragment> restored = rotate();
        assertEquals(1, restored.size());
        click(restored.get(0).requireDialog().findViewById(R.id.frame_ok));
        assertEquals("https://church.example.org/schedule", nextIntent().getDataString());
    }

    /**
     * Monasteries use the same page class as churches but with monastery wording. With three
     * shrines only two rows show until the expand control is tapped, and a second tap collapses
     * the list back to two.
     */
    @Test
    public void monastery_page_uses_monastery_wording_and_expands_shrines() throws Exception {
        openPlace(R.id.frame_monasteries, 0);

        assertEquals("Монастырь | История монастыря | Мастер-класс в монастыре | Пресвятая Троице, помилуй нас.",
                texts(R.id.place, R.id.history_of_place, R.id.intro_mclasses, R.id.prayer_text));
        // Three shrines: two shown until expanded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_shrines_expand).getVisibility());
        assertEquals(2, count(page, R.id.recycler_shrines));
        click(page.findViewById(R.id.btn_open_shrines));
        assertEquals(3, count(page, R.id.recycler_shrines));
        assertEquals("Крест-мощевик", text(item(page, R.id.recycler_shrines, 2), R.id.shrine_text));
        click(page.findViewById(R.id.btn_open_shrines));
        assertEquals(2, count(page, R.id.recycler_shrines));
        // The share link here is built from the monastery's object id 5.
        assertEquals("Поделиться монастырём через | Посмотрите в путеводителе по Коломне:\nhttps://example.com/kolomna/monastery/5", share());
        click(page.findViewById(R.id.btn_back));
        assertTrue(frame() instanceof Fragment_Monasteries);
    }
}
