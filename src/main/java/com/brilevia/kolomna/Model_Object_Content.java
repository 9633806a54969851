/*
 * Holds an object's content in an intermediate form: titles, descriptions, contact strings and a
 * Model_Addresses value, with photos, props, phone and site given as single int fields.
 * Model_Object_Global carries lists and Model_Phones and Model_Sites objects in those places, and
 * object_id is absent here. All sixteen fields are final and set once in the constructor. Nothing
 * is checked or copied.
 */
package com.brilevia.kolomna;

public class Model_Object_Content {
    private final int category_id;
    private final String title_main;
    private final String title_second;
    private final String thesis;
    private final String desc_short;
    private final int desc_full_id;
    private final int photo_id;
    private final int prop_id;
    /**
     * The address is already an object here while phone and site stay ints, and only one phone_id
     * and one site_id fit, whereas Model_Object_Global holds two phones, two sites, telegram and
     * vk.
     */
    private final Model_Addresses address;
    private final int phone_id;
    private final int site_id;
    private final String email;
    private final String schedule;
    private final String info;
    private final String video;
    private final String share_link;

    /**
     * There are sixteen positional parameters: six ints, nine strings and the address. Swapping
     * two ints such as photo_id and prop_id compiles without error and stores each under the
     * other's name.
     */
    public Model_Object_Content(int category_id, String title_main, String title_second, String thesis,
                                String desc_short, int desc_full_id, int photo_id, int prop_id, Model_Addresses address,
                                int phone_id, int site_id, String email, String schedule, String info,
                                String video, String share_link) {
        this.category_id = category_id;
        this.title_main = title_main;
        this.title_second = title_second;
        this.thesis = thesis;
        this.desc_short = desc_short;
        this.desc_full_id = desc_full_id;
        this.photo_id = photo_id;
        this.prop_id = prop_id;
        this.address = address;
        this.phone_id = phone_id;
        this.site_id = site_id;
        this.email = email;
        this.schedule = schedule;
        this.info = info;
        this.video = video;
        this.share_link = share_link;
    }

    public int getCategory_id() { return category_id; }

    public String getTitle_main() { return title_main; }

    public String getTitle_second() { return title_second; }

    public String getThesis() { return thesis; }

    public String getDesc_short() { return desc_short; }

    public int getDesc_full_id() { return desc_full_id; }

    public int getPhoto_id() { return photo_id; }

    public int getProp_id() { return prop_id; }

    public Model_Addresses getAddress() { return address; }

    public int getPhone_id() { return phone_id; }

    public int getSite_id() { return site_id; }

    public String getEmail() { return email; }

    public String getSchedule() { return schedule; }

    public String getInfo() { return info; }

    public String getVideo() { return video; }

    public String getShare_link() { return share_link; }
}
