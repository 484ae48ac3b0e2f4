/*
 * Tests the location service, its helper, the silent-music service, the keep-alive job and the
 * push receivers under Robolectric, wired the way the app starts them. setUp fixes the location
 * the service reports through a system property. It also records each source the media player is
 * given, so an alert counts as played once sound(R.raw...) is among them. startServices plays the
 * system's part for the ForegroundService and HelperService pair. push sends a JPush-style
 * broadcast, and appProcess sets what the ActivityManager reports as running.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.gson.JsonObject;
import com.z1539433181.jxe.service.AliveJobService;
import com.z1539433181.jxe.service.CallActivityMethodAidl;
import com.z1539433181.jxe.service.CallBackAidl;
import com.z1539433181.jxe.service.ForegroundService;
import com.z1539433181.jxe.service.HelperService;
import com.z1539433181.jxe.service.NotificationReceiver;
import com.z1539433181.jxe.service.PlayerMusicService;
import com.z1539433181.jxe.service.location.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.backend.BackendServer;

/** The location service with its alerts, the keep-alive services and the push receivers. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String PACKAGE = "com.z1539433181.jxe";
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
    /** What the media player was given to play, each raw sound named by its place in the package. */
    private HelperService helper;
    /**
     * Each source the media player is asked about is appended; a HashSet over it counts distinct
     * sounds.
     */
    private final List<DataSource> played = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // The comma-separated fields come back as the fix. Latitude and address appear in the
        // stored preferences, and longitude and district 110105 on the backend rider.
        System.setProperty("amap.location", "39.9087,116.4605,110105,北京市,建国路88号");
        // Turns each file-descriptor source into "raw@" plus its offset, so a raw resource is
        // named by where it starts in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        // Every source reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void tearDown() {
        // Cleared so the fixed location does not carry over into later tests.
        System.clearProperty("amap.location");
    }

    private DataSource sound(int raw) {
        // Builds the same key the transform gives this raw resource, so contains() compares by
        // offset.
        return DataSource.toDataSource("raw@" + app.getResources().openRawResourceFd(raw).getStartOffset());
    }

    /**
     * The system's part: runs the service pair as BaseApplication started it (the location service is
     * TestSupport's one, which MainActivity binds too), and answers the location service's bind to the helper.
     */
    private ServiceController<ForegroundService> startServices() {
        // The application started the location service first; taking that Intent off the queue
        // leaves only later starts to check.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> service = TestSupport.locationService();
        helper = Robolectric.buildService(HelperService.class).create().get();
        // The helper is resolved from its action as the service resolves it. Its binder is then
        // answered for that Intent, so the location service's bind reaches this helper.
        Intent bind = Utils.getExplicitIntent(app, new Intent(PACKAGE + ".service.HelperService"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, HelperService.class), helper.onBind(bind));
        // Flags 0 and start id 1: the first start.
        return service.startCommand(0, 1);
    }

    private void push(String action, String message, String extras) {
        // The action is cn.jpush.android.intent. plus the suffix. The text goes into both the
        // message and alert extras, so either receiver path finds it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(PACKAGE)
                .putExtra("cn.jpush.android.MESSAGE", message).putExtra("cn.jpush.android.ALERT", message)
                .putExtra("cn.jpush.android.EXTRA", extras));
        // Lets the work the receivers posted run before the caller checks results.
        TestSupport.advance(0);
    }

    private void appProcess(int importance) {
        // One process with the package's own name, at the caller's importance; the keep-alive job
        // and the notification tap decide by it.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(PACKAGE, 1, new String[]{PACKAGE});
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private boolean sent(String action) {
        // Searches every broadcast sent so far, not only the latest.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    @Test
    public void workSwitchPlaysAlertStartsLocationAndFixReachesBackendAndMainScreen() {
        ServiceController<ForegroundService> service = startServices();
        // 123321 is the notification id the location service runs in the foreground with.
        assertEquals(123321, shadowOf(service.get()).getLastForegroundNotificationId());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, TestSupport.autoLogin("13800000005")).setup();
        MainActivity main = screen.get();
        TestSupport.await(() -> main.findViewById(R.id.slideView) != null);
        // Before work starts the home tab shows a waiting count of 1.
        assertEquals("1", TestSupport.text(main.findViewById(R.id.tv_count)));

        // The slide toggles work. Switching on, the backend marks the rider 上班 and stores the
        // position, and the start sound plays.
        main.findViewById(R.id.slideView).performClick();
        JsonObject rider = backend.state().riderByPhone("13800000005");
        TestSupport.await(() -> rider.has("_POSITION_X") && played.contains(sound(R.raw.startworking)));
        assertEquals("上班", rider.get("ON_WORK").getAsString());
        assertEquals("116.4605", rider.get("_POSITION_Y").getAsString());
        assertEquals("110105", rider.get("_POSITION_DISTRICT").getAsString());
        // The service hands the fix to the main screen: its position, and the waiting orders where the rider is now.
        TestSupport.await(() -> "39.9087".equals(prefs.getString("latitude", "")) && "4".equals(TestSupport.text(main.findViewById(R.id.tv_count))));
        assertEquals("建国路88号", prefs.getString("address", ""));

        // Switching off plays the off-work sound. With the position removed, 40 s of clock bring
        // no new report, so reporting has stopped.
        main.findViewById(R.id.slideView).performClick();
        TestSupport.await(() -> played.contains(sound(R.raw.offwork)));
        rider.remove("_POSITION_X");
        TestSupport.advance(40_000);
        assertFalse(rider.has("_POSITION_X"));
        // Closed, the main screen takes its callback back from the service.
        screen.pause().stop().destroy();
        // getMICallBackAIDL returns the callback the service holds, which the screen cleared in
        // onDestroy.
        assertNull(service.get().getMICallBackAIDL());
    }

    @Test
    public void fixShowsTheServiceErrorToasts() throws Exception {
        ServiceController<ForegroundService> service = startServices();
        // Starting location with no rider logged in produces both error toasts from the fix path.
        app.sendBroadcast(new Intent(PACKAGE + ".intent.STARTLOCATION"));
        TestSupport.await(() -> ShadowToast.showedToast("用户信息异常，请重新登录") && ShadowToast.showedToast("登录状态已失效，请重启软件"));

        // A stored rider id passes the login check, so the next fix reaches the registered
        // callback.
        prefs.edit().putString("postmanId", "P1005").commit();
        // MainActivity's process has died: its binder answers no call.
        CallActivityMethodAidl.Stub.asInterface(service.get().onBind(new Intent())).registerCallback(CallBackAidl.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        }));
        // Forty seconds let the next fix fire and fail on that binder.
        TestSupport.advance(40_000);
        TestSupport.await(() -> "进程连接已失效，请重启软件".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void servicePairSharesTheNotificationAndHelperStopsOnClose() {
        startServices();
        TestSupport.advance(0);
        // The helper shows its notification under the same id as the location service.
        assertEquals(123321, shadowOf(helper).getLastForegroundNotificationId());
        // The location service's process dies: the helper starts it again.
        ComponentName location = new ComponentName(app, ForegroundService.class);
        shadowOf(app).clearStartedServices();
        // Every bound connection hears that the location service went away. The helper answers by
        // starting it again with both action and component set.
        shadowOf(app).getBoundServiceConnections().forEach(connection -> connection.onServiceDisconnected(location));
        Intent restarted = shadowOf(app).getNextStartedService();
        assertEquals(PACKAGE + ".service.ForegroundService", restarted.getAction());
        assertEquals(location, restarted.getComponent());

        // The close action reaches the helper, which stops itself.
        app.sendBroadcast(new Intent(PACKAGE + ".intent.CLOSESERVICE"));
        TestSupport.advance(0);
        assertTrue(shadowOf(helper).isStoppedBySelf());
    }

    @Test
    public void silentMusicLoopsAndRestartsItself() {
        // The first started service is the location service; the second is the silent-music one.
        shadowOf(app).getNextStartedService();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerMusicService.class.getName(), started.getComponent().getClassName());
        ServiceController<PlayerMusicService> music = Robolectric.buildService(PlayerMusicService.class, started).create().startCommand(0, 1);
        // The silent raw sound is set to loop, so playback keeps going once started.
        assertEquals(R.raw.silent, shadowOf(music.get().getMediaPlayer()).getSourceResId());
        assertTrue(music.get().getMediaPlayer().isLooping());
        TestSupport.await(() -> music.get().getMediaPlayer().isPlaying());
        // Destroying the music service starts it again.
        music.destroy();
        assertEquals(PlayerMusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void keepAliveJobStartsTheLocationServiceOnlyWhenItsProcessIsGone() {
        shadowOf(app).clearStartedServices();
        // Only the main process is listed, so the job starts the location service and then
        // finishes.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        AliveJobService job = Robolectric.buildService(AliveJobService.class).create().get();
        job.onStartJob(null);
        TestSupport.await(() -> shadowOf(job).getIsJobFinished());
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With a ":remote1" process listed, the job finishes without starting anything.
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(PACKAGE + ":remote1", 2, new String[]{PACKAGE});
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(remote));
        AliveJobService next = Robolectric.buildService(AliveJobService.class).create().get();
        next.onStartJob(null);
        TestSupport.await(() -> shadowOf(next).getIsJobFinished());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registrationIsSavedAndEachPushTextPlaysItsAlert() {
        TestSupport.advance(0);
        // Advancing the clock lets push registration store a registration_id.
        assertFalse(prefs.getString("registration_id", "").isEmpty());
        startServices();
        // Each message text picks its own sound: system assignment, cancellation and new order.
        push("MESSAGE_RECEIVED", "系统派单，请查看详情!", "");
        TestSupport.await(() -> played.contains(sound(R.raw.assignorder)));
        push("MESSAGE_RECEIVED", "用户已取消订单，请及时查看", "");
        TestSupport.await(() -> played.contains(sound(R.raw.change)));
        push("MESSAGE_RECEIVED", "您有新的订单", "");
        TestSupport.await(() -> played.contains(sound(R.raw.push_order)));
        // Three texts gave three different sound sources.
        assertEquals(3, new HashSet<>(played).size());
    }

    @Test
    public void forcedLogoutClearsTheSavedLogin() {
        TestSupport.autoLogin("13800000005");
        assertEquals("P1005", prefs.getString("postmanId", ""));
        // The logged-in-elsewhere message clears every stored preference and sends no CHANGE
        // broadcast.
        push("MESSAGE_RECEIVED", "此账户已在别处登录!", "");
        assertTrue(prefs.getAll().isEmpty());
        assertFalse(sent(PACKAGE + ".intent.CHANGE"));
    }

    @Test
    public void activeMainScreenShowsThePushedOrderAndTapsGoByTheAppStatus() {
        startServices();
        // Rider 13800000002 is at work after the auto login, so a first fix arrives without
        // touching the slide.
        TestSupport.main(TestSupport.autoLogin("13800000002"));
        // The rider is at work: the first fix gives the position the popup measures from.
        TestSupport.await(() -> !prefs.getString("latitude", "").isEmpty());
        // With MainActivity resumed, the push is relayed to its pushReceiver, and the extras name
        // order O1002 for the popup.
        push("MESSAGE_RECEIVED", "您有新的订单", "{\"ORDER_ID\":\"O1002\"}");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_money) != null);

        // A tap on the notification: the app in the background opens MainActivity, the app not running is launched.
        shadowOf(app).clearNextStartedActivities();
        // A cached process counts as the app in the background: the tap opens MainActivity with
        // the push message as an extra.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        push("NOTIFICATION_OPENED", "新订单", "");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("新订单", open.getStringExtra("cn.jpush.android.MESSAGE"));

        // With no process listed the tap launches the splash, which carries MainActivity as the
        // screen to reach next.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        push("NOTIFICATION_OPENED", "新订单", "");
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(MainActivity.class, launch.getSerializableExtra("CALL_TO_ACTIVITY"));
    }

    @Test
    public void notificationReceiverRelaysInTheAppElseOpensSplash() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Intent alert = new Intent(app, NotificationReceiver.class).putExtra("cn.jpush.android.ALERT", "订单状态已被改变").putExtra("cn.jpush.android.EXTRA", "{}");
        // the app has no task at all
        shadowOf(am).setTasks(Collections.emptyList());
        app.sendBroadcast(alert);
        TestSupport.advance(0);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.android.launcher", "Launcher");
        // A task based on another app's activity also leads to the splash, started in a new,
        // cleared task.
        shadowOf(am).setTasks(Collections.singletonList(task));
        app.sendBroadcast(alert);
        TestSupport.advance(0);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());

        // A task based on MainActivity gets the alert relayed as MESSAGE_RECEIVED_ACTION with its
        // text as "message", the action MainActivity's pushReceiver listens for.
        task.baseActivity = new ComponentName(app, MainActivity.class);
        app.sendBroadcast(alert);
        TestSupport.advance(0);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> (PACKAGE + ".jpushdemo.MESSAGE_RECEIVED_ACTION").equals(i.getAction())
                && "订单状态已被改变".equals(i.getStringExtra("message"))));
    }
}
