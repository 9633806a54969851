package com.brilevia.kolomna;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int blue_link = 0x7f050022;

    public static int grey = 0x7f05006a;

    public static int grey_light = 0x7f05006b;

    public static int pink = 0x7f0502fe;

    public static int purple = 0x7f050307;

    public static int red = 0x7f050308;

    public static int second_rose = 0x7f05030b;

    public static int trans = 0x7f050318;

    public static int white = 0x7f050319;

    private color() {}
  }

  public static final class drawable {
    public static int background_btn_no = 0x7f070079;

    public static int background_btn_register = 0x7f07007a;

    public static int background_btn_yes = 0x7f07007b;

    public static int background_dialog_close = 0x7f07007c;

    public static int background_oval_grey = 0x7f07007d;

    public static int background_oval_red = 0x7f07007e;

    public static int background_oval_trans = 0x7f07007f;

    public static int background_oval_white = 0x7f070080;

    public static int background_rectangle_dialog = 0x7f070081;

    public static int background_rectangle_dialog_blue = 0x7f070082;

    public static int background_rectangle_dialog_rose = 0x7f070083;

    public static int background_rectangle_green = 0x7f070084;

    public static int background_rectangle_grey = 0x7f070085;

    public static int background_rectangle_light_purple = 0x7f070086;

    public static int background_rectangle_transy = 0x7f070087;

    public static int background_rectangle_white = 0x7f070088;

    public static int background_test = 0x7f070089;

    public static int background_test_red = 0x7f07008a;

    public static int background_title_item = 0x7f07008b;

    public static int ic_account_grey = 0x7f0700ae;

    public static int ic_account_red = 0x7f0700af;

    public static int ic_audience = 0x7f0700b1;

    public static int ic_back_red = 0x7f0700b2;

    public static int ic_close = 0x7f0700bb;

    public static int ic_contact_email = 0x7f0700bc;

    public static int ic_contact_location = 0x7f0700bd;

    public static int ic_contact_phone = 0x7f0700be;

    public static int ic_contact_site = 0x7f0700bf;

    public static int ic_contact_telegram = 0x7f0700c0;

    public static int ic_contact_vk = 0x7f0700c1;

    public static int ic_contact_whatsapp = 0x7f0700c2;

    public static int ic_contact_youtube = 0x7f0700c3;

    public static int ic_content = 0x7f0700c4;

    public static int ic_direction = 0x7f0700c5;

    public static int ic_dot = 0x7f0700c6;

    public static int ic_email = 0x7f0700c7;

    public static int ic_expand_down = 0x7f0700c8;

    public static int ic_expand_up = 0x7f0700c9;

    public static int ic_fact_light = 0x7f0700ca;

    public static int ic_favorite_empty = 0x7f0700cb;

    public static int ic_feature_diamond = 0x7f0700cc;

    public static int ic_feature_food = 0x7f0700cd;

    public static int ic_feature_night = 0x7f0700ce;

    public static int ic_filter_area = 0x7f0700cf;

    public static int ic_filter_area_unselected = 0x7f0700d0;

    public static int ic_filter_church = 0x7f0700d1;

    public static int ic_filter_church_unselected = 0x7f0700d2;

    public static int ic_filter_monastery = 0x7f0700d3;

    public static int ic_filter_monastery_unselected = 0x7f0700d4;

    public static int ic_filter_museum = 0x7f0700d5;

    public static int ic_filter_museum_unselected = 0x7f0700d6;

    public static int ic_filter_spring = 0x7f0700d7;

    public static int ic_filter_spring_unselected = 0x7f0700d8;

    public static int ic_geo = 0x7f0700d9;

    public static int ic_info = 0x7f0700da;

    public static int ic_location = 0x7f0700dc;

    public static int ic_location2 = 0x7f0700dd;

    public static int ic_location_grey = 0x7f0700de;

    public static int ic_map_area = 0x7f0700e2;

    public static int ic_map_church = 0x7f0700e3;

    public static int ic_map_grey = 0x7f0700e4;

    public static int ic_map_monastery = 0x7f0700e5;

    public static int ic_map_museum = 0x7f0700e6;

    public static int ic_map_red = 0x7f0700e7;

    public static int ic_map_spring = 0x7f0700e8;

    public static int ic_menu_grey = 0x7f0700e9;

    public static int ic_menu_red = 0x7f0700ea;

    public static int ic_nav = 0x7f0700ef;

    public static int ic_nav_pressed = 0x7f0700f0;

    public static int ic_navigation_unpressed = 0x7f0700f1;

    public static int ic_phone = 0x7f0700f2;

    public static int ic_phone_empty = 0x7f0700f3;

    public static int ic_places_grey = 0x7f0700f4;

    public static int ic_places_red = 0x7f0700f5;

    public static int ic_program = 0x7f0700f6;

    public static int ic_ruble = 0x7f0700f7;

    public static int ic_share = 0x7f0700f9;

    public static int ic_shop_gift = 0x7f0700fa;

    public static int ic_shrine = 0x7f0700fb;

    public static int ic_star = 0x7f0700fc;

    public static int ic_telegram = 0x7f0700fd;

    public static int ic_time = 0x7f0700fe;

    public static int ic_visiting = 0x7f0700ff;

    public static int ic_vk = 0x7f070100;

    public static int ic_web2 = 0x7f070101;

    public static int icon_app3_background = 0x7f070102;

    public static int img_category_areas = 0x7f070103;

    public static int img_category_churches = 0x7f070104;

    public static int img_category_excursions = 0x7f070105;

    public static int img_category_master_classes = 0x7f070106;

    public static int img_category_monasteries = 0x7f070107;

    public static int img_category_museums = 0x7f070108;

    public static int img_category_routes = 0x7f070109;

    public static int img_category_springs = 0x7f07010a;

    public static int log_for_splash = 0x7f07010c;

    public static int logo2 = 0x7f07010d;

    public static int photo_piskunova = 0x7f070156;

    public static int progress2 = 0x7f070157;

    public static int selector_filter_area = 0x7f070158;

    public static int selector_filter_church = 0x7f070159;

    public static int selector_filter_monastery = 0x7f07015a;

    public static int selector_filter_museum = 0x7f07015b;

    public static int selector_filter_spring = 0x7f07015c;

    public static int selector_navigation = 0x7f07015d;

    public static int splash_last = 0x7f07015e;

    public static int tab_dot_default = 0x7f07015f;

    public static int tab_dot_selected = 0x7f070160;

    public static int tab_selector = 0x7f070161;

    public static int text_background_pattern = 0x7f070163;

    public static int trans_background = 0x7f070166;

    private drawable() {}
  }

  public static final class font {
    public static int poiret = 0x7f080000;

    private font() {}
  }

  public static final class id {
    public static int action_photo = 0x7f090044;

    public static int action_title = 0x7f090046;

    public static int address = 0x7f09004a;

    public static int address_shot = 0x7f09004b;

    public static int audience1 = 0x7f09005a;

    public static int audience2 = 0x7f09005b;

    public static int audience3 = 0x7f09005c;

    public static int audience4 = 0x7f09005d;

    public static int audience5 = 0x7f09005e;

    public static int audience_title = 0x7f09005f;

    public static int btn_about_app = 0x7f090071;

    public static int btn_back = 0x7f090072;

    public static int btn_close = 0x7f090073;

    public static int btn_favorite = 0x7f090074;

    public static int btn_favorite_container = 0x7f090075;

    public static int btn_feedback = 0x7f090076;

    public static int btn_filter_area = 0x7f090077;

    public static int btn_filter_church = 0x7f090078;

    public static int btn_filter_monastery = 0x7f090079;

    public static int btn_filter_museum = 0x7f09007a;

    public static int btn_filter_spring = 0x7f09007b;

    public static int btn_full_desc = 0x7f09007c;

    public static int btn_full_desc_about_us = 0x7f09007d;

    public static int btn_full_desc_container = 0x7f09007e;

    public static int btn_navigation = 0x7f09007f;

    public static int btn_object_details = 0x7f090080;

    public static int btn_object_details_container = 0x7f090081;

    public static int btn_open_desc_icon = 0x7f090082;

    public static int btn_open_description = 0x7f090083;

    public static int btn_open_details = 0x7f090084;

    public static int btn_open_details_icon = 0x7f090085;

    public static int btn_open_object_page = 0x7f090086;

    public static int btn_open_object_page_container = 0x7f090087;

    public static int btn_open_shrines = 0x7f090088;

    public static int btn_open_shrines_icon = 0x7f090089;

    public static int btn_policy = 0x7f09008a;

    public static int btn_program_details = 0x7f09008b;

    public static int btn_program_details_container = 0x7f09008c;

    public static int btn_rate = 0x7f09008d;

    public static int btn_refresh = 0x7f09008e;

    public static int btn_register = 0x7f09008f;

    public static int btn_share = 0x7f090090;

    public static int btn_shrines_expand = 0x7f090091;

    public static int btn_text_go_to_page = 0x7f090092;

    public static int const_catalog = 0x7f0900ac;

    public static int const_contacts = 0x7f0900ad;

    public static int const_map = 0x7f0900ae;

    public static int const_places = 0x7f0900af;

    public static int constraint_language1 = 0x7f0900b1;

    public static int contacts_address = 0x7f0900b2;

    public static int contacts_cost = 0x7f0900b3;

    public static int contacts_email = 0x7f0900b4;

    public static int contacts_info = 0x7f0900b5;

    public static int contacts_phone1 = 0x7f0900b6;

    public static int contacts_phone1_comment = 0x7f0900b7;

    public static int contacts_phone2 = 0x7f0900b8;

    public static int contacts_phone2_comment = 0x7f0900b9;

    public static int contacts_schedule = 0x7f0900ba;

    public static int contacts_site1 = 0x7f0900bb;

    public static int contacts_site2 = 0x7f0900bc;

    public static int contacts_telegram = 0x7f0900bd;

    public static int contacts_vk = 0x7f0900be;

    public static int container_shrines = 0x7f0900c0;

    public static int container_skills = 0x7f0900c1;

    public static int conteiner = 0x7f0900c2;

    public static int description = 0x7f0900d7;

    public static int details_duration = 0x7f0900dd;

    public static int details_info = 0x7f0900de;

    public static int details_visiting = 0x7f0900df;

    public static int direction1 = 0x7f0900e3;

    public static int direction2 = 0x7f0900e4;

    public static int direction3 = 0x7f0900e5;

    public static int direction_title = 0x7f0900e6;

    public static int duration_details = 0x7f0900f5;

    public static int duration_title = 0x7f0900f6;

    public static int email = 0x7f0900ff;

    public static int frame = 0x7f090118;

    public static int frame_areas = 0x7f090119;

    public static int frame_areas_container = 0x7f09011a;

    public static int frame_churches = 0x7f09011b;

    public static int frame_churches_container = 0x7f09011c;

    public static int frame_contacts = 0x7f09011d;

    public static int frame_excursions = 0x7f09011e;

    public static int frame_excursions_conteiner = 0x7f09011f;

    public static int frame_facts = 0x7f090120;

    public static int frame_features = 0x7f090121;

    public static int frame_feedback = 0x7f090122;

    public static int frame_info = 0x7f090123;

    public static int frame_location = 0x7f090124;

    public static int frame_locations = 0x7f090125;

    public static int frame_master_classes = 0x7f090126;

    public static int frame_masterclasses = 0x7f090127;

    public static int frame_masterclasses_conteiner = 0x7f090128;

    public static int frame_monasteries = 0x7f090129;

    public static int frame_monasteries_container = 0x7f09012a;

    public static int frame_museums = 0x7f09012b;

    public static int frame_museums_container = 0x7f09012c;

    public static int frame_no = 0x7f09012d;

    public static int frame_number = 0x7f09012e;

    public static int frame_ok = 0x7f09012f;

    public static int frame_policy = 0x7f090130;

    public static int frame_prayer = 0x7f090131;

    public static int frame_rate = 0x7f090132;

    public static int frame_refresh = 0x7f090133;

    public static int frame_route_conteiner = 0x7f090134;

    public static int frame_routes = 0x7f090135;

    public static int frame_share = 0x7f090136;

    public static int frame_shops = 0x7f090137;

    public static int frame_springs = 0x7f090138;

    public static int frame_springs_container = 0x7f090139;

    public static int frame_upper_menu = 0x7f09013a;

    public static int history_of_place = 0x7f090148;

    public static int icon = 0x7f09014e;

    public static int imageView6 = 0x7f090155;

    public static int image_account = 0x7f090156;

    public static int image_catalog = 0x7f090157;

    public static int image_category = 0x7f090158;

    public static int image_map = 0x7f090159;

    public static int image_places = 0x7f09015a;

    public static int images = 0x7f09015b;

    public static int intro_excursions = 0x7f090160;

    public static int intro_mclasses = 0x7f090161;

    public static int intro_routes = 0x7f090162;

    public static int location_address = 0x7f090174;

    public static int location_photo = 0x7f090175;

    public static int location_title = 0x7f090176;

    public static int mapview = 0x7f090178;

    public static int name1 = 0x7f0901b4;

    public static int name2 = 0x7f0901b5;

    public static int name3 = 0x7f0901b6;

    public static int phone = 0x7f0901e8;

    public static int photo = 0x7f0901e9;

    public static int photo1 = 0x7f0901ea;

    public static int photo2 = 0x7f0901eb;

    public static int photo3 = 0x7f0901ec;

    public static int place = 0x7f0901ee;

    public static int place_desc = 0x7f0901ef;

    public static int prayer_text = 0x7f0901f2;

    public static int progressBar = 0x7f0901f4;

    public static int prop_desc = 0x7f0901f7;

    public static int prop_open = 0x7f0901f8;

    public static int prop_title = 0x7f0901f9;

    public static int radio_group_types = 0x7f0901fb;

    public static int radio_kolomna = 0x7f0901fc;

    public static int radio_other = 0x7f0901fd;

    public static int recycler_excursions = 0x7f090200;

    public static int recycler_facts = 0x7f090201;

    public static int recycler_features = 0x7f090202;

    public static int recycler_locations = 0x7f090203;

    public static int recycler_mclasses = 0x7f090204;

    public static int recycler_places = 0x7f090205;

    public static int recycler_routes = 0x7f090206;

    public static int recycler_shops = 0x7f090207;

    public static int recycler_shrines = 0x7f090208;

    public static int recycler_skills = 0x7f090209;

    public static int recycler_steps = 0x7f09020a;

    public static int route_kind = 0x7f090212;

    public static int shrine_text = 0x7f090231;

    public static int site = 0x7f090233;

    public static int skill_text = 0x7f090234;

    public static int step_desc = 0x7f09024f;

    public static int step_number = 0x7f090250;

    public static int tabb = 0x7f090257;

    public static int telegram = 0x7f090265;

    public static int text = 0x7f090266;

    public static int textView28 = 0x7f09026d;

    public static int textView29 = 0x7f09026e;

    public static int textView_text = 0x7f09026f;

    public static int textView_title = 0x7f090270;

    public static int text_account = 0x7f090271;

    public static int text_catalog = 0x7f090272;

    public static int text_category = 0x7f090273;

    public static int text_map = 0x7f090277;

    public static int text_places = 0x7f090278;

    public static int text_program = 0x7f090279;

    public static int text_version = 0x7f09027a;

    public static int thesis = 0x7f090281;

    public static int title = 0x7f090283;

    public static int title_main = 0x7f090285;

    public static int title_second = 0x7f090286;

    public static int top = 0x7f090289;

    public static int upper_menu_catalog = 0x7f09029b;

    public static int upper_menu_places = 0x7f09029c;

    public static int viewPager = 0x7f0902a0;

    public static int visiting_details = 0x7f0902a9;

    public static int vk = 0x7f0902aa;

    public static int whatsapp = 0x7f0902ac;

    public static int youtube = 0x7f0902b6;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0c001c;

    public static int activity_splash = 0x7f0c001d;

    public static int bottomsheet_map = 0x7f0c001e;

    public static int dialog_about_app = 0x7f0c002f;

    public static int dialog_area = 0x7f0c0030;

    public static int dialog_church = 0x7f0c0031;

    public static int dialog_contact = 0x7f0c0032;

    public static int dialog_excursion = 0x7f0c0033;

    public static int dialog_full_description = 0x7f0c0034;

    public static int dialog_guide = 0x7f0c0035;

    public static int dialog_mclass = 0x7f0c0036;

    public static int dialog_museum = 0x7f0c0037;

    public static int dialog_photo = 0x7f0c0038;

    public static int dialog_prayer_schedule = 0x7f0c0039;

    public static int dialog_route = 0x7f0c003a;

    public static int fragment_area_page = 0x7f0c003b;

    public static int fragment_catalog = 0x7f0c003c;

    public static int fragment_church_page = 0x7f0c003d;

    public static int fragment_contacts = 0x7f0c003e;

    public static int fragment_excursion_page = 0x7f0c003f;

    public static int fragment_map = 0x7f0c0040;

    public static int fragment_mclass_page = 0x7f0c0041;

    public static int fragment_mclasses = 0x7f0c0042;

    public static int fragment_museum_page = 0x7f0c0043;

    public static int fragment_places = 0x7f0c0044;

    public static int fragment_places_category = 0x7f0c0045;

    public static int fragment_route_page = 0x7f0c0046;

    public static int fragment_routes_excursions = 0x7f0c0047;

    public static int item_page = 0x7f0c004a;

    public static int item_recycler_actions = 0x7f0c004b;

    public static int item_recycler_excursions_list = 0x7f0c004c;

    public static int item_recycler_locations = 0x7f0c004d;

    public static int item_recycler_places_list = 0x7f0c004e;

    public static int item_recycler_props = 0x7f0c004f;

    public static int item_recycler_route_step = 0x7f0c0050;

    public static int item_recycler_routes_list = 0x7f0c0051;

    public static int item_recycler_shrines = 0x7f0c0052;

    public static int item_recycler_skills = 0x7f0c0053;

    private layout() {}
  }

  public static final class mipmap {
    public static int icon_app3 = 0x7f0e0000;

    public static int icon_app3_foreground = 0x7f0e0001;

    public static int icon_app3_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int About_app = 0x7f100000;

    public static int About_me = 0x7f100001;

    public static int About_the_app = 0x7f100002;

    public static int About_us_fuul_desc = 0x7f100003;

    public static int About_us_text_short = 0x7f100004;

    public static int Account = 0x7f100005;

    public static int Address = 0x7f100006;

    public static int Area = 0x7f100007;

    public static int Areas = 0x7f100008;

    public static int Audience = 0x7f100009;

    public static int Back = 0x7f10000a;

    public static int Best_app = 0x7f10000b;

    public static int Call = 0x7f10000c;

    public static int Catalog = 0x7f10000d;

    public static int Choose_post_programm = 0x7f10000e;

    public static int Church = 0x7f10000f;

    public static int Churches = 0x7f100010;

    public static int Close = 0x7f100011;

    public static int Contacts = 0x7f100012;

    public static int Contacts_address = 0x7f100013;

    public static int Contacts_call = 0x7f100014;

    public static int Contacts_site = 0x7f100015;

    public static int Contacts_telegram = 0x7f100016;

    public static int Contacts_vk = 0x7f100017;

    public static int Contacts_whatapp = 0x7f100018;

    public static int Contacts_write = 0x7f100019;

    public static int Contacts_youtube = 0x7f10001a;

    public static int Content = 0x7f10001b;

    public static int Description_Route = 0x7f10001c;

    public static int Description_excursion = 0x7f10001d;

    public static int Description_mclass = 0x7f10001e;

    public static int Details = 0x7f10001f;

    public static int Details_about_us_more = 0x7f100020;

    public static int Details_object_more = 0x7f100021;

    public static int Details_program_more = 0x7f100022;

    public static int Direction = 0x7f100023;

    public static int Duration = 0x7f100024;

    public static int Excursion_route = 0x7f100025;

    public static int Excursions = 0x7f100026;

    public static int Expand = 0x7f100027;

    public static int Facts = 0x7f100028;

    public static int Favorite = 0x7f100029;

    public static int Features = 0x7f10002a;

    public static int Feedback = 0x7f10002b;

    public static int Feedback_text = 0x7f10002c;

    public static int Filter_area = 0x7f10002d;

    public static int Filter_church = 0x7f10002e;

    public static int Filter_monastery = 0x7f10002f;

    public static int Filter_museum = 0x7f100030;

    public static int Filter_spring = 0x7f100031;

    public static int Full_description = 0x7f100032;

    public static int Go_to_page_church = 0x7f100033;

    public static int Go_to_page_excursion = 0x7f100034;

    public static int Go_to_page_mclass = 0x7f100035;

    public static int Go_to_page_monastery = 0x7f100036;

    public static int Go_to_page_museum = 0x7f100037;

    public static int Go_to_page_place = 0x7f100038;

    public static int Go_to_page_spring = 0x7f100039;

    public static int Guide = 0x7f10003a;

    public static int Guide_1_name = 0x7f10003b;

    public static int Guide_1_surname = 0x7f10003c;

    public static int Guide_name_1 = 0x7f10003d;

    public static int Guide_name_2 = 0x7f10003e;

    public static int Guide_name_3 = 0x7f10003f;

    public static int History_of_area = 0x7f100040;

    public static int History_of_church = 0x7f100041;

    public static int History_of_monasteries = 0x7f100042;

    public static int History_of_museum = 0x7f100043;

    public static int History_of_spring = 0x7f100044;

    public static int Info = 0x7f100045;

    public static int Intro_area_programm = 0x7f100046;

    public static int Intro_area_programms = 0x7f100047;

    public static int Intro_area_route = 0x7f100048;

    public static int Intro_area_routes = 0x7f100049;

    public static int Intro_church_mclass = 0x7f10004a;

    public static int Intro_church_mclasses = 0x7f10004b;

    public static int Intro_church_programm = 0x7f10004c;

    public static int Intro_church_programms = 0x7f10004d;

    public static int Intro_church_route = 0x7f10004e;

    public static int Intro_church_routes = 0x7f10004f;

    public static int Intro_excursions = 0x7f100050;

    public static int Intro_locations = 0x7f100051;

    public static int Intro_monastery_mclass = 0x7f100052;

    public static int Intro_monastery_mclasses = 0x7f100053;

    public static int Intro_monastery_programm = 0x7f100054;

    public static int Intro_monastery_programms = 0x7f100055;

    public static int Intro_monastery_route = 0x7f100056;

    public static int Intro_monastery_routes = 0x7f100057;

    public static int Intro_museum_mclass = 0x7f100058;

    public static int Intro_museum_mclasses = 0x7f100059;

    public static int Intro_museum_programm = 0x7f10005a;

    public static int Intro_museum_programms = 0x7f10005b;

    public static int Intro_museum_route = 0x7f10005c;

    public static int Intro_museum_routes = 0x7f10005d;

    public static int Intro_skills_mclasses = 0x7f10005e;

    public static int Intro_spring_programm = 0x7f10005f;

    public static int Intro_spring_programms = 0x7f100060;

    public static int Intro_spring_route = 0x7f100061;

    public static int Intro_spring_routes = 0x7f100062;

    public static int BrileVia = 0x7f100063;

    public static int Liturgy = 0x7f100064;

    public static int Liturgy_schedule = 0x7f100065;

    public static int Map = 0x7f100066;

    public static int Master_class = 0x7f100067;

    public static int Master_classes = 0x7f100068;

    public static int Masterclasses = 0x7f100069;

    public static int Monasteries = 0x7f10006a;

    public static int Monastery = 0x7f10006b;

    public static int Museum = 0x7f10006c;

    public static int Museums = 0x7f10006d;

    public static int Navigation = 0x7f10006e;

    public static int No = 0x7f10006f;

    public static int Open = 0x7f100070;

    public static int Open_address = 0x7f100071;

    public static int Open_schedule = 0x7f100072;

    public static int Open_site = 0x7f100073;

    public static int Open_telegram = 0x7f100074;

    public static int Open_vk = 0x7f100075;

    public static int Open_whatsapp = 0x7f100076;

    public static int Open_youtube = 0x7f100077;

    public static int Our_guides = 0x7f100078;

    public static int Photos = 0x7f100079;

    public static int Piskunova_desc = 0x7f10007a;

    public static int Place = 0x7f10007b;

    public static int Place_location = 0x7f10007c;

    public static int Places = 0x7f10007d;

    public static int Places_location = 0x7f10007e;

    public static int Policy = 0x7f10007f;

    public static int Program_step = 0x7f100080;

    public static int Programm = 0x7f100081;

    public static int Programms = 0x7f100082;

    public static int Rate = 0x7f100083;

    public static int Refresh = 0x7f100084;

    public static int Register = 0x7f100085;

    public static int Register_on_excursion = 0x7f100086;

    public static int Routes = 0x7f100087;

    public static int Routes_all = 0x7f100088;

    public static int Share = 0x7f100089;

    public static int Share_app_via = 0x7f10008a;

    public static int Share_area_via = 0x7f10008b;

    public static int Share_church_via = 0x7f10008c;

    public static int Share_excursion_via = 0x7f10008d;

    public static int Share_mclass_via = 0x7f10008e;

    public static int Share_monastery_via = 0x7f10008f;

    public static int Share_museum_via = 0x7f100090;

    public static int Share_route_via = 0x7f100091;

    public static int Share_spring_via = 0x7f100092;

    public static int Share_text = 0x7f100093;

    public static int Share_the_app = 0x7f100094;

    public static int Shop = 0x7f100095;

    public static int Shrines = 0x7f100096;

    public static int Souvenirs = 0x7f100097;

    public static int Spring = 0x7f100098;

    public static int Springs = 0x7f100099;

    public static int Version = 0x7f10009a;

    public static int Visiting = 0x7f10009b;

    public static int Write = 0x7f10009c;

    public static int Yes = 0x7f10009d;

    public static int address = 0x7f1000b9;

    public static int app_name = 0x7f1000bb;

    public static int by_phone = 0x7f1000c3;

    public static int email = 0x7f1000e1;

    public static int icon_of_property = 0x7f1000e9;

    public static int in_Kolomna = 0x7f1000ea;

    public static int kolomna_address = 0x7f1000ec;

    public static int kolomna_address_link = 0x7f1000ed;

    public static int kolomna_email = 0x7f1000ee;

    public static int kolomna_phone = 0x7f1000ef;

    public static int kolomna_phone_link = 0x7f1000f0;

    public static int kolomna_site = 0x7f1000f1;

    public static int kolomna_site_link = 0x7f1000f2;

    public static int kolomna_telegram = 0x7f1000f3;

    public static int kolomna_telegram_link = 0x7f1000f4;

    public static int kolomna_vk = 0x7f1000f5;

    public static int kolomna_vk_link = 0x7f1000f6;

    public static int kolomna_whatapp = 0x7f1000f7;

    public static int kolomna_whatapp_link = 0x7f1000f8;

    public static int kolomna_youtube = 0x7f1000f9;

    public static int kolomna_youtube_link = 0x7f1000fa;

    public static int logo = 0x7f1000fb;

    public static int no_suitable_apps = 0x7f100160;

    public static int others = 0x7f100161;

    public static int phone = 0x7f100167;

    public static int photo_of_Kolomna = 0x7f100168;

    public static int play_market_www = 0x7f100169;

    public static int po_Kolomna = 0x7f10016a;

    public static int police_www = 0x7f10016b;

    public static int register = 0x7f10016c;

    public static int site = 0x7f100173;

    public static int telegram = 0x7f100175;

    public static int vk = 0x7f100176;

    public static int whatsapp = 0x7f100177;

    public static int youtube = 0x7f100178;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Kolomna = 0x7f110059;

    public static int BottomSheetDialogTheme = 0x7f110120;

    public static int BottomSheetStyle = 0x7f110121;

    public static int Dialog_theme = 0x7f110125;

    public static int ProgressBarStyle = 0x7f110148;

    public static int Theme_Kolomna = 0x7f11022c;

    public static int Theme_Splash = 0x7f11027a;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
