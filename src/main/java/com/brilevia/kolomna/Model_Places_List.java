/*
 * Holds one category entry: an id_category, English and Russian titles and an href string.
 * id_category is a long while category ids elsewhere are int. Comparing an int with it widens the
 * int exactly, but narrowing it to int drops any bits above 2^31 - 1.
 */
package com.brilevia.kolomna;

public class Model_Places_List {
    private final long id_category;
    private final String title_en;
    private final String title_ru;
    private final String href;

    public Model_Places_List(long id_category, String title_en, String title_ru, String href){
        this.id_category = id_category;
        this.title_en = title_en;
        this.title_ru = title_ru;
        this.href = href;
    }

    public String getTitle_en(){
        return this.title_en;
    }

    public String getTitle_ru(){
        return this.title_ru;
    }

    public String getHref(){
        return this.href;
    }

    public long getIdCategory(){
        return this.id_category;
    }

}
