package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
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
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.backend.BackendServer;

/** The location service with its alerts, the keep-alive services and the push receivers (J41–J48). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String PACKAGE = "com.z1539433181.jxe";
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
    /** What the media player was given to play, each raw sound named by its place in the package. */
    private final List<DataSource> played = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        System.setProperty("amap.location", "39.98,116.31,110108,北京市,中关村大街1号");
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    private DataSource sound(int raw) {
        return DataSource.toDataSource("raw@" + app.getResources().openRawResourceFd(raw).getStartOffset());
    }

    /** The system's part: creates the service pair as BaseApplication started it, and answers their binds (and MainActivity's). */
    private ServiceController<ForegroundService> startServices() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create();
        host(new Intent(app, ForegroundService.class), service.get());
        host(Utils.getExplicitIntent(app, new Intent(PACKAGE + ".service.ForegroundService")), service.get());
        host(Utils.getExplicitIntent(app, new Intent(PACKAGE + ".service.HelperService")),
                Robolectric.buildService(HelperService.class).create().get());
        return service.startCommand(0, 1);
    }

    private void host(Intent intent, Service service) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service.getClass()), service.onBind(intent));
    }

    private void push(String action, String message, String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(PACKAGE)
                .putExtra("cn.jpush.android.MESSAGE", message).putExtra("cn.jpush.android.ALERT", message)
                .putExtra("cn.jpush.android.EXTRA", extras));
        TestSupport.advance(0);
    }

    private void appProcess(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(PACKAGE, 1, new String[]{PACKAGE});
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private boolean sent(String action) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    @Test
    public void workSwitchPlaysAlertStartsLocationAndFixReachesBackendAndMainScreen() {
        ServiceController<ForegroundService> service = startServices();
        assertEquals(123321, shadowOf(service.get()).getLastForegroundNotificationId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000005")).setup().get();
        TestSupport.await(() -> main.findViewById(R.id.slideView) != null);

        main.findViewById(R.id.slideView).performClick();
        JsonObject rider = backend.state().riderByPhone("13800000005");
        TestSupport.await(() -> rider.has("_POSITION_X") && played.contains(sound(R.raw.startworking)));
        assertEquals("上班", rider.get("ON_WORK").getAsString());
        assertEquals("116.31", rider.get("_POSITION_Y").getAsString());
        assertEquals("110108", rider.get("_POSITION_DISTRICT").getAsString());
        TestSupport.await(() -> "39.98".equals(prefs.getString("latitude", "")));
        assertEquals("中关村大街1号", prefs.getString("address", ""));

        main.findViewById(R.id.slideView).performClick();
        TestSupport.await(() -> played.contains(sound(R.raw.offwork)));
        rider.remove("_POSITION_X");
        TestSupport.advance(40_000);
        assertFalse(rider.has("_POSITION_X"));
    }

    @Test
    public void fixShowsTheServiceErrorToasts() throws Exception {
        ServiceController<ForegroundService> service = startServices();
        app.sendBroadcast(new Intent(PACKAGE + ".intent.STARTLOCATION"));
        TestSupport.await(() -> ShadowToast.showedToast("用户信息异常，请重新登录") && ShadowToast.showedToast("登录状态已失效，请重启软件"));

        prefs.edit().putString("postmanId", "P1005").commit();
        // MainActivity's process has died: its binder answers no call.
        CallActivityMethodAidl.Stub.asInterface(service.get().onBind(new Intent())).registerCallback(CallBackAidl.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        }));
        TestSupport.advance(40_000);
        TestSupport.await(() -> "进程连接已失效，请重启软件".equals(ShadowToast.getTextOfLatestToast()));
    }
}
