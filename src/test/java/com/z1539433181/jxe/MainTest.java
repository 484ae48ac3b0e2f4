/*
 * Robolectric tests that drive MainActivity against a local backend server on a tall screen, so
 * the ongoing-orders list can lay out several rows. Each test calls open(phone) to log in and wait
 * for the home header. It then compares the views with data from the backend: either the server's
 * live state objects or a direct HTTP read of the same endpoint the app uses. The app and the
 * tests share the "UPostMan" preferences file. The app writes keys such as isWorking, isSure,
 * locationTime and latitude there, and the tests poll those keys to know when asynchronous work
 * has finished.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo;
import com.sollevia.retrofitutilskt.rxbus.RxBus;
import com.z1539433181.jxe.fragment.HomeFragment;
import com.z1539433181.jxe.service.ForegroundService;
import com.z1539433181.jxe.utils.RxBusKeys;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/** The main screen: the home tab's header and ongoing orders, the "My" tab and the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainTest {
    /**
     * Assigned in setUp before every test, so each test starts against the backend that
     * TestSupport hands out for that run.
     */
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app writes. Tests poll it instead of the views when a result
     * arrives asynchronously.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** Relaunches logged in as the seed rider (the splash screen's auto-login), and shows the home tab's figures. */
    private MainActivity open(String phone) {
        // Phone 13800000001 is the rider whose figures are read as P1001 below.
        MainActivity main = TestSupport.main(TestSupport.autoLogin(phone));
        // The slide views belong to the home tab's header, so waiting for them ensures later
        // findViewById calls return real views rather than null.
        TestSupport.await(() -> main.findViewById(R.id.slideView) != null);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // The home tab's ongoing-orders list. Its adapter may still be null or empty right after
        // open, so callers wait on its item count.
        return main.findViewById(R.id.recyclerview);
    }

    private static String slider(MainActivity main, int id) {
        // A slide view shows its current state as the text of its first child, so this reads the
        // label the rider sees.
        return TestSupport.text(((ViewGroup) main.findViewById(id)).getChildAt(0));
    }

    /** The stand-in's own answer for today's figures. */
    private JsonObject todayAtStandIn(String postmanId) throws IOException {
        // Reads the same postmanInit endpoint over plain HTTP, so the expected figures come from
        // the server rather than fixed literals. The try-with-resources closes the stream even if
        // the assertion code never runs.
        try (Reader in = new InputStreamReader(new URL(backend.baseUrl() + "apppostman/postmanInit?POSTMAN_ID=" + postmanId).openStream(),
                StandardCharsets.UTF_8)) {
            // The figures sit under the "pd" object of the response.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("pd");
        }
    }

    private static String started(MainActivity main) {
        // Fails the test, through the awaited intent, unless some activity is started after the
        // click.
        return TestSupport.awaitStarted(main).getComponent().getClassName();
    }

    @Test
    public void loginLandsOnHomeTabShowingTheStandInsFigures() throws IOException {
        MainActivity main = open("13800000001");
        JsonObject today = todayAtStandIn("P1001");
        // Item 0 of the pager is the home tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(today.get("LIUSHUI").getAsString(), TestSupport.text(main.findViewById(R.id.tv_today_income_money)));
        assertEquals(today.get("INV_MONEY").getAsString(), TestSupport.text(main.findViewById(R.id.tv_today_bonus)));
        // The order count is shown with a leading slash, so a ROB_COUNT of 3 is expected as "/3".
        assertEquals("/" + today.get("ROB_COUNT").getAsInt(), TestSupport.text(main.findViewById(R.id.tv_today_order_number)));
        assertEquals(today.get("orderCount").getAsString(), TestSupport.text(main.findViewById(R.id.tv_count)));
        // Exam passed and the full deposit paid: no test/deposit panel.
        assertEquals(View.GONE, main.findViewById(R.id.layout_user_test).getVisibility());
        // This rider starts at work with dispatch off, so both slide views show their initial
        // labels.
        assertEquals("上班", slider(main, R.id.slideView));
        assertEquals("派单", slider(main, R.id.slideView2));

        // A pager that drops the tab's view and builds it again: the new view is filled as well.
        FragmentManager fragments = main.getSupportFragmentManager();
        // get() throws if no HomeFragment is attached, which fails the test before the detach.
        Fragment home = fragments.getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Detaching and re-attaching with commitNow destroys and rebuilds the fragment's view
        // synchronously. The await below then checks that the rebuilt list is filled again.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        TestSupport.await(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() > 0);
    }

    @Test
    public void headerSwitchesChangeWorkAndDispatchAtTheStandIn() {
        MainActivity main = open("13800000001");
        // The rider's live record on the server. Later reads see the changes the app's requests
        // make.
        JsonObject rider = backend.state().riderByPhone("13800000001");
        // The foreground service's first location report (with the waiting count) has come and been shown.
        TestSupport.await(() -> !prefs.getString("locationTime", "").isEmpty());
        TestSupport.advance(100);
        main.findViewById(R.id.slideView).performClick();
        // The default of true means the wait passes only once the app has explicitly saved false.
        TestSupport.await(() -> !prefs.getBoolean("isWorking", true));
        TestSupport.advance(100);
        assertEquals("下班", slider(main, R.id.slideView));
        // The server record must change too, not only the label.
        assertEquals("下班", rider.get("ON_WORK").getAsString());
        // Switching off work also broadcasts an app-specific action, and the latest broadcast must
        // be that one.
        assertEquals("com.z1539433181.jxe.intent.OFFWORK", last(shadowOf(app).getBroadcastIntents()).getAction());

        main.findViewById(R.id.slideView2).performClick();
        // The default "" keeps the wait from passing before the app saves "1".
        TestSupport.await(() -> "1".equals(prefs.getString("isSure", "")));
        TestSupport.advance(100);
        assertEquals("派单中", slider(main, R.id.slideView2));
        assertEquals("1", rider.get("ISSURE").getAsString());

        main.findViewById(R.id.slideView).performClick();
        // The default of false here mirrors the wait above: only an explicit true ends it.
        TestSupport.await(() -> prefs.getBoolean("isWorking", false));
        TestSupport.advance(100);
        assertEquals("上班", slider(main, R.id.slideView));
        assertEquals("上班", rider.get("ON_WORK").getAsString());
        // Switching back on broadcasts the start-working action as the latest intent.
        assertEquals("com.z1539433181.jxe.intent.STARTWORKING", last(shadowOf(app).getBroadcastIntents()).getAction());
    }

    private static Intent last(java.util.List<Intent> intents) {
        // Throws on an empty list, because index -1 is out of bounds, so a missing broadcast fails
        // the test.
        return intents.get(intents.size() - 1);
    }

    @Test
    public void headerLinksOpenTheirScreensAndTheTestPanelShowsUntilExamAndDepositAreDone() {
        // This rider starts off work and has not finished the exam and deposit, so the
        // test/deposit panel is visible.
        MainActivity main = open("13800000005");
        assertEquals("下班", slider(main, R.id.slideView));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_user_test).getVisibility());
        // ids and screens are paired by index: clicking ids[i] must start screens[i].
        int[] ids = {R.id.layout_order_get, R.id.layout_order_all, R.id.layout_reward, R.id.cv_user_test, R.id.cv_user_recharge};
        Class<?>[] screens = {WaitingOrdersActivity.class, MyOrderActivity.class, RewardActivity.class, UserTestQuestionsActivity.class,
                RechargeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void ongoingOrderActionsOpenTheirScreens() {
        MainActivity main = open("13800000001");
        RecyclerView list = list(main);
        // Waits for exactly three rows. Rows 1 and 2 are the two used below.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        TestSupport.advance(100);
        // Row 1: O2001 picked by the rider (9903); row 2: the child of O2002, already picked up (9907).
        View toPickUp = list.findViewHolderForAdapterPosition(1).itemView;
        View toDeliver = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("去取件", TestSupport.text(toPickUp.findViewById(R.id.tv_order_do)));
        toPickUp.findViewById(R.id.tv_order_do).performClick();
        Intent pickUp = TestSupport.awaitStarted(main);
        // Picking up opens the VIP pickup screen with the ongoing order as a parcelable extra.
        assertEquals(VipOrderDetailActivity.class.getName(), pickUp.getComponent().getClassName());
        assertEquals("O2001", ((OngoingOrderDetailInfo) pickUp.getParcelableExtra("ongoingOrderInfo")).getORDER_ID());

        assertEquals("去送达", TestSupport.text(toDeliver.findViewById(R.id.tv_order_do)));
        toDeliver.findViewById(R.id.tv_order_do).performClick();
        Intent deliver = TestSupport.awaitStarted(main);
        assertEquals(VipReceiveDetailActivity.class.getName(), deliver.getComponent().getClassName());
        // Building the started screen with its intent proves the extras are enough for its setup
        // to finish.
        Robolectric.buildActivity(VipReceiveDetailActivity.class, deliver).setup();

        toDeliver.findViewById(R.id.text_address_get).performClick();
        Intent route = TestSupport.awaitStarted(main);
        assertEquals(NavigationActivity.class.getName(), route.getComponent().getClassName());
        // A single receiver point opens navigation with type 2.
        assertEquals(2, route.getIntExtra("navigationType", 0));
        // The route starts from the rider's position, which the foreground service's first fix saves.
        TestSupport.await(() -> !prefs.getString("latitude", "").isEmpty());
        // Built only after latitude is saved, because the route starts from the saved position.
        Robolectric.buildActivity(NavigationActivity.class, route).setup();
        // The VIP parent has no receiver point of its own: its receiver line opens the whole route.
        toPickUp.findViewById(R.id.text_address_get).performClick();
        Intent whole = TestSupport.awaitStarted(main);
        // The default of -1 makes a missing extra fail, rather than pass as 0.
        assertEquals(0, whole.getIntExtra("navigationType", -1));
        Robolectric.buildActivity(NavigationActivity.class, whole).setup();

        toDeliver.findViewById(R.id.tv_report).performClick();
        assertEquals(ReportActivity.class.getName(), started(main));
    }

    @Test
    public void deliveryRefreshDropsTheOrderAndLogoutEndsTheScreen() {
        MainActivity main = open("13800000001");
        TestSupport.await(() -> list(main).getAdapter().getItemCount() == 3);
        // The delivery screen has finished O2002 at the stand-in; it posts only REFRESH_USER_TODAY_INFO.
        backend.state().order("O2002A").addProperty("STATE", "9999");
        backend.state().order("O2002").addProperty("STATE", "9999");
        // Only the refresh event is posted, so the list must reload from the server to drop the
        // row from 3 to 2.
        RxBus.Companion.getInstance().post(RxBusKeys.Companion.getRefreshUserTodayInfo());
        TestSupport.await(() -> list(main).getAdapter().getItemCount() == 2);
        // The logout event alone must finish the main screen.
        RxBus.Companion.getInstance().post(RxBusKeys.Companion.getLoginOut());
        assertTrue(main.isFinishing());
    }

    @Test
    public void myTabShowsNameAndBalanceAndOpensItsRows() {
        MainActivity main = open("13800000001");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The balance arrives asynchronously, so the test waits for non-empty text before reading
        // either field.
        TestSupport.await(() -> !TestSupport.text(main.findViewById(R.id.expectJob)).isEmpty());
        assertEquals("张伟", TestSupport.text(main.findViewById(R.id.userName)));
        // Formatted with the default locale, so 268.5f is expected as "268.50".
        assertEquals(String.format("%.2f", 268.5f), TestSupport.text(main.findViewById(R.id.expectJob)));
        int[] ids = {R.id.layout_nav_order, R.id.layout_nav_bonus, R.id.layout_nav_settings, R.id.layout_nav_about};
        Class<?>[] screens = {MyOrderActivity.class, MyJournalActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void menuOpensTheScreensNothingElseOpens() {
        MainActivity main = open("13800000001");
        int[] ids = {R.id.action_message, R.id.action_help, R.id.action_hot_spot_map, R.id.action_train, R.id.action_cash_history};
        Class<?>[] screens = {MessageActivity.class, HelpActivity.class, HotSpotMapActivity.class, TrainActivity.class, CashHistoryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // clickMenuItem returns true only when the activity handles the item.
            assertTrue(shadowOf(main).clickMenuItem(ids[i]));
            assertEquals(screens[i].getName(), started(main));
        }
    }
}
