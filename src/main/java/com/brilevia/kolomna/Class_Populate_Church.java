/*
 * Builds a Model_Church_Global for one object id. It reads the general object row and the church
 * row from the shared Activity_Main.sqlHelper, then uses the ids stored in those rows to fetch
 * photos, property lists, sites, phones, linked activities, routes and shrines. Each intermediate
 * result is written to a static field before it goes to the model constructor. After a call these
 * fields describe only the most recently built church, and the next call overwrites them.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Class_Populate_Church {

    static Model_Object_Content object_content;
    public static int photo_id, prop_id, site_id, phone_id, shrine_id;
    public static Model_Church_Content church_content;
    public static Model_Sites site1, site2, telegram, vk;
    public static Model_Phones phone1, phone2;
    public static List<Model_Props> props_features, props_facts, props_shops;
    public static List<Model_Entity_Card> excursions, master_classes, routes;
    public static List<Model_Photos> photos;
    public static List<String> shrines;
    public static Model_Church_Global church_global;


    /**
     * Precondition: read_object and read_church must both return rows for id, because their
     * getters are called without null checks. The photo, property, site and phone lookups take
     * their ids from the object row, while the shrine lookup takes its id from the church row.
     */
    public static Model_Church_Global Populate_Church(int id) {

        //Записываем в контент объектов значения из БД по интересующему нас id
        object_content = Activity_Main.sqlHelper.read_object(id);

        //Записываем в контент церквей значения из БД по интересующему нас id
        church_content = Activity_Main.sqlHelper.read_church(id);

        //Оформление объекта - Открываем в БД таблицу фото и читаем значения

        //Находим id фото
        photo_id = object_content.getPhoto_id();

        //Находим фото по id
        photos = Activity_Main.sqlHelper.read_photos(photo_id);

        //Возможности объекта (Без интернета, Кафе и т.д.)
        prop_id = object_content.getProp_id();
        // The same prop_id is read three times with different second arguments. Each result goes
        // to its own list, so one property id fans out into three separate lists in the model.
        props_features = Activity_Main.sqlHelper.read_props(prop_id, 1);
        props_facts = Activity_Main.sqlHelper.read_props(prop_id, 2);
        props_shops = Activity_Main.sqlHelper.read_props(prop_id, 3);

        //Сайты по id объекта
        site_id = object_content.getSite_id();
        // Likewise, site_id yields four single site records, each chosen by the second argument,
        // and phone_id below yields two.
        site1 = Activity_Main.sqlHelper.read_sites(site_id, 1);
        site2 = Activity_Main.sqlHelper.read_sites(site_id, 2);
        telegram = Activity_Main.sqlHelper.read_sites(site_id, 3);
        vk = Activity_Main.sqlHelper.read_sites(site_id, 4);

        //Телефоны
        phone_id = object_content.getPhone_id();
        phone1 = Activity_Main.sqlHelper.read_phones(phone_id, 1);
        phone2 = Activity_Main.sqlHelper.read_phones(phone_id, 2);

        //Связанные экскурсии
        excursions = Activity_Main.sqlHelper.read_actions_for_object( id, 7);

        //Связанные мастер-классы
        master_classes = Activity_Main.sqlHelper.read_actions_for_object( id, 8);

        //Маршруты, в которые входит объект
        routes = Activity_Main.sqlHelper.read_routes_of_object(id);

        //список святынь
        shrine_id = church_content.getShrine_id();
        shrines = Activity_Main.sqlHelper.read_shrines(shrine_id);

        //Собираем из данных контента итоговую модель
        church_global = new Model_Church_Global(id,
                object_content.getCategory_id(),
                object_content.getTitle_main(),
                object_content.getTitle_second(),
                object_content.getThesis(),
                object_content.getDesc_short(),
                object_content.getDesc_full_id(),
                photos,
                props_features,
                props_facts,
                props_shops,
                object_content.getAddress(),
                phone1,
                phone2,
                site1,
                site2,
                telegram,
                vk,
                object_content.getEmail(),
                object_content.getSchedule(),
                object_content.getInfo(),
                object_content.getVideo(),
                object_content.getShare_link(),
                master_classes,
                excursions,
                routes,
                church_content.getPrayer_text(),
                church_content.getPrayer_schedule(),
                shrines);

        return church_global;
    }
}
