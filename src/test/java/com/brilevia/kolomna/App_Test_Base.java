package com.brilevia.kolomna;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brilevia.kolomna.stub.DataServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: the stub data server on 127.0.0.1, Activity_Splash downloading
 * from it, then the Activity_Main that the splash opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class App_Test_Base {
    protected DataServer server;
    protected Activity_Main main;
    protected ActivityController<Activity_Main> controller;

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
        controller = Robolectric.buildActivity(Activity_Main.class, next).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** Recreates Activity_Main, as a rotation does, and returns the dialogs it restores, in order. */
    protected List<DialogFragment> rotate() {
        main = controller.recreate().get();
        idle();
        List<DialogFragment> dialogs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) dialogs.add((DialogFragment) fragment);
        }
        return dialogs;
    }

    /**
     * On a page that a preview's "go to page" opened: the app goes to the background and back,
     * then Back leads to the page's list, Back again to the page and once more to origin, the
     * screen the preview was opened on.
     */
    protected void backFromPreviewedPage(Class<?> list, Class<?> origin) {
        Class<?> page = frame().getClass();
        controller.pause().stop().restart().resume();
        click(frame().requireView().findViewById(R.id.btn_back));
        assertEquals(list, frame().getClass());
        for (Class<?> expected : new Class<?>[]{page, origin}) {
            main.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertEquals(expected, frame().getClass());
        }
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

    protected static String text(DialogFragment dialog, int id) {
        return text(dialog.requireDialog().getWindow().getDecorView(), id);
    }

    protected Intent nextIntent() {
        return shadowOf(main).getNextStartedActivity();
    }
}
