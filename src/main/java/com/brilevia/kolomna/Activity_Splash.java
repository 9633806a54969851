/*
 * Shows the splash layout, then downloads one API response that carries rows for 22 tables and
 * copies them into the local SQLite database through Class_DatabaseHelper. For each table it
 * clears the table and then re-inserts every downloaded row, one table after another. Only after
 * all 22 tables are handled does it open Activity_Main and close itself. An unsuccessful HTTP
 * response or a failed call shows a toast and leaves the user on the splash screen. setIdentifier
 * turns the numeric icon codes in the props rows into drawable resource ids before they are
 * stored.
 */
package com.brilevia.kolomna;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Splash extends AppCompatActivity  {

    /**
     * Static, so it belongs to the class rather than to one screen instance; each onCreate
     * replaces it with a fresh helper bound to the new activity. The delayed callback below writes
     * through this field.
     */
    static Class_DatabaseHelper sqlHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // create_db runs before open, and both finish before the request is posted, so the
        // database is ready by the time any response arrives.
        sqlHelper = new Class_DatabaseHelper(this);
        sqlHelper.create_db();
        sqlHelper.open();

        // The request is not sent inside onCreate itself: it is queued on the main looper with a 1
        // ms delay, so it starts only after onCreate has returned. Retrofit's enqueue then runs
        // the call asynchronously and reports to exactly one of onResponse or onFailure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Call<Model_Api> call = RetrofitClient.getInstance().getMyApi().getDataBases();
            call.enqueue(new Callback<Model_Api>() {
                @Override
                public void onResponse(Call<Model_Api> call, Response<Model_Api> response) {
                    // isSuccessful is true only for HTTP 2xx codes. Any other status, for example
                    // 404 or 500, skips the whole import and shows only a short error toast, with
                    // no retry and no navigation.
                    if (response.isSuccessful()) {

                        Model_Api bases = response.body();
                        assert bases != null;
                        // Each getter returns the rows for one table. A table whose list is empty
                        // ends up with no rows once it has been cleared below.
                        List<Model_Objects_Table> objects_table = bases.get_Table_Object();
                        List<Model_Categories_Table> categories_table = bases.get_Table_Categories();
                        List<Model_Addresses_Table> addresses_table = bases.get_Table_Addresses();
                        List<Model_Museums_Table> museums_table = bases.get_Table_Museums();
                        List<Model_Sites_Table> sites_table = bases.get_Table_Sites();
                        List<Model_Photos_Table> photos_table = bases.get_Table_Photos();
                        List<Model_Props_Table> props_table = bases.get_Table_Props();
                        List<Model_Phones_Table> phones_table = bases.get_Table_Phones();
                        List<Model_Desc_Full_Table> desc_full_table = bases.get_Table_Desc_Full();
                        List<Model_Cards_Table> cards_table = bases.get_Table_Cards();
                        List<Model_Rel_Object_Action_Table> rel_table = bases.get_Table_Rel_Object_Action();
                        List<Model_Actions_Table> actions_table = bases.get_Table_Actions();
                        List<Model_Routes_Table> route_table = bases.get_Table_Routes();
                        List<Model_Route_Kinds_Table> route_kinds_table = bases.get_Table_Route_Kinds();
                        List<Model_Visiting_Table> visiting_table = bases.get_Table_Visiting();
                        List<Model_Shrines_Table> shrines_table = bases.get_Table_Shrines();
                        List<Model_Skills_Table> skills_table = bases.get_Table_Skills();
                        List<Model_Audiences_Table> audiences_table = bases.get_Table_Audiences();
                        List<Model_Durations_Table> durations_table = bases.get_Table_Durations();
                        List<Model_Route_Steps_Table> route_steps_table = bases.get_Table_Route_Steps();
                        List<Model_Churches_Table> churches_table = bases.get_Table_Churches();
                        List<Model_Mclasses_Table> mclasses_table = bases.get_Table_Mclasses();

                        // One variable per row type, declared once and reused by every iteration
                        // of the matching loop.
                        Model_Objects_Table single_object;
                        Model_Categories_Table single_category;
                        Model_Addresses_Table single_address;
                        Model_Museums_Table single_museum;
                        Model_Sites_Table single_site;
                        Model_Photos_Table single_photo;
                        Model_Props_Table single_prop;
                        Model_Phones_Table single_phone;
                        Model_Desc_Full_Table single_desc_full;
                        Model_Cards_Table single_card;
                        Model_Rel_Object_Action_Table single_rel;
                        Model_Actions_Table single_action;
                        Model_Routes_Table single_route;
                        Model_Route_Kinds_Table single_route_kind;
                        Model_Visiting_Table single_visiting;
                        Model_Shrines_Table single_shrine;
                        Model_Skills_Table single_skill;
                        Model_Mclasses_Table single_mclass;
                        Model_Churches_Table single_church;
                        Model_Audiences_Table single_audience;
                        Model_Durations_Table single_duration;
                        Model_Route_Steps_Table single_step;

                       // Each table follows the same pattern. delete_all_records_table is called
                       // first, and the rows are inserted only if it returns true. If it returns
                       // false, that table keeps its old rows, gets no new ones, and the code
                       // moves on to the next table. The tables do not depend on each other's
                       // result.
                       if(sqlHelper.delete_all_records_table("table_objects")) {
                           for (int i = 0; i < objects_table.size(); i++) {
                               single_object = objects_table.get(i);
                               // The 22 values are passed by position. Their order must match the
                               // parameter order of add_new_record_table_objects, or values of the
                               // same type will land in the wrong columns without any error.
                               sqlHelper.add_new_record_table_objects(single_object.getObjectId(), single_object.getCategoryId(),
                                       single_object.getTitleMain(), single_object.getTitleSecond(), single_object.getThesis(), single_object.getDescShort(), single_object.getDescFullId(),
                                       single_object.getPhotoId(), single_object.getCardId(), single_object.getPropId(), single_object.getAddressId(), single_object.getPhone_id(),
                                       single_object.getSite_id(), single_object.getEmail(), single_object.getSchedule(), single_object.getInfo(), single_object.getVideo(),
                                       single_object.getGeo_lat(), single_object.getGeo_lng(), single_object.getShare_link(), single_object.getIs_regional(),
                                       single_object.getSorting());
                           }
                       }
                        if(sqlHelper.delete_all_records_table("table_categories")) {
                            for (int i = 0; i < categories_table.size(); i++) {
                                single_category = categories_table.get(i);
                                sqlHelper.add_new_record_table_obj_categories(single_category.getCategoryId(),
                                        single_category.getType(), single_category.getName(), single_category.getCard_id());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_photos")) {
                            for (int i = 0; i < photos_table.size(); i++) {
                                single_photo = photos_table.get(i);
                                sqlHelper.add_new_record_table_photos(single_photo.getPhoto_id(),
                                        single_photo.getMini_link(), single_photo.getOrig_link(), single_photo.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_props")) {
                            for (int i = 0; i < props_table.size(); i++) {
                                single_prop = props_table.get(i);
                                // The stored icon is not the server code but the drawable id that
                                // setIdentifier returns for it. For example, a code of 2 is stored
                                // as R.drawable.ic_feature_food, and an unknown code is stored as
                                // 0.
                                sqlHelper.add_new_record_table_props(single_prop.getProp_id(), single_prop.getType(),
                                        single_prop.getTitle(), single_prop.getText(), setIdentifier(single_prop.getIcon()),
                                        single_prop.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_addresses")) {
                            for (int i = 0; i < addresses_table.size(); i++) {
                                single_address = addresses_table.get(i);
                                sqlHelper.add_new_record_table_addresses(single_address.getAddress_id(), single_address.getFull(),
                                        single_address.getSmall(), single_address.getLink());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_museums")) {
                            for (int i = 0; i < museums_table.size(); i++) {
                                single_museum = museums_table.get(i);
                                // Museum rows carry only an object id and a cost, so each row
                                // links extra data to an existing object rather than standing
                                // alone.
                                sqlHelper.add_new_record_table_museums(single_museum.getObject_id(), single_museum.getCost());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_sites")) {
                            for (int i = 0; i < sites_table.size(); i++) {
                                single_site = sites_table.get(i);
                                sqlHelper.add_new_record_table_sites(single_site.getSite_id(), single_site.getType(),
                                        single_site.getText(), single_site.getLink());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_phones")) {
                            for (int i = 0; i < phones_table.size(); i++) {
                                single_phone = phones_table.get(i);
                                sqlHelper.add_new_record_table_phones(single_phone.getPhone_id(), single_phone.getType(),
                                        single_phone.getText(), single_phone.getLink(), single_phone.getComment());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_desc_full")) {
                            for (int i = 0; i < desc_full_table.size(); i++) {
                                single_desc_full = desc_full_table.get(i);
                                sqlHelper.add_new_record_table_desc_full(single_desc_full.getDesc_full_id(),
                                        single_desc_full.getText());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_cards")) {
                            for (int i = 0; i < cards_table.size(); i++) {
                                single_card = cards_table.get(i);
                                sqlHelper.add_new_record_table_cards(single_card.getCard_id(),
                                        single_card.getTitle(), single_card.getText(), single_card.getPhoto_link());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_rel_object_action")) {
                            for (int i = 0; i < rel_table.size(); i++) {
                                single_rel = rel_table.get(i);
                                // Each link row keeps two separate sort values: one for ordering
                                // within the object and one for ordering within the action.
                                sqlHelper.add_new_record_table_rel_object_action(single_rel.getObject_id(),
                                        single_rel.getAction_id(), single_rel.getSorting_object(), single_rel.getSorting_action());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_actions")) {
                            for (int i = 0; i < actions_table.size(); i++) {
                                single_action = actions_table.get(i);
                                // 25 positional arguments, including five audience ids and three
                                // direction values, in the order add_new_record_table_actions
                                // expects.
                                sqlHelper.add_new_record_table_actions(single_action.getAction_id(),
                                        single_action.getCategory_id(), single_action.getTitle_main(), single_action.getTitle_second(), single_action.getThesis(),
                                        single_action.getDesc_short(), single_action.getDesc_full_id(), single_action.getCard_id(), single_action.getVideo(),
                                        single_action.getDuration_id(), single_action.getVisiting_id(), single_action.getAudience1_id(), single_action.getAudience2_id(),
                                        single_action.getAudience3_id(), single_action.getAudience4_id(), single_action.getAudience5_id(), single_action.getDirection1(),
                                        single_action.getDirection2(), single_action.getDirection3(), single_action.getPhoto_id(), single_action.getProp_id(), single_action.getShare_link(),
                                        single_action.getIs_regional(), single_action.getIs_external(), single_action.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_routes")) {
                            for (int i = 0; i < route_table.size(); i++) {
                                single_route = route_table.get(i);
                                // 28 positional arguments in the order add_new_record_table_routes
                                // expects. The routes list differs from the actions list by the
                                // three kind ids, the map and the info field.
                                sqlHelper.add_new_record_table_routes(single_route.getRoute_id(),
                                        single_route.getCategory_id(), single_route.getTitle_main(), single_route.getTitle_second(), single_route.getThesis(),
                                        single_route.getDesc_short(), single_route.getDesc_full_id(), single_route.getCard_id(), single_route.getVideo(),
                                        single_route.getInfo(), single_route.getKind1_id(), single_route.getKind2_id(), single_route.getKind3_id(),
                                        single_route.getMap(), single_route.getDuration_id(), single_route.getAudience1_id(), single_route.getAudience2_id(),
                                        single_route.getAudience3_id(), single_route.getAudience4_id(), single_route.getAudience5_id(), single_route.getDirection1(),
                                        single_route.getDirection2(), single_route.getDirection3(), single_route.getPhoto_id(), single_route.getProp_id(),
                                        single_route.getShare_link(), single_route.getIs_regional(), single_route.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_route_kinds")) {
                            for (int i = 0; i < route_kinds_table.size(); i++) {
                                single_route_kind = route_kinds_table.get(i);
                                sqlHelper.add_new_record_table_route_kinds(single_route_kind.getKind_id(), single_route_kind.getName());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_visiting")) {
                            for (int i = 0; i < visiting_table.size(); i++) {
                                single_visiting = visiting_table.get(i);
                                sqlHelper.add_new_record_table_visiting(single_visiting.getVisiting_id(), single_visiting.getName());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_shrines")) {
                            for (int i = 0; i < shrines_table.size(); i++) {
                                single_shrine = shrines_table.get(i);
                                sqlHelper.add_new_record_table_shrines(single_shrine.getShrine_id(), single_shrine.getName(), single_shrine.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_skills")) {
                            for (int i = 0; i < skills_table.size(); i++) {
                                single_skill = skills_table.get(i);
                                sqlHelper.add_new_record_table_skills(single_skill.getAction_id(), single_skill.getName(), single_skill.getSorting());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_mclasses")) {
                            for (int i = 0; i < mclasses_table.size(); i++) {
                                single_mclass = mclasses_table.get(i);
                                sqlHelper.add_new_record_table_mclasses(single_mclass.getAction_id(), single_mclass.getSkill_id(), single_mclass.getInfo());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_churches")) {
                            for (int i = 0; i < churches_table.size(); i++) {
                                single_church = churches_table.get(i);
                                sqlHelper.add_new_record_table_churches(single_church.getObject_id(), single_church.getPrayer_text(),
                                        single_church.getPrayer_schedule(), single_church.getShrine_id());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_audiences")) {
                            for (int i = 0; i < audiences_table.size(); i++) {
                                single_audience = audiences_table.get(i);
                                sqlHelper.add_new_record_table_audiences(single_audience.getAudience_name_id(), single_audience.getName());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_durations")) {
                            for (int i = 0; i < durations_table.size(); i++) {
                                single_duration = durations_table.get(i);
                                sqlHelper.add_new_record_table_durations(single_duration.getDuration_id(), single_duration.getName());
                            }
                        }
                        if(sqlHelper.delete_all_records_table("table_route_steps")) {
                            for (int i = 0; i < route_steps_table.size(); i++) {
                                single_step = route_steps_table.get(i);
                                // Each step row references a route and can also point to an object
                                // and an excursion, with a sort value that orders the steps.
                                sqlHelper.add_new_record_table_route_steps(single_step.getRoute_id(), single_step.getTitle(),
                                        single_step.getPlace_desc(), single_step.getStep_desc(), single_step.getObject_id(),
                                        single_step.getExcursion_id(), single_step.getPhoto_id(), single_step.getSorting());
                            }
                        }
                        // Reached only on a successful response, after all 22 tables have been
                        // processed. Navigation happens even if some deletes returned false and
                        // those tables were not refilled.
                        go_to_main_activity();
                    } else {
                        Toast.makeText(getApplicationContext(), "ошибка" , Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<Model_Api> call, Throwable t) {
                    // Called for network errors, or when the response could not be turned into
                    // Model_Api. The toast shows the throwable's message and nothing else happens,
                    // so the app stays on the splash screen.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }, 1);
    }

    /**
     * Maps the icon codes 1, 2, 3, 101 and 1001 to drawable resource ids and returns 0 for any
     * other code. For example, 101 gives R.drawable.ic_fact_light and 5 gives 0. The checks are
     * separate ifs rather than else-ifs, but because the codes are distinct, at most one of them
     * matches.
     */
    public int setIdentifier(int icon) {
        int picture = 0;
        if(icon == 1) {
            picture = R.drawable.ic_feature_diamond;
        }
        if(icon == 2) {
            picture = R.drawable.ic_feature_food;
        }
        if(icon == 3) {
            picture = R.drawable.ic_feature_night;
        }
        if(icon == 101) {
            picture = R.drawable.ic_fact_light;
        }
        if(icon == 1001) {
            picture = R.drawable.ic_shop_gift;
        }
        return picture;
    }

    public void go_to_main_activity() {
        // Calling finish right after startActivity removes the splash from the back stack, so
        // pressing back in the main screen does not return here. The log call after finish still
        // runs, because finish does not end the method.
        Intent intent = new Intent(this, Activity_Main.class);
        startActivity(intent);
        finish();
        Log.i("TAG", "метод");
    }

    
}
