/*
 * Drives the bottom tab bar of Activity_Main after a real splash download. It checks that each tab
 * puts its fragment in the frame and marks itself in red, while a tab that was left goes back to
 * grey.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;

public class Activity_MainTest extends App_Test_Base {

    @Test
    public void bottom_tabs_replace_frame_and_move_highlight() throws Exception {
        launch();
        // Catalog is the first frame shown after launch.
        assertTrue(frame() instanceof Fragment_Catalog);
        // getCreatedFromResId gives the resource the drawable was made from, so the highlight is
        // checked by resource id rather than by pixels.
        assertEquals(R.drawable.ic_menu_red, shadowOf(((ImageView) main.findViewById(R.id.image_catalog)).getDrawable()).getCreatedFromResId());

        click(R.id.const_places);
        assertTrue(frame() instanceof Fragment_Places);
        assertEquals(ContextCompat.getColor(main, R.color.red), ((TextView) main.findViewById(R.id.text_places)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.grey), ((TextView) main.findViewById(R.id.text_catalog)).getCurrentTextColor());

        click(R.id.const_map);
        assertTrue(frame() instanceof Fragment_Map);
        assertEquals(R.drawable.ic_map_red, shadowOf(((ImageView) main.findViewById(R.id.image_map)).getDrawable()).getCreatedFromResId());

        click(R.id.const_contacts);
        assertTrue(frame() instanceof Fragment_Contacts);
        assertEquals(R.drawable.ic_account_red, shadowOf(((ImageView) main.findViewById(R.id.image_account)).getDrawable()).getCreatedFromResId());
        // Map was highlighted two taps ago; after moving on to contacts its icon is grey again.
        assertEquals(R.drawable.ic_map_grey, shadowOf(((ImageView) main.findViewById(R.id.image_map)).getDrawable()).getCreatedFromResId());

        click(R.id.const_catalog);
        assertTrue(frame() instanceof Fragment_Catalog);
    }
}
