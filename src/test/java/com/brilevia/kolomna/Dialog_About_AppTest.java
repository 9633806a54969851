/*
 * Robolectric tests for the about-app dialog, which is opened from the contacts tab. Each link
 * button is tapped and the test checks the intent it starts and whether the dialog stays open.
 * Sharing and feedback both go through a chooser intent: sharing keeps the dialog open, and
 * feedback closes it. A separate test turns on activity resolution so that a link with no app to
 * handle it shows a snackbar instead.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J22: Dialog_About_App, opened from the contacts tab. */
public class Dialog_About_AppTest extends App_Test_Base {

    /**
     * Taps the about button inside the current frame's view, so the contacts tab must already be
     * the screen in the frame.
     */
    private void open() {
        click(frame().getView().findViewById(R.id.btn_about_app));
    }

    /**
     * The dialog is registered under the tag "dialog"; when no fragment has that tag, instanceof
     * on null gives false.
     */
    private boolean open_now() {
        return main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof Dialog_About_App;
    }

    @Test
    public void links_start_their_intents() throws Exception {
        launch();
        click(R.id.const_contacts);
        String store = main.getString(R.string.play_market_www);
        // Each row pairs a button id with the string resource expected as the view intent's data;
        // refresh and rate share the store link.
        int[][] links = {{R.id.btn_refresh, R.string.play_market_www}, {R.id.btn_rate, R.string.play_market_www}, {R.id.btn_policy, R.string.police_www}};
        for (int[] link : links) {
            // The dialog is reopened on each pass because every link button closes it, as the
            // check below confirms.
            open();
            click(dialog().findViewById(link[0]));
            Intent intent = nextIntent();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(main.getString(link[1]), intent.getDataString());
            assertFalse(open_now());
        }

        open();
        View share = dialog().findViewById(R.id.btn_share);
        // performClick instead of the click helper lets the button be checked before idle() runs
        // the queued work; it stays disabled until then.
        share.performClick();
        assertFalse(share.isEnabled());
        Intent chooser = nextIntent();
        assertEquals(main.getString(R.string.Share_app_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app blurb, a newline, then the same store link the rate button
        // opens.
        assertEquals(main.getString(R.string.Best_app) + "\n" + store, send.getStringExtra(Intent.EXTRA_TEXT));
        idle();
        assertTrue(share.isEnabled());
        // Unlike the link buttons, sharing leaves the dialog open.
        assertTrue(open_now());

        click(dialog().findViewById(R.id.btn_feedback));
        chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.Feedback_text), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The at sign is percent-encoded in the mailto data, and the subject is left empty.
        assertEquals("mailto:guide%40example.org?subject=", mail.getDataString());
        assertFalse(open_now());

        open();
        click(dialog().findViewById(R.id.btn_close));
        assertFalse(open_now());
        // Closing the dialog starts no intent at all.
        assertNull(nextIntent());
    }

    @Test
    public void link_without_app_shows_snackbar_and_closes() throws Exception {
        launch();
        click(R.id.const_contacts);
        // With activity checking on, Robolectric fails any startActivity that no installed
        // activity resolves, which drives the app into its no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        click(dialog().findViewById(R.id.btn_policy));
        assertFalse(open_now());
        // Reuses the contacts test's helper to look for the snackbar text under the activity's
        // content root.
        assertTrue(Fragment_ContactsTest.shows(main.findViewById(android.R.id.content), main.getString(R.string.no_suitable_apps)));
    }
}
