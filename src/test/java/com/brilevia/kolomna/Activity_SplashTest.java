package com.brilevia.kolomna;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilevia.kolomna.stub.DataServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity_SplashTest {
    private DataServer server;
    private Activity_Splash splash;

    @Before
    public void setUp() throws Exception {
        server = new DataServer(0);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * RetrofitClient reads kolomna.base_url once, when it builds its client, and keeps the client;
     * each test drops the kept one so the next download goes to this test's address.
     */
    private void startSplash(String baseUrl) throws Exception {
        System.setProperty("kolomna.base_url", baseUrl);
        Field instance = RetrofitClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void download_fills_tables_and_opens_main() throws Exception {
        startSplash("http://127.0.0.1:" + server.getPort() + "/api/");

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Музей истории города", Activity_Splash.sqlHelper.read_places(1).get(0).getTitle());
        assertEquals(2, Activity_Splash.sqlHelper.read_excursions().size());
        assertEquals(R.drawable.ic_shop_gift, Activity_Splash.sqlHelper.read_props(1, 3).get(0).getIcon());
        // The area's feature has icon code 7, which setIdentifier does not know.
        assertEquals(0, Activity_Splash.sqlHelper.read_props(9, 1).get(0).getIcon());
    }

    @Test
    public void http_error_shows_error_toast_and_stays() throws Exception {
        startSplash("http://127.0.0.1:" + server.getPort() + "/wrong/");

        assertEquals("ошибка", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refused_connection_shows_exception_message_and_stays() throws Exception {
        int port = server.getPort();
        server.stop();
        startSplash("http://127.0.0.1:" + port + "/api/");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to /127.0.0.1:" + port));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
