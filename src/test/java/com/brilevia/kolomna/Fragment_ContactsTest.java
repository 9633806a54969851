/*
 * Tests the contacts tab. Each contact view opens a Dialog_Contact whose OK button starts a
 * matching intent, while No and close dismiss it without one. A missing app leads to a snackbar,
 * guide names and photos open guide dialogs, and open dialogs come back after rotation. top()
 * reads the fragment registered under the tag "dialog", which is null once the tested dialog has
 * been dismissed.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J23 through the contacts tab, with J20 (Dialog_Contact) and J21's guide and About-us dialogs. */
public class Fragment_ContactsTest extends App_Test_Base {

    /**
     * Calls launch() itself, so each test calls it first. It returns the root view of the fragment
     * shown after the tab click.
     */
    private View contacts() throws Exception {
        launch();
        click(R.id.const_contacts);
        return frame().getView();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void each_contact_opens_its_dialog_and_ok_starts_its_intent() throws Exception {
        View root = contacts();
        // view, shown text, title, action, data, package
        Object[][] rows = {
                {R.id.phone, R.string.by_phone, R.string.Call, Intent.ACTION_DIAL, "tel:+70000000000", null},
                {R.id.btn_register, R.string.kolomna_phone, R.string.Register, Intent.ACTION_DIAL, "tel:+70000000000", null},
                {R.id.email, R.string.kolomna_email, R.string.Write, Intent.ACTION_SENDTO, "mailto:guide%40example.org?subject=", null},
                {R.id.site, R.string.kolomna_site, R.string.Open_site, Intent.ACTION_VIEW, "https://example.org/", null},
                {R.id.whatsapp, R.string.kolomna_whatapp, R.string.Open_whatsapp, Intent.ACTION_SENDTO, "smsto:+70000000001", "com.whatsapp"},
                {R.id.youtube, "@example_guide", R.string.Open_youtube, Intent.ACTION_VIEW, "https://example.org/youtube/example_guide", "com.google.android.youtube"},
                {R.id.address, R.string.kolomna_address, R.string.Open_address, Intent.ACTION_VIEW, "https://example.org/map?q=kolomna", null},
                {R.id.telegram, "@example_guide", R.string.Open_telegram, Intent.ACTION_VIEW, "https://example.org/telegram/example_guide", "org.telegram.messenger"},
                {R.id.vk, R.string.kolomna_vk, R.string.Open_vk, Intent.ACTION_VIEW, "https://example.org/vk/example_guide", null},
        };
        // For each row, opens its dialog, compares the shown text and the title, taps OK and
        // checks the intent that was started. Column 1 is either a literal string or a string
        // resource id, and an id is resolved with getString before comparing.
        for (Object[] row : rows) {
            click(root.findViewById((int) row[0]));
            assertTrue(top() instanceof Dialog_Contact);
            View dialog = dialog().getWindow().getDecorView();
            String shown = row[1] instanceof String ? (String) row[1] : main.getString((int) row[1]);
            assertEquals(shown, text(dialog, R.id.text));
            assertEquals(main.getString((int) row[2]), text(dialog, R.id.title));

            click(dialog.findViewById(R.id.frame_ok));
            Intent intent = nextIntent();
            // Some contacts go through a chooser. Its title must be the mail-program prompt, and
            // the remaining checks then apply to the intent wrapped in EXTRA_INTENT.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                assertEquals(main.getString(R.string.Choose_post_programm), intent.getStringExtra(Intent.EXTRA_TITLE));
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(row[3], intent.getAction());
            assertEquals(row[4], intent.getDataString());
            // The package column is null for contacts any app may handle and names the target app
            // for those bound to one.
            assertEquals(row[5], intent.getPackage());
            // OK must also dismiss the dialog; otherwise the next row's instanceof check would
            // still see the old one.
            assertNull(top());
        }
    }

    @Test
    public void no_and_close_dismiss_without_intent() throws Exception {
        View root = contacts();
        for (int button : new int[]{R.id.frame_no, R.id.btn_close}) {
            click(root.findViewById(R.id.vk));
            click(dialog().findViewById(button));
            assertFalse(dialog().isShowing());
            assertNull(top());
        }
        assertNull(nextIntent());
    }

    @Test
    public void app_missing_shows_snackbar() throws Exception {
        View root = contacts();
        // With activity checking on, an intent that no registered activity resolves fails to
        // start, which is the case that brings up the snackbar.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(root.findViewById(R.id.telegram));
        click(dialog().findViewById(R.id.frame_ok));
        assertNull(top());
        // The snackbar is found by searching the content view tree for a TextView whose text is
        // exactly the no-suitable-apps string.
        assertTrue(shows(main.findViewById(android.R.id.content), main.getString(R.string.no_suitable_apps)));
    }

    @Test
    public void guides_about_us_about_app_and_version() throws Exception {
        View root = contacts();
        // The version label is the Version string followed by a space and the version name.
        assertEquals(main.getString(R.string.Version) + " 1.0", text(root, R.id.text_version));

        // Each guide has a name view and a photo view, and both must open Dialog_Guide with guide
        // number i + 1; for example, name2 and photo2 both give 2.
        int[][] guides = {{R.id.name1, R.id.photo1}, {R.id.name2, R.id.photo2}, {R.id.name3, R.id.photo3}};
        for (int i = 0; i < 3; i++) {
            for (int id : guides[i]) {
                click(root.findViewById(id));
                assertEquals(i + 1, ((Dialog_Guide) top()).guide);
                click(dialog().findViewById(R.id.btn_close));
                assertNull(top());
            }
        }

        click(root.findViewById(R.id.btn_full_desc_about_us));
        View about = dialog().getWindow().getDecorView();
        // The about-us dialog shows a fixed title and the full about-us text from resources.
        assertEquals("ПРИМЕР.ОРГ", text(about, R.id.textView_title));
        assertEquals(main.getString(R.string.About_us_fuul_desc), text(about, R.id.textView_text));
        click(dialog().findViewById(R.id.btn_close));
        assertNull(top());

        click(root.findViewById(R.id.btn_about_app));
        assertTrue(top() instanceof Dialog_About_App);
    }

    /**
     * Stacks three dialogs before rotating. The restored list is expected in opening order (guide,
     * contact, about-us), and the restored contact dialog must still start its dial intent.
     */
    @Test
    public void guide_contact_and_about_us_dialogs_survive_rotation() throws Exception {
        View root = contacts();
        click(root.findViewById(R.id.name2));
        click(root.findViewById(R.id.phone));
        click(root.findViewById(R.id.btn_full_desc_about_us));

        List<DialogFragment> restored = rotate();
        assertEquals(3, restored.size());
        assertEquals(2, ((Dialog_Guide) restored.get(0)).guide);
        assertEquals(main.getString(R.string.by_phone), text(restored.get(1), R.id.text));
        assertEquals("ПРИМЕР.ОРГ", text(restored.get(2), R.id.textView_title));
        click(restored.get(1).requireDialog().findViewById(R.id.frame_ok));
        assertEquals("tel:+70000000000", nextIntent().getDataString());
    }

    /**
     * Depth-first search of the view tree. It returns true as soon as any TextView's text equals
     * the given text exactly, and false if none does; a leaf view that is not a TextView counts as
     * no match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
