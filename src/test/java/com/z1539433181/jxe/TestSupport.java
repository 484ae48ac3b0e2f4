package com.z1539433181.jxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.z1539433181.jxe.widget.AnimatedInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Shared by the tests: the backend stand-in (the app's base-URL setting points at it), and waiting for the app's network calls, which run on RxJava's io threads and come back
 * through the main looper.
 */
public final class TestSupport {
    private static BackendServer backend;

    private TestSupport() {
    }

    /** A backend stand-in with fresh seed state (the previous one stops); the app is pointed at it. */
    public static synchronized BackendServer backend() {
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("courier.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, for the app's delayed posts. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another screen, and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast, and returns its text. */
    public static String awaitToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the password screen as the seed rider with this phone, and returns the screen it starts. */
    public static Intent logIn(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("UPostMan", Context.MODE_PRIVATE).edit().putString("phoneNumber", phone).commit();
        InputPasswordActivity screen = Robolectric.buildActivity(InputPasswordActivity.class,
                new Intent(app, InputPasswordActivity.class).putExtra("login_type", 2)).setup().get();
        ((AnimatedInputLayout) screen.findViewById(R.id.password_til)).getAnimatedEditText().setText("123456");
        screen.findViewById(R.id.next_btn).performClick();
        return awaitStarted(screen);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
