/*
 * These helpers keep static state across a test run: one BackendServer and one cached
 * location-service controller. backend() must run before any login helper, because it sets the
 * system property that holds the app's base URL. The waits poll the main looper, since replies
 * come from background threads and are posted back to it. A typical order of calls is backend(),
 * then autoLogin or login, then main(), with await, awaitToast or awaitStarted between steps.
 */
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.sollevia.retrofitutilskt.ApiService;
import com.sollevia.retrofitutilskt.ApiServiceFactory;
import com.sollevia.retrofitutilskt.parcelable.UserInfoDataBean;
import com.z1539433181.jxe.service.ForegroundService;
import com.z1539433181.jxe.utils.SystemUtil;

import standin.backend.BackendServer;

/**
 * Shared by the tests: the backend stand-in (the app's base-URL setting points at it), and waiting for the app's network calls, which run on RxJava's io threads and come back
 * through the main looper.
 */
public final class TestSupport {
    /**
     * Static, so it outlives a single test; backend() stops the previous instance before replacing
     * it.
     */
    private static BackendServer backend;
    /**
     * Cached between calls; it is rebuilt when the Application instance changes, as it does for
     * each test.
     */
    private static ServiceController<ForegroundService> location;

    private TestSupport() {
    }

    /** A backend stand-in with fresh seed state (the previous one stops); the app is pointed at it. */
    public static synchronized BackendServer backend() {
        if (backend != null) {
            backend.stop();
        }
        try {
            // Port 0 lets the system choose a free port, which baseUrl() then reports.
            backend = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Set after the start so that the URL includes the chosen port.
        System.setProperty("courier.baseUrl", backend.baseUrl());
        return backend;
    }

    /**
     * Logs in as a seed rider (password 123456) with the app's own login call, and saves the prefs
     * that the login screen and the home tab save (the session cookie is kept by the app's client).
     */
    public static void login(String phone) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ApiService api = ApiServiceFactory.INSTANCE.createApiService(app, ApiService.BaseUrl.getUrl());
        // blockingFirst holds the test thread until the reply arrives; the main looper is not
        // involved.
        UserInfoDataBean pd = api.login(phone, "123456", SystemUtil.getDeviceId(app)).blockingFirst().getPd();
        // commit writes synchronously, so a screen opened next reads these values; isWorking is
        // true only when ON_WORK equals the literal on-duty text.
        app.getSharedPreferences("UPostMan", 0).edit().putString("phoneNumber", phone).putString("postmanId", pd.getPOSTMAN_ID())
                .putString("userName", pd.getNAME()).putBoolean("isWorking", "上班".equals(pd.getON_WORK()))
                .putString("userStatusInfoJson", new Gson().toJson(api.getTodayIncome().blockingFirst().getPd())).commit();
    }

    /** Runs the main looper until the condition holds (20 s at most, for slow machines). */
    public static void await(BooleanSupplier condition) {
        // The deadline is 20 000 ms; until then the loop idles, checks the condition, then sleeps
        // about 20 ms.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling runs the tasks already posted, including replies that background threads
            // posted back.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The sleep gives the background threads time to finish before the looper is idled
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, for the app's delayed posts. */
    public static void advance(long millis) {
        // Advances the looper's fake clock, running posts that fall due within the window; for
        // example, 500 ms runs the splash screen's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another screen, and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The intent is kept in an array because each call removes it, so a second call would
        // return the next intent or null.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast, and returns its text. */
    public static String awaitToast() {
        // Once any toast has been shown in a test, this holds at once, and later calls return the
        // newest toast's text.
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in as a seed rider (password 123456) the way a relaunch does: the saved phone number and
     * password, then the splash screen's auto-login, which saves the rest; returns its intent for MainActivity.
     */
    public static Intent autoLogin(String phone) {
        // A saved phone number and password are what make the splash screen log in automatically.
        RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", Context.MODE_PRIVATE).edit()
                .putString("phoneNumber", phone).putString("password", "123456").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(500);
        Intent main = awaitStarted(splash);
        // Any other target, such as the phone number screen, means the auto-login failed.
        if (!main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            throw new AssertionError("login failed: " + main);
        }
        return main;
    }

    /**
     * The location service that BaseApplication starts, as the system runs it: one per test, created
     * on first use; the app's binds to it (MainActivity's, the helper's) get its binder.
     */
    public static ServiceController<ForegroundService> locationService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A controller from an earlier test belongs to an old Application, so it is built again.
        if (location == null || location.get().getApplication() != app) {
            Intent intent = new Intent(app, ForegroundService.class);
            location = Robolectric.buildService(ForegroundService.class, intent).create();
            // Registers the service's binder so that the app's bindService calls for this
            // component receive it.
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, ForegroundService.class),
                    location.get().onBind(intent));
        }
        return location;
    }

    /** Opens MainActivity with the given intent; its bindService gets the binder of the test's one location service. */
    public static MainActivity main(Intent intent) {
        // The service must exist before MainActivity binds during setup.
        locationService();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen's title, as its CenteredToolbar shows it (in the toolbar's first child). */
    public static String title(Activity activity) {
        // Relies on the toolbar's first child being a TextView; text() casts it.
        return text(((android.view.ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0));
    }

    /** A small picture file, as a camera or the album would leave it. */
    public static java.io.File png(java.io.File file) throws java.io.IOException {
        file.getParentFile().mkdirs();
        // A 16×16 RGB image from a new BufferedImage, written as PNG through the JVM's ImageIO.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
