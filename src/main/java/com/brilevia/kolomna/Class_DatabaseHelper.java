/*
 * Creates a private SQLite file of downloaded catalogue tables and answers the app's queries
 * against it. create_db builds any missing tables and closes its handle, and open() then keeps one
 * read-write handle that every later call uses, so open() must come after create_db and before any
 * add, delete or read. Writes pass through the per-table add methods into a single positional
 * insert helper. Reads go through query(), which turns int arguments into strings, and each cursor
 * is mapped by column index into a model, so every SELECT's column order must match the
 * constructor it feeds.
 */
package com.brilevia.kolomna;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local copy of the downloaded tables. Activity_Splash empties and refills the tables, the
 * screens read them back through the read_* methods. Every table's columns are named after the
 * fields of its row model and follow the order in which the add method takes them.
 */
public class Class_DatabaseHelper {

    /**
     * Both create_db and open() resolve this same name, one through openOrCreateDatabase and the
     * other through getDatabasePath, so they always reach the same file in the app's database
     * folder.
     */
    private static final String DB_NAME = "kolomna.db";

    /**
     * No table declares a key or uniqueness rule, so inserting the same row twice keeps both
     * copies; a refill therefore has to empty a table with delete_all_records_table before adding
     * rows again, or lookups that take the first match may return a stale row.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS table_objects (object_id INTEGER, category_id INTEGER, title_main TEXT, title_second TEXT, thesis TEXT, desc_short TEXT, desc_full_id INTEGER, photo_id INTEGER, card_id INTEGER, prop_id INTEGER, address_id INTEGER, phone_id INTEGER, site_id INTEGER, email TEXT, schedule TEXT, info TEXT, video TEXT, geo_lat REAL, geo_lng REAL, share_link TEXT, is_regional INTEGER, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_categories (category_id INTEGER, type INTEGER, name TEXT, card_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_photos (photo_id INTEGER, mini_link TEXT, orig_link TEXT, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_props (prop_id INTEGER, type INTEGER, title TEXT, text TEXT, icon INTEGER, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_addresses (address_id INTEGER, full TEXT, small TEXT, link TEXT)",
            "CREATE TABLE IF NOT EXISTS table_museums (object_id INTEGER, cost TEXT)",
            "CREATE TABLE IF NOT EXISTS table_sites (site_id INTEGER, type INTEGER, text TEXT, link TEXT)",
            "CREATE TABLE IF NOT EXISTS table_phones (phone_id INTEGER, type INTEGER, text TEXT, link TEXT, comment TEXT)",
            "CREATE TABLE IF NOT EXISTS table_desc_full (desc_full_id INTEGER, text TEXT)",
            "CREATE TABLE IF NOT EXISTS table_cards (card_id INTEGER, title TEXT, text TEXT, photo_link TEXT)",
            "CREATE TABLE IF NOT EXISTS table_rel_object_action (object_id INTEGER, action_id INTEGER, sorting_object INTEGER, sorting_action INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_actions (action_id INTEGER, category_id INTEGER, title_main TEXT, title_second TEXT, thesis TEXT, desc_short TEXT, desc_full_id INTEGER, card_id INTEGER, video TEXT, duration_id INTEGER, visiting_id INTEGER, audience1_id INTEGER, audience2_id INTEGER, audience3_id INTEGER, audience4_id INTEGER, audience5_id INTEGER, direction1 TEXT, direction2 TEXT, direction3 TEXT, photo_id INTEGER, prop_id INTEGER, share_link TEXT, is_regional INTEGER, is_external INTEGER, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_routes (route_id INTEGER, category_id INTEGER, title_main TEXT, title_second TEXT, thesis TEXT, desc_short TEXT, desc_full_id INTEGER, card_id INTEGER, video TEXT, info TEXT, kind1_id INTEGER, kind2_id INTEGER, kind3_id INTEGER, map TEXT, duration_id INTEGER, audience1_id INTEGER, audience2_id INTEGER, audience3_id INTEGER, audience4_id INTEGER, audience5_id INTEGER, direction1 TEXT, direction2 TEXT, direction3 TEXT, photo_id INTEGER, prop_id INTEGER, share_link TEXT, is_regional INTEGER, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_route_kinds (kind_id INTEGER, name TEXT)",
            "CREATE TABLE IF NOT EXISTS table_visiting (visiting_id INTEGER, name TEXT)",
            "CREATE TABLE IF NOT EXISTS table_shrines (shrine_id INTEGER, name TEXT, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_skills (action_id INTEGER, name TEXT, sorting INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_mclasses (action_id INTEGER, skill_id INTEGER, info TEXT)",
            "CREATE TABLE IF NOT EXISTS table_churches (object_id INTEGER, prayer_text TEXT, prayer_schedule TEXT, shrine_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS table_audiences (audience_name_id INTEGER, name TEXT)",
            "CREATE TABLE IF NOT EXISTS table_durations (duration_id INTEGER, name TEXT)",
            "CREATE TABLE IF NOT EXISTS table_route_steps (route_id INTEGER, title TEXT, place_desc TEXT, step_desc TEXT, object_id INTEGER, excursion_id INTEGER, photo_id INTEGER, sorting INTEGER)"
    };

    // Placemark icons of the object categories 1 museum, 2 church, 3 monastery, 4 spring, 5 area.
    private static final int[] MAP_ICONS = {R.drawable.ic_map_museum, R.drawable.ic_map_church,
            R.drawable.ic_map_monastery, R.drawable.ic_map_spring, R.drawable.ic_map_area};

    // Columns in the order of the Model_Mclass_Content constructor.
    private static final String ACTION_CONTENT = "SELECT a.title_main, a.title_second, a.thesis, a.desc_short, a.desc_full_id, a.video, a.duration_id, v.name, "
            + "a.audience1_id, a.audience2_id, a.audience3_id, a.audience4_id, a.audience5_id, a.direction1, a.direction2, a.direction3, a.photo_id, a.prop_id, a.share_link, a.is_external "
            + "FROM table_actions a LEFT JOIN table_visiting v ON v.visiting_id = a.visiting_id WHERE a.action_id = ?";

    /**
     * Shared by read_excursions and read_mclasses, which differ only in the category passed for
     * the placeholder, 7 or 8; its four columns are in the order read_cards expects.
     */
    private static final String ACTION_CARDS = "SELECT a.action_id, c.title, c.photo_link, a.is_regional FROM table_actions a "
            + "LEFT JOIN table_cards c ON c.card_id = a.card_id WHERE a.category_id = ? ORDER BY a.sorting";

    /**
     * Used to open or create the database file and to load the map icon resources in
     * read_objects_geo.
     */
    private final Context context;
    /**
     * Stays null until open() runs, so every add, delete and read method fails with a
     * NullPointerException if it is called first.
     */
    private SQLiteDatabase database;

    /**
     * Only stores the context; nothing touches the database file until create_db or open() is
     * called.
     */
    public Class_DatabaseHelper(Context context) {
        this.context = context;
    }

    // Создаёт файл базы и таблицы, если их ещё нет; уже загруженные строки остаются.
    public void create_db() {
        // MODE_PRIVATE keeps the file readable only by this app; the CREATE TABLE IF NOT EXISTS
        // statements let this run on every start without dropping the rows already loaded.
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        for (String create_table : SCHEMA) {
            db.execSQL(create_table);
        }
        // This handle is closed at once because open() opens its own separate handle that the
        // other methods use.
        db.close();
    }

    public void open() {
        // The flags omit CREATE_IF_NECESSARY, so opening throws if create_db has not produced the
        // file yet.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns false only when SQLite reports an SQLException, for example a table name that
     * matches no table; passing a null where clause deletes every row.
     */
    public boolean delete_all_records_table(String table) {
        try {
            database.delete(table, null, null);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void add_new_record_table_objects(int object_id, int category_id, String title_main, String title_second,
                                             String thesis, String desc_short, int desc_full_id, int photo_id, int card_id,
                                             int prop_id, int address_id, int phone_id, int site_id, String email, String schedule,
                                             String info, String video, float geo_lat, float geo_lng, String share_link,
                                             int is_regional, int sorting) {
        // Arguments follow the table_objects column order exactly, because insert binds them by
        // position; the float coordinates land in REAL columns and are read back as doubles by
        // read_objects_geo.
        insert("table_objects", object_id, category_id, title_main, title_second, thesis, desc_short, desc_full_id,
                photo_id, card_id, prop_id, address_id, phone_id, site_id, email, schedule, info, video, geo_lat, geo_lng,
                share_link, is_regional, sorting);
    }

    public void add_new_record_table_obj_categories(int category_id, int type, String name, int card_id) {
        insert("table_categories", category_id, type, name, card_id);
    }

    public void add_new_record_table_photos(int photo_id, String mini_link, String orig_link, int sorting) {
        insert("table_photos", photo_id, mini_link, orig_link, sorting);
    }

    public void add_new_record_table_props(int prop_id, int type, String title, String text, int icon, int sorting) {
        insert("table_props", prop_id, type, title, text, icon, sorting);
    }

    public void add_new_record_table_addresses(int address_id, String full, String small, String link) {
        insert("table_addresses", address_id, full, small, link);
    }

    public void add_new_record_table_museums(int object_id, String cost) {
        insert("table_museums", object_id, cost);
    }

    public void add_new_record_table_sites(int site_id, int type, String text, String link) {
        insert("table_sites", site_id, type, text, link);
    }

    public void add_new_record_table_phones(int phone_id, int type, String text, String link, String comment) {
        insert("table_phones", phone_id, type, text, link, comment);
    }

    public void add_new_record_table_desc_full(int desc_full_id, String text) {
        insert("table_desc_full", desc_full_id, text);
    }

    public void add_new_record_table_cards(int card_id, String title, String text, String photo_link) {
        insert("table_cards", card_id, title, text, photo_link);
    }

    public void add_new_record_table_rel_object_action(int object_id, int action_id, int sorting_object, int sorting_action) {
        insert("table_rel_object_action", object_id, action_id, sorting_object, sorting_action);
    }

    public void add_new_record_table_actions(int action_id, int category_id, String title_main, String title_second,
                                             String thesis, String desc_short, int desc_full_id, int card_id, String video,
                                             int duration_id, int visiting_id, int audience1_id, int audience2_id,
                                             int audience3_id, int audience4_id, int audience5_id, String direction1,
                                             String direction2, String direction3, int photo_id, int prop_id,
                                             String share_link, int is_regional, int is_external, int sorting) {
        // Twenty-five values in the column order of table_actions; swapping two int arguments
        // would still insert without error but store each value in the wrong column.
        insert("table_actions", action_id, category_id, title_main, title_second, thesis, desc_short, desc_full_id,
                card_id, video, duration_id, visiting_id, audience1_id, audience2_id, audience3_id, audience4_id,
                audience5_id, direction1, direction2, direction3, photo_id, prop_id, share_link, is_regional,
                is_external, sorting);
    }

    public void add_new_record_table_routes(int route_id, int category_id, String title_main, String title_second,
                                            String thesis, String desc_short, int desc_full_id, int card_id, String video,
                                            String info, int kind1_id, int kind2_id, int kind3_id, String map,
                                            int duration_id, int audience1_id, int audience2_id, int audience3_id,
                                            int audience4_id, int audience5_id, String direction1, String direction2,
                                            String direction3, int photo_id, int prop_id, String share_link,
                                            int is_regional, int sorting) {
        // Twenty-eight values in table_routes column order, which read_route later reads back by
        // name and index.
        insert("table_routes", route_id, category_id, title_main, title_second, thesis, desc_short, desc_full_id,
                card_id, video, info, kind1_id, kind2_id, kind3_id, map, duration_id, audience1_id, audience2_id,
                audience3_id, audience4_id, audience5_id, direction1, direction2, direction3, photo_id, prop_id,
                share_link, is_regional, sorting);
    }

    public void add_new_record_table_route_kinds(int kind_id, String name) {
        insert("table_route_kinds", kind_id, name);
    }

    public void add_new_record_table_visiting(int visiting_id, String name) {
        insert("table_visiting", visiting_id, name);
    }

    public void add_new_record_table_shrines(int shrine_id, String name, int sorting) {
        insert("table_shrines", shrine_id, name, sorting);
    }

    public void add_new_record_table_skills(int action_id, String name, int sorting) {
        insert("table_skills", action_id, name, sorting);
    }

    public void add_new_record_table_mclasses(int action_id, int skill_id, String info) {
        insert("table_mclasses", action_id, skill_id, info);
    }

    public void add_new_record_table_churches(int object_id, String prayer_text, String prayer_schedule, int shrine_id) {
        insert("table_churches", object_id, prayer_text, prayer_schedule, shrine_id);
    }

    public void add_new_record_table_audiences(int audience_name_id, String name) {
        insert("table_audiences", audience_name_id, name);
    }

    public void add_new_record_table_durations(int duration_id, String name) {
        insert("table_durations", duration_id, name);
    }

    public void add_new_record_table_route_steps(int route_id, String title, String place_desc, String step_desc,
                                                 int object_id, int excursion_id, int photo_id, int sorting) {
        // excursion_id is the column that read_routes_of_action searches, and object_id the one
        // that read_routes_of_object and read_route_steps join on.
        insert("table_route_steps", route_id, title, place_desc, step_desc, object_id, excursion_id, photo_id, sorting);
    }

    // Values are bound in the column order of the table's CREATE TABLE statement.
    private void insert(String table, Object... values) {
        // Builds one placeholder per value, so three values give "INSERT INTO t VALUES (?, ?, ?)";
        // a value count that differs from the table's column count makes SQLite throw instead of
        // inserting, and that exception reaches the caller.
        database.execSQL("INSERT INTO " + table + " VALUES (" + String.join(", ", Collections.nCopies(values.length, "?")) + ")", values);
    }

    // Объекты категории (1 музеи … 5 зоны); id карточки - это id объекта.
    public List<Model_Cards> read_places(int category_id) {
        // The LEFT JOIN keeps objects with no matching card, whose title and photo link then come
        // back null; rows follow the object's own sorting column.
        return read_cards("SELECT o.object_id, c.title, c.photo_link, o.is_regional FROM table_objects o "
                + "LEFT JOIN table_cards c ON c.card_id = o.card_id WHERE o.category_id = ? ORDER BY o.sorting", category_id);
    }

    public List<Model_Cards> read_routes() {
        // Returns every route regardless of category, ordered by the route's sorting column, as
        // cards keyed by route id.
        return read_cards("SELECT r.route_id, c.title, c.photo_link, r.is_regional FROM table_routes r "
                + "LEFT JOIN table_cards c ON c.card_id = r.card_id ORDER BY r.sorting");
    }

    public List<Model_Cards> read_excursions() {
        // Category 7 is bound into ACTION_CARDS, so only action rows with category_id 7 are
        // returned, in their sorting order.
        return read_cards(ACTION_CARDS, 7);
    }

    public List<Model_Cards> read_mclasses() {
        return read_cards(ACTION_CARDS, 8);
    }

    /**
     * Shared mapper for the four card queries: each query must return id, title, photo link and
     * is_regional in that order, and an empty result gives an empty list rather than null.
     */
    private List<Model_Cards> read_cards(String sql, int... args) {
        List<Model_Cards> cards = new ArrayList<>();
        // try-with-resources closes the cursor even if building a model throws.
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                cards.add(new Model_Cards(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return cards;
    }

    public Model_Object_Content read_object(int object_id) {
        // Only the address is joined here; phone_id, site_id, photo_id and prop_id come back as
        // raw ids that the caller resolves through read_phones, read_sites, read_photos and
        // read_props.
        try (Cursor cursor = query("SELECT o.category_id, o.title_main, o.title_second, o.thesis, o.desc_short, o.desc_full_id, "
                + "o.photo_id, o.prop_id, ad.full, ad.small, o.phone_id, o.site_id, o.email, o.schedule, o.info, o.video, o.share_link "
                + "FROM table_objects o LEFT JOIN table_addresses ad ON ad.address_id = o.address_id WHERE o.object_id = ?", object_id)) {
            // An object_id with no row returns null, so callers must check before using the
            // result.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The joined full and small address columns are wrapped into one Model_Addresses; with
            // no matching address row both parts are null.
            return new Model_Object_Content(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7),
                    new Model_Addresses(cursor.getString(8), cursor.getString(9)), cursor.getInt(10), cursor.getInt(11),
                    cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16));
        }
    }

    public Model_Museum_Content read_museum(int object_id) {
        try (Cursor cursor = query("SELECT cost FROM table_museums WHERE object_id = ?", object_id)) {
            // Returns the cost of the first matching row, or null when the object has no museum
            // row.
            return cursor.moveToFirst() ? new Model_Museum_Content(cursor.getString(0)) : null;
        }
    }

    public Model_Church_Content read_church(int object_id) {
        try (Cursor cursor = query("SELECT prayer_text, prayer_schedule, shrine_id FROM table_churches WHERE object_id = ?", object_id)) {
            // shrine_id is returned as a raw id for read_shrines to turn into the shrine names.
            return cursor.moveToFirst() ? new Model_Church_Content(cursor.getString(0), cursor.getString(1), cursor.getInt(2)) : null;
        }
    }

    public List<Model_Photos> read_photos(int photo_id) {
        List<Model_Photos> photos = new ArrayList<>();
        // One photo_id groups several rows, so an object or route can show a gallery; ordering by
        // sorting fixes the display order.
        try (Cursor cursor = query("SELECT mini_link, orig_link, sorting FROM table_photos WHERE photo_id = ? ORDER BY sorting", photo_id)) {
            while (cursor.moveToNext()) {
                photos.add(new Model_Photos(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return photos;
    }

    // type: 1 особенности, 2 факты, 3 магазины.
    public List<Model_Props> read_props(int prop_id, int type) {
        List<Model_Props> props = new ArrayList<>();
        // Both the prop group id and the type must match, so one prop_id can hold separate lists
        // of each type.
        try (Cursor cursor = query("SELECT title, text, icon FROM table_props WHERE prop_id = ? AND type = ? ORDER BY sorting", prop_id, type)) {
            while (cursor.moveToNext()) {
                props.add(new Model_Props(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return props;
    }

    // type: 1 сайт, 2 второй сайт, 3 telegram, 4 vk; null, если такого нет.
    public Model_Sites read_sites(int site_id, int type) {
        // With more than one row for the same id and type, only the first row the query yields is
        // used.
        try (Cursor cursor = query("SELECT text, link FROM table_sites WHERE site_id = ? AND type = ?", site_id, type)) {
            return cursor.moveToFirst() ? new Model_Sites(cursor.getString(0), cursor.getString(1)) : null;
        }
    }

    public Model_Phones read_phones(int phone_id, int type) {
        // Returns null when no phone of that type exists for the id, so each phone slot can be
        // checked separately.
        try (Cursor cursor = query("SELECT text, link, comment FROM table_phones WHERE phone_id = ? AND type = ?", phone_id, type)) {
            return cursor.moveToFirst() ? new Model_Phones(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }

    // category: 7 экскурсии, 8 мастер-классы.
    public List<Model_Entity_Card> read_actions_for_object(int object_id, int category_id) {
        // The inner JOIN drops relation rows whose action is missing, while the LEFT JOIN to cards
        // keeps actions without a card; results follow sorting_action from the relation row.
        return read_entity_cards("SELECT a.action_id, c.title, c.photo_link FROM table_rel_object_action r "
                + "JOIN table_actions a ON a.action_id = r.action_id LEFT JOIN table_cards c ON c.card_id = a.card_id "
                + "WHERE r.object_id = ? AND a.category_id = ? ORDER BY r.sorting_action", object_id, category_id);
    }

    // Маршруты, у которых есть шаг в этом объекте.
    public List<Model_Entity_Card> read_routes_of_object(int object_id) {
        // The IN subquery returns each route once even when several of its steps are at the same
        // object.
        return read_entity_cards("SELECT r.route_id, c.title, c.photo_link FROM table_routes r LEFT JOIN table_cards c ON c.card_id = r.card_id "
                + "WHERE r.route_id IN (SELECT route_id FROM table_route_steps WHERE object_id = ?) ORDER BY r.sorting", object_id);
    }

    // Маршруты, у которых есть шаг с этой экскурсией или мастер-классом.
    public List<Model_Entity_Card> read_routes_of_action(int action_id) {
        // Matches on the step's excursion_id column, so it finds routes for any action id stored
        // there, excursion or master class alike.
        return read_entity_cards("SELECT r.route_id, c.title, c.photo_link FROM table_routes r LEFT JOIN table_cards c ON c.card_id = r.card_id "
                + "WHERE r.route_id IN (SELECT route_id FROM table_route_steps WHERE excursion_id = ?) ORDER BY r.sorting", action_id);
    }

    /**
     * Like read_cards but without is_regional: each query must return id, title and photo link in
     * that order.
     */
    private List<Model_Entity_Card> read_entity_cards(String sql, int... args) {
        List<Model_Entity_Card> cards = new ArrayList<>();
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                cards.add(new Model_Entity_Card(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return cards;
    }

    // Первое место проведения экскурсии; null, если его нет.
    public Model_Location read_location(int action_id) {
        List<Model_Location> locations = read_locations_list(action_id);
        // Takes the head of the list ordered by sorting_object, so the first location is the one
        // with the lowest sorting value for this action.
        return locations.isEmpty() ? null : locations.get(0);
    }

    public List<Model_Location> read_locations_list(int action_id) {
        List<Model_Location> locations = new ArrayList<>();
        // Inner JOIN on objects skips relation rows pointing at a missing object; the short
        // address and card title and photo are optional through the LEFT JOINs.
        try (Cursor cursor = query("SELECT o.object_id, o.category_id, c.title, ad.small, c.photo_link FROM table_rel_object_action r "
                + "JOIN table_objects o ON o.object_id = r.object_id LEFT JOIN table_addresses ad ON ad.address_id = o.address_id "
                + "LEFT JOIN table_cards c ON c.card_id = o.card_id WHERE r.action_id = ? ORDER BY r.sorting_object", action_id)) {
            while (cursor.moveToNext()) {
                locations.add(new Model_Location(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return locations;
    }

    public Model_Excursion_Content read_excursion(int action_id) {
        // The query does not filter on category_id, so any action id with a row yields content
        // here.
        try (Cursor cursor = query(ACTION_CONTENT, action_id)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Indexes follow ACTION_CONTENT: index 7 is the visiting name from the join rather
            // than an id, and index 19 is is_external.
            return new Model_Excursion_Content(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getInt(8), cursor.getInt(9),
                    cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getString(13), cursor.getString(14),
                    cursor.getString(15), cursor.getInt(16), cursor.getInt(17), cursor.getString(18), cursor.getInt(19));
        }
    }

    public Model_Mclass_Content read_mclass(int action_id) {
        // Uses the same SQL and the same index mapping as read_excursion; only the model class
        // built from the row differs.
        try (Cursor cursor = query(ACTION_CONTENT, action_id)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Model_Mclass_Content(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getInt(8), cursor.getInt(9),
                    cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getString(13), cursor.getString(14),
                    cursor.getString(15), cursor.getInt(16), cursor.getInt(17), cursor.getString(18), cursor.getInt(19));
        }
    }

    public Model_Route_Content read_route(int route_id) {
        // Duration is resolved to its name through the LEFT JOIN at index 12, while the kind and
        // audience slots stay ids for read_route_kinds and read_audience.
        try (Cursor cursor = query("SELECT r.route_id, r.title_main, r.title_second, r.thesis, r.desc_short, r.desc_full_id, r.video, r.info, "
                + "r.kind1_id, r.kind2_id, r.kind3_id, r.map, d.name, r.audience1_id, r.audience2_id, r.audience3_id, r.audience4_id, "
                + "r.audience5_id, r.direction1, r.direction2, r.direction3, r.photo_id, r.prop_id, r.share_link "
                + "FROM table_routes r LEFT JOIN table_durations d ON d.duration_id = r.duration_id WHERE r.route_id = ?", route_id)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Returns null earlier when route_id has no row; otherwise the twenty-four columns map
            // to the constructor in select order.
            return new Model_Route_Content(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getInt(5), cursor.getString(6), cursor.getString(7), cursor.getInt(8),
                    cursor.getInt(9), cursor.getInt(10), cursor.getString(11), cursor.getString(12), cursor.getInt(13),
                    cursor.getInt(14), cursor.getInt(15), cursor.getInt(16), cursor.getInt(17), cursor.getString(18),
                    cursor.getString(19), cursor.getString(20), cursor.getInt(21), cursor.getInt(22), cursor.getString(23));
        }
    }

    // Шаги по порядку: номер шага текстом, первое фото шага и категория его объекта (0, если объекта нет).
    public List<Model_Route_Steps> read_route_steps(int route_id) {
        List<Model_Route_Steps> steps = new ArrayList<>();
        // The correlated subquery picks the mini link of the lowest-sorted photo in the step's
        // photo group and yields null when the group is empty.
        try (Cursor cursor = query("SELECT s.title, s.place_desc, s.step_desc, s.object_id, s.excursion_id, "
                + "(SELECT p.mini_link FROM table_photos p WHERE p.photo_id = s.photo_id ORDER BY p.sorting LIMIT 1), o.category_id "
                + "FROM table_route_steps s LEFT JOIN table_objects o ON o.object_id = s.object_id WHERE s.route_id = ? ORDER BY s.sorting", route_id)) {
            while (cursor.moveToNext()) {
                // The step number comes from the cursor position, which follows ORDER BY
                // s.sorting: the first row is at position 0 and becomes "1", the third becomes
                // "3", whatever the sorting values are.
                steps.add(new Model_Route_Steps(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                        cursor.getInt(4), cursor.getString(5), String.valueOf(cursor.getPosition() + 1), cursor.getInt(6)));
            }
        }
        return steps;
    }

    public String read_audience(int audience_name_id) {
        // Returns null when the id has no name row.
        return read_text("SELECT name FROM table_audiences WHERE audience_name_id = ?", audience_name_id);
    }

    public String read_durations(int duration_id) {
        // Returns null when the id has no name row.
        return read_text("SELECT name FROM table_durations WHERE duration_id = ?", duration_id);
    }

    // Никогда не null: "" для пустого слота.
    public String read_route_kinds(int kind_id) {
        String name = read_text("SELECT name FROM table_route_kinds WHERE kind_id = ?", kind_id);
        // Route kind slots that point at no row come back null from read_text and are turned into
        // "" here.
        return name == null ? "" : name;
    }

    // Полное описание сущности хранится под её собственным id.
    public String read_desc_full(int id) {
        return read_text("SELECT text FROM table_desc_full WHERE desc_full_id = ?", id);
    }

    /**
     * Returns the first column of the first matching row, or null when nothing matches.
     */
    private String read_text(String sql, int id) {
        try (Cursor cursor = query(sql, id)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public List<String> read_shrines(int shrine_id) {
        return read_names("SELECT name FROM table_shrines WHERE shrine_id = ? ORDER BY sorting", shrine_id);
    }

    public List<String> read_skills(int action_id) {
        return read_names("SELECT name FROM table_skills WHERE action_id = ? ORDER BY sorting", action_id);
    }

    /**
     * Collects the first column of every row; an id with no rows gives an empty list.
     */
    private List<String> read_names(String sql, int id) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = query(sql, id)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    // Объекты категорий 1-5 с координатами и значком категории для карты.
    public List<Model_Objects_Geo> read_objects_geo() {
        // Icon providers are built once per call rather than once per row, and every object of a
        // category shares the same provider.
        ImageProvider[] images = new ImageProvider[MAP_ICONS.length];
        for (int i = 0; i < MAP_ICONS.length; i++) {
            images[i] = ImageProvider.fromResource(context, MAP_ICONS[i]);
        }
        List<Model_Objects_Geo> geos = new ArrayList<>();
        // Restricting category_id to 1 through 5 keeps the icon index category_id - 1 inside the
        // five-element array.
        try (Cursor cursor = query("SELECT object_id, category_id, geo_lat, geo_lng FROM table_objects WHERE category_id BETWEEN 1 AND 5 ORDER BY sorting")) {
            while (cursor.moveToNext()) {
                // Latitude goes first into the Point; a category 3 row takes images[2], the third
                // icon.
                geos.add(new Model_Objects_Geo(cursor.getInt(0), cursor.getInt(1),
                        new Point(cursor.getDouble(2), cursor.getDouble(3)), images[cursor.getInt(1) - 1]));
            }
        }
        return geos;
    }

    /**
     * Every int is bound as text, for example 7 becomes "7"; SQLite gives the text numeric
     * affinity when comparing it with an INTEGER column, so the match still succeeds.
     */
    private Cursor query(String sql, int... args) {
        String[] selection_args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            selection_args[i] = String.valueOf(args[i]);
        }
        return database.rawQuery(sql, selection_args);
    }
}
