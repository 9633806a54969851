/*
 * Runs Activity_Splash against the stub server three ways: a good answer, a wrong path and a
 * stopped server. Only the good answer starts Activity_Main and finishes the splash. Both failures
 * leave the splash open with a toast.
 */
package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Activity_SplashTest extends App_Test_Base {

    @Test
    public void download_fills_tables_and_opens_main() throws Exception {
        Activity_Splash splash = splash(stubUrl());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // sqlHelper is static, so the filled database can still be read after the splash has
        // finished.
        assertEquals("Музей истории города", Activity_Splash.sqlHelper.read_places(1).get(0).getTitle());
        assertEquals(2, Activity_Splash.sqlHelper.read_excursions().size());
        assertEquals(R.drawable.ic_shop_gift, Activity_Splash.sqlHelper.read_props(1, 3).get(0).getIcon());
        // The area's feature has icon code 7, which setIdentifier does not know.
        assertEquals(0, Activity_Splash.sqlHelper.read_props(9, 1).get(0).getIcon());
    }

    @Test
    public void http_error_shows_error_toast_and_stays() throws Exception {
        // The base path /wrong/ still reaches the server, so an answer arrives and the fixed error
        // toast is shown.
        Activity_Splash splash = splash("http://127.0.0.1:" + server.getPort() + "/wrong/");

        assertEquals("ошибка", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refused_connection_shows_exception_message_and_stays() throws Exception {
        int port = server.getPort();
        // With the server stopped before the splash is built, nothing listens on the port and the
        // connection is refused.
        server.stop();
        Activity_Splash splash = splash("http://127.0.0.1:" + port + "/api/");

        // Here the toast shows the exception's message, so only its opening, which names the
        // address and port, is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to /127.0.0.1:" + port));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
