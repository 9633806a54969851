package com.brilevia.kolomna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilevia.kolomna.stub.DataServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start, for a machine with no device: Robolectric plays Android. It starts
 * the stub data server (unless -Dkolomna.base_url names another address), launches the launcher
 * activity Activity_Splash, runs the main looper until the download has been handled, and prints
 * what the screen then shows. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start_App {

    @Test
    public void start() throws Exception {
        DataServer server = null;
        if (System.getProperty("kolomna.base_url") == null) {
            server = new DataServer(0);
            System.setProperty("kolomna.base_url", "http://127.0.0.1:" + server.getPort() + "/api/");
        }
        System.out.println("Data server: " + System.getProperty("kolomna.base_url"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("The app stays on " + splash.getClass().getSimpleName());
        } else {
            Activity main = Robolectric.buildActivity(Activity_Main.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + main.getClass().getSimpleName());
            print(main.getWindow().getDecorView());
        }
        if (server != null) server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
