/*
 * Drives the app screen by screen the way the system would. It builds the launcher activity, runs
 * TestSupport.advance, captures the screen, then builds whatever activity it asked to start, with
 * that same intent. It stops when a screen starts nothing or after ten screens. main runs the
 * class through JUnitCore, prints each failure's trace and exits with 1 on failure and 0
 * otherwise.
 */
package com.z1539433181.jxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): runs the backend stand-in and the app under Robolectric from its
 * launcher, does the host's part (starts each screen the app asks for), saves a picture of each
 * screen shown in target/screens and prints the screen's texts. Run by start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppTour.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void tour() throws Exception {
        System.out.println("backend stand-in: " + TestSupport.backend().baseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            TestSupport.advance(1000);
            show(activity, screen);
            // The next class is loaded by name from the intent's component, so each started intent
            // must be explicit.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. The qualifiers give a 360 by 640 dp screen at
        // xhdpi, two px per dp, so 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example "1-SplashActivity.png" for the first screen.
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file.getAbsolutePath() + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            String hint = text.getHint() == null ? "" : text.getHint().toString();
            if (!shown.isEmpty() || !hint.isEmpty()) {
                // An empty field prints its hint in parentheses; with neither text nor hint,
                // nothing is printed.
                System.out.println("  " + (shown.isEmpty() ? "(" + hint + ")" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
