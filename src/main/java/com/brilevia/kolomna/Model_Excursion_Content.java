package com.brilevia.kolomna;

/**
 * One excursion's own fields. An excursion is an action row like a master class, so it has the
 * same fields and getters; visiting is the visiting name, not its id.
 */
public class Model_Excursion_Content extends Model_Mclass_Content {

    public Model_Excursion_Content(String title_main, String title_second, String thesis,
                                   String desc_short, int desc_full_id, String video, int duration_id,
                                   String visiting, int audience1_id, int audience2_id,
                                   int audience3_id, int audience4_id, int audience5_id,
                                   String direction1, String direction2, String direction3,
                                   int photo_id, int prop_id, String share_link, int is_external) {
        super(title_main, title_second, thesis, desc_short, desc_full_id, video, duration_id, visiting,
                audience1_id, audience2_id, audience3_id, audience4_id, audience5_id,
                direction1, direction2, direction3, photo_id, prop_id, share_link, is_external);
    }
}
