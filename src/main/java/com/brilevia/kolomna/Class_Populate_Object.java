package com.brilevia.kolomna;

import java.util.List;

/**
 * Builds a Model_Object_Global for a generic object. Each call overwrites the static fields.
 */
public class Class_Populate_Object {

    static Model_Object_Content object_content;
    public static int photo_id, prop_id, site_id, phone_id;
    static Model_Sites site1, site2, telegram, vk;
    static Model_Phones phone1, phone2;
    public static List<Model_Props> props_features, props_facts, props_shops;
    public static List<Model_Entity_Card> excursions, master_classes, routes;
    public static List<Model_Photos> photos;
    public static Model_Object_Global object_global;

    /**
     * Routes are read before master classes here, but that order is irrelevant. The constructor
     * takes master_classes, excursions, routes in that order. Actions use type 7 for excursions
     * and 8 for master classes.
     */
    public static Model_Object_Global Populate_Object(int id) {

        //Записываем в контент объектов значения из БД по интересующему нас id
        object_content = Activity_Main.sqlHelper.read_object(id);

        //Оформление объекта - Открываем в БД таблицу фото и читаем значения

        //Находим id фото
        photo_id = object_content.getPhoto_id();

        //Находим фото по id
        photos = Activity_Main.sqlHelper.read_photos(photo_id);

        //Возможности объекта (Без интернета, Кафе и т.д.)
        prop_id = object_content.getProp_id();
        // Group 1 fills features, 2 facts, 3 shops.
        props_features = Activity_Main.sqlHelper.read_props(prop_id, 1);
        props_facts = Activity_Main.sqlHelper.read_props(prop_id, 2);
        props_shops = Activity_Main.sqlHelper.read_props(prop_id, 3);

        //Сайты по id объекта
        site_id = object_content.getSite_id();
        // Slots 1 and 2 are general sites, 3 telegram, 4 vk.
        site1 = Activity_Main.sqlHelper.read_sites(site_id, 1);
        site2 = Activity_Main.sqlHelper.read_sites(site_id, 2);
        telegram = Activity_Main.sqlHelper.read_sites(site_id, 3);
        vk = Activity_Main.sqlHelper.read_sites(site_id, 4);

        //Телефоны
        phone_id = object_content.getPhone_id();
        // Phone slots 1 and 2 map to phone1 and phone2.
        phone1 = Activity_Main.sqlHelper.read_phones(phone_id, 1);
        phone2 = Activity_Main.sqlHelper.read_phones(phone_id, 2);

        //Связанные экскурсии
        excursions = Activity_Main.sqlHelper.read_actions_for_object( id, 7);

        //Маршруты, в которые входят локации
        routes = Activity_Main.sqlHelper.read_routes_of_object(id);

        //Связанные мастер-классы
        master_classes = Activity_Main.sqlHelper.read_actions_for_object( id, 8);

        //Собираем из данных контента итоговую модель
        object_global = new Model_Object_Global(id,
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
                routes);
        // The same instance stays in object_global until the next call.
        return object_global;
    }
}
