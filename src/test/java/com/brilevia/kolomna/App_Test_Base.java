package com.brilevia.kolomna;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilevia.kolomna.stub.DataServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as a user does: the stub data server on 127.0.0.1, Activity_Splash downloading
 * from it, then the Activity_Main that the splash opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class App_Test_Base {
    protected DataServer server;
    protected Activity_Main main;

    @Before
    public void startServer() throws Exception {
        server = new DataServer(0);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs Activity_Splash against baseUrl until it has handled the answer. */
    protected Activity_Splash splash(String baseUrl) throws Exception {
        // RetrofitClient keeps the client it built; dropping it makes the next one read this URL.
        System.setProperty("kolomna.base_url", baseUrl);
        Field instance = RetrofitClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return splash;
    }

    protected String stubUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    /** Downloads the sample and opens the Activity_Main that the splash starts. */
    protected Activity_Main launch() throws Exception {
        Intent next = shadowOf(splash(stubUrl())).getNextStartedActivity();
        main = Robolectric.buildActivity(Activity_Main.class, next).setup().get();
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(int id) {
        click(main.findViewById(id));
    }

    protected Fragment frame() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected Intent nextIntent() {
        return shadowOf(main).getNextStartedActivity();
    }
}
