/*
 * Fills a fresh database through the add_new_record methods in setUp and reads it back through the
 * read methods. The few rows are picked so each read has one clear answer. They cover order by a
 * stored value, links between objects, actions, routes, steps and photos, and what an absent row
 * yields (null, an empty string or an empty list).
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Class_DatabaseHelperTest {
    private Class_DatabaseHelper db;

    @Before
    public void setUp() {
        db = openHelper();
        // Objects: museum 1 (other, sorted second), museum 2 (Kolomna, first), church 3.
        addObject(1, 1, 11, 2, 1);
        addObject(2, 1, 12, 1, 0);
        addObject(3, 2, 13, 1, 0);
        db.add_new_record_table_cards(11, "Музей 1", null, "https://x/1.jpg");
        db.add_new_record_table_cards(12, "Музей 2", null, "https://x/2.jpg");
        db.add_new_record_table_cards(21, "Экскурсия", null, null);
        db.add_new_record_table_cards(22, "Мастер-класс", null, null);
        db.add_new_record_table_cards(31, "Маршрут", null, null);
        // Categories 7 and 8 are what read_actions_for_object filters on below, one action each.
        addAction(21, 7);
        addAction(22, 8);
        // Both actions link to object 1, which is why read_location(21) gives object 1.
        db.add_new_record_table_rel_object_action(1, 21, 1, 2);
        db.add_new_record_table_rel_object_action(1, 22, 1, 1);
        db.add_new_record_table_routes(31, 6, "Маршрут", null, null, null, 0, 31, null, null, 1, 0, 0, null, 0,
                0, 0, 0, 0, 0, null, null, null, 0, 0, null, 0, 1);
        // Step 2 is inserted before step 1, so read_route_steps has to order the steps itself; it
        // is also the step tied to object 2.
        db.add_new_record_table_route_steps(31, "Шаг 2", null, null, 2, 0, 5, 2);
        db.add_new_record_table_route_steps(31, "Шаг 1", null, null, 0, 21, 0, 1);
        // 5b goes in before 5a, yet the step's photo is 5a, so the first photo follows the stored
        // order value (1 before 2), not insertion order.
        db.add_new_record_table_photos(5, "https://x/5b.jpg", null, 2);
        db.add_new_record_table_photos(5, "https://x/5a.jpg", null, 1);
        db.add_new_record_table_route_kinds(1, "Пеший");
        db.add_new_record_table_sites(1, 1, "site", "https://site");
        db.add_new_record_table_phones(1, 1, "+7", "7", null);
    }

    /**
     * Calling this a second time runs create_db on the same app again, which the refill test uses
     * to check that existing rows survive.
     */
    private Class_DatabaseHelper openHelper() {
        Class_DatabaseHelper helper = new Class_DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.create_db();
        helper.open();
        return helper;
    }

    private void addObject(int id, int category, int card, int sorting, int regional) {
        db.add_new_record_table_objects(id, category, "t" + id, null, null, null, 0, 0, card, 0, 0, 1, 1, null, null,
                null, null, 55f, 38f, null, regional, sorting);
    }

    private void addAction(int id, int category) {
        db.add_new_record_table_actions(id, category, "a" + id, null, null, null, 0, id, null, 0, 0, 0, 0, 0, 0, 0,
                null, null, null, 0, 0, null, 0, 0, 1);
    }

    private static List<Integer> ids(List<Model_Entity_Card> cards) {
        List<Integer> ids = new ArrayList<>();
        for (Model_Entity_Card card : cards) ids.add(card.getEntity_id());
        return ids;
    }

    @Test
    public void refill_replaces_rows_and_second_create_db_keeps_them() {
        // Clearing a known table reports true; an unknown table name reports false instead of
        // throwing.
        assertEquals(true, db.delete_all_records_table("table_route_kinds"));
        db.add_new_record_table_route_kinds(2, "Автобусный");
        assertEquals("", db.read_route_kinds(1));
        assertEquals(false, db.delete_all_records_table("table_missing"));

        Class_DatabaseHelper again = openHelper();
        assertEquals("Автобусный", again.read_route_kinds(2));
        assertEquals(2, again.read_places(1).size());
    }

    @Test
    public void place_list_has_its_category_in_sorting_order_with_the_regional_flag() {
        List<Model_Cards> museums = db.read_places(1);
        assertEquals(2, museums.size());
        // Museum 2 comes first because its sorting value 1 is below museum 1's 2. Its card id is
        // the object id 2, not the card row 12.
        assertEquals(2, museums.get(0).getCard_id());
        assertEquals("Музей 2", museums.get(0).getTitle());
        assertEquals("https://x/2.jpg", museums.get(0).getPhoto_link());
        assertEquals(0, museums.get(0).getIs_regional());
        assertEquals(1, museums.get(1).getIs_regional());
        assertEquals(21, db.read_excursions().get(0).getCard_id());
        assertEquals(1, db.read_mclasses().size());
        assertEquals(31, db.read_routes().get(0).getCard_id());
    }

    @Test
    public void absent_site_phone_and_route_kind() {
        assertEquals("https://site", db.read_sites(1, 1).getLink());
        // No site row matches (1, 3) and no phone row matches (1, 2), so both reads give null
        // rather than an empty model.
        assertNull(db.read_sites(1, 3));
        assertEquals("7", db.read_phones(1, 1).getLink());
        assertNull(db.read_phones(1, 2));
        assertEquals("Пеший", db.read_route_kinds(1));
        assertEquals("", db.read_route_kinds(0));
    }

    @Test
    public void actions_and_routes_of_object_and_action() {
        assertEquals(List.of(21), ids(db.read_actions_for_object(1, 7)));
        assertEquals(List.of(22), ids(db.read_actions_for_object(1, 8)));
        assertEquals(List.of(31), ids(db.read_routes_of_object(2)));
        // Object 1 reaches route 31 only through action 21 in step 1, and that does not count as a
        // route of the object.
        assertEquals(List.of(), ids(db.read_routes_of_object(1)));
        assertEquals(List.of(31), ids(db.read_routes_of_action(21)));
        assertEquals(1, db.read_location(21).getObject_id());
        assertNull(db.read_location(99));
    }

    @Test
    public void steps_in_order_with_number_category_and_first_photo() {
        List<Model_Route_Steps> steps = db.read_route_steps(31);
        assertEquals("Шаг 1", steps.get(0).getTitle());
        // Step 1 names no object, so its category is 0 and it has no photo.
        assertEquals(0, steps.get(0).getCategory_object());
        assertNull(steps.get(0).getPhoto());
        assertEquals("2", steps.get(1).getStepNumber());
        assertEquals(1, steps.get(1).getCategory_object());
        assertEquals("https://x/5a.jpg", steps.get(1).getPhoto());
    }
}
