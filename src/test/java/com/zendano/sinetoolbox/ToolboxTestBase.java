/*
 * Shared set-up and helpers for the screen tests. Before each test it opens MoyeAPP's gate and
 * empties the SU_STATE directory. The helpers build activities with Robolectric, find and click
 * views by their text, read started intents and toasts, and read or steer root through files in
 * that directory.
 */
package com.zendano.sinetoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Tests start behind the certification gate, with the root shell stand-in (stubs/bin/su) in a
 * fresh state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ToolboxTestBase {
    /**
     * The SU_STATE environment variable must name the directory; it is read once, when the class
     * loads.
     */
    static final Path SU_STATE = Path.of(System.getenv("SU_STATE"));

    @Before
    public void passGateAndResetDevice() throws IOException {
        MoyeAPP.certified = true;
        Files.createDirectories(SU_STATE);
        // Only plain files are expected here, because Files.delete fails on a non-empty directory.
        for (File file : SU_STATE.toFile().listFiles()) {
            Files.delete(file.toPath());
        }
    }

    static void refuseRoot() throws IOException {
        // createFile fails if the file already exists, so call this at most once per test.
        Files.createFile(SU_STATE.resolve("refuse"));
    }

    /** The device commands that su ran, one a line. */
    static String rootLog() throws IOException {
        Path log = SU_STATE.resolve("log");
        // A missing log means no command has run, and reads as an empty string.
        return Files.exists(log) ? Files.readString(log) : "";
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static ArrayList<View> viewsShowing(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text that contains the given string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    static boolean shows(Activity activity, String text) {
        return !viewsShowing(activity, text).isEmpty();
    }

    /** Clicks the first clickable view that shows the text. */
    static void click(Activity activity, String text) {
        for (View view : viewsShowing(activity, text)) {
            if (view.isClickable()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click shows " + text);
    }

    static Intent nextStarted(Activity activity) {
        // Each call takes the oldest remaining intent and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String latestToast() {
        // Idling first runs toasts posted to the main looper; null means none was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
