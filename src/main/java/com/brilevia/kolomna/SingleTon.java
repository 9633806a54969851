/*
 * Keeps one process-wide instance that caches loaded entities, full descriptions and card lists.
 * Each per-id getter checks its HashMap with containsKey; on a miss it calls the matching
 * Class_Populate_* loader, stores the result under the id and returns it. Museums, churches and
 * areas are also written into objects, so four getters share that map. The list getters return a
 * cached field when it is non-empty, and otherwise return a fresh read from
 * Activity_Main.sqlHelper or the geo loader.
 */
package com.brilevia.kolomna;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleTon {

    /**
     * volatile ensures that a thread which reads a non-null INSTANCE also sees the fully
     * constructed object. The unlocked first check in getInstance relies on this.
     */
    private static volatile SingleTon INSTANCE = null;
    final HashMap<Integer, Model_Object_Global> objects = new HashMap<>();
    final HashMap<Integer, Model_Museum_Global> museums = new HashMap<>();
    final HashMap<Integer, Model_Church_Global> churches = new HashMap<>();
    final HashMap<Integer, Model_Object_Global> areas = new HashMap<>();
    final HashMap<Integer, Model_Excursion_Global> excursions = new HashMap<>();
    final HashMap<Integer, Model_Mclass_Global> mclasses = new HashMap<>();
    final HashMap<Integer, Model_Route_Global> routes = new HashMap<>();
    final HashMap<Integer, String> descriptions_full = new HashMap<>();
    final List<Model_Objects_Geo> objects_geos = new ArrayList<>();
    final List<Model_Cards> museums_list = new ArrayList<>();
    final List<Model_Cards> churches_list = new ArrayList<>();
    final List<Model_Cards> monasteries_list = new ArrayList<>();
    final List<Model_Cards> springs_list = new ArrayList<>();
    final List<Model_Cards> areas_list = new ArrayList<>();
    final List<Model_Cards> routes_list = new ArrayList<>();
    final List<Model_Cards> excursions_list = new ArrayList<>();
    final List<Model_Cards> master_classes_list = new ArrayList<>();

    private SingleTon() {
    }

    public static SingleTon getInstance() {
        // The outer null test skips the lock once the instance exists. The inner test, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (SingleTon.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SingleTon();
                }
            }
        }
        return INSTANCE;
    }

    // Метод - геттер - только для сущности Объект
    public Model_Object_Global getObject(Integer object_id) {
        // Because the check uses containsKey, an id whose loader returned null is cached as null
        // and is not loaded again. getObject never looks in museums or churches, but those getters
        // also fill objects, so after getMuseum(5) a call to getObject(5) returns the museum.
        if (objects.containsKey(object_id)) {
            return objects.get(object_id);
        }
        Model_Object_Global cur_object = Class_Populate_Object.Populate_Object(object_id);
        objects.put(object_id, cur_object);
        return cur_object;
    }

    // Метод - геттер - только для сущности Музей
    public Model_Museum_Global getMuseum(Integer object_id) {
        if (museums.containsKey(object_id)) {
            return museums.get(object_id);
        }
        Model_Museum_Global cur_museum = Class_Populate_Museum.Populate_Museum(object_id);
        museums.put(object_id, cur_museum);
        // Storing the museum in objects compiles because Model_Museum_Global is assignable to
        // Model_Object_Global. The reverse does not happen: after getObject(5), a later
        // getMuseum(5) still loads through Populate_Museum and replaces the objects entry for 5.
        objects.put(object_id, cur_museum);
        return cur_museum;
    }

    // Метод - геттер - только для сущности Храм
    public Model_Church_Global getChurch(Integer object_id) {
        if (churches.containsKey(object_id)) {
            return churches.get(object_id);
        }
        Model_Church_Global cur_church = Class_Populate_Church.Populate_Church(object_id);
        churches.put(object_id, cur_church);
        objects.put(object_id, cur_church);
        return cur_church;
    }

    // Метод - геттер - только для сущности Зона
    public Model_Object_Global getArea(Integer object_id) {
        if (areas.containsKey(object_id)) {
            return areas.get(object_id);
        }
        Model_Object_Global cur_area = Class_Populate_Object.Populate_Object(object_id);
        areas.put(object_id, cur_area);
        // Areas also go into objects. getObject and getArea both load through Populate_Object, so
        // either one fills objects for this id.
        objects.put(object_id, cur_area);
        return cur_area;
    }

    // Метод - геттер - только для сущности Экскурсия
    public Model_Excursion_Global getExcursion(Integer excursion_id) {
        // Excursions, master classes and routes each use only their own map. The same number can
        // therefore be an excursion id here and an object id in objects, without either entry
        // replacing the other.
        if (excursions.containsKey(excursion_id)) {
            return excursions.get(excursion_id);
        }
        Model_Excursion_Global cur_excursion = Class_Populate_Excursion.Populate_Excursion(excursion_id);
        excursions.put(excursion_id, cur_excursion);
        return cur_excursion;
    }

    // Метод - геттер - только для сущности Мастер-класс
    public Model_Mclass_Global getMclass(Integer mclass_id) {
        if (mclasses.containsKey(mclass_id)) {
            return mclasses.get(mclass_id);
        }
        Model_Mclass_Global cur_mclass = Class_Populate_Mclass.Populate_Mclass(mclass_id);
        mclasses.put(mclass_id, cur_mclass);
        return cur_mclass;
    }

    // Метод - геттер - только для сущности Маршрут
    public Model_Route_Global getRoute(Integer route_id) {
        if (routes.containsKey(route_id)) {
            return routes.get(route_id);
        }
        Model_Route_Global cur_route = Class_Populate_Route.Populate_Route(route_id);
        routes.put(route_id, cur_route);
        return cur_route;
    }

    // Метод - геттер - общий для полного описания
    public String getDesc_full(Integer entity_id) {
        // One map serves every caller and is keyed only by entity_id, so each id holds one text
        // whichever kind of entity asks for it. A null text is cached like any other value.
        if (descriptions_full.containsKey(entity_id)) {
            return descriptions_full.get(entity_id);
        }
        String cur_desc_full = Class_Populate_Desc_Full.Populate_Desc_Full(entity_id);
        descriptions_full.put(entity_id, cur_desc_full);
        return cur_desc_full;
    }


    // Метод - геттер - объекты с геоданными
    public List<Model_Objects_Geo> getObject_geo(){
        // This method does not add the loaded list to objects_geos, so while that field stays
        // empty every call runs Populate_Object_Geo again.
        if (!objects_geos.isEmpty()) {
            return objects_geos;
        }
        return Class_Populate_Objects_Geo.Populate_Object_Geo();
    }



    // Метод - геттер - список всех сущностей одного типа
    public List<Model_Cards> getEntities_list(int category_id) {
        // This empty list is what an unknown category_id such as 0 or 9 returns, with no read
        // performed.
        List<Model_Cards> list = new ArrayList<>();
        switch (category_id) {
            case 1:
                // Categories 1 to 5 call read_places with the category number itself, while 6, 7
                // and 8 use separate readers. A non-empty cached field is returned as the field
                // itself, so a caller's changes alter the cache. A read result is not stored into
                // the field by this method, so, for example, category 3 with an empty
                // monasteries_list calls read_places(3) again on each call.
                if (!museums_list.isEmpty()) {
                    list = museums_list;
                } else {
                    list = Activity_Main.sqlHelper.read_places(1);
                }
                break;
            case 2:
                if (!churches_list.isEmpty()) {
                    list = churches_list;
                } else {
                    list = Activity_Main.sqlHelper.read_places(2);
                }
                break;
            case 3:
                if (!monasteries_list.isEmpty()) {
                    list = monasteries_list;
                } else {
                    list = Activity_Main.sqlHelper.read_places(3);
                }
                break;
            case 4:
                if (!springs_list.isEmpty()) {
                    list = springs_list;
                } else {
                    list = Activity_Main.sqlHelper.read_places(4);
                }
                break;
            case 5:
                if (!areas_list.isEmpty()) {
                    list = areas_list;
                } else {
                    list = Activity_Main.sqlHelper.read_places(5);
                }
                break;
            case 6:
                if (!routes_list.isEmpty()) {
                    list = routes_list;
                } else {
                    list = Activity_Main.sqlHelper.read_routes();
                }
                break;
            case 7:
                if (!excursions_list.isEmpty()) {
                    list = excursions_list;
                } else {
                    list = Activity_Main.sqlHelper.read_excursions();
                }
                break;
            case 8:
                if (!master_classes_list.isEmpty()) {
                    list = master_classes_list;
                } else {
                    list = Activity_Main.sqlHelper.read_mclasses();
                }
                break;
            default:
                break;
        }
        return list;
    }
}
