/*
 * Covers the order list, order detail, route map and heat map screens, all built directly with
 * Robolectric after TestSupport.login. List rows are located by the text they show rather than by
 * position, using find and row, which wait until a matching child is laid out. The map screens are
 * checked through AMap's private fields (polylines, markers, tileOverlays) read by reflection, and
 * drag feeds raw touch events to move the camera. The heat map test sets the amap.search.error
 * system property to reach the error path, and tearDown clears it so no later test sees it.
 */
package com.z1539433181.jxe;

import static com.z1539433181.jxe.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.sollevia.retrofitutilskt.parcelable.FootViewInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;

/** Route map, heat map, my orders (unpaid / finished) and order detail. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so every row of the short lists is laid out.
@Config(qualifiers = "w360dp-h2000dp")
public class MapsTest {
    /**
     * The receiver address both selects the waiting order's row and is expected back on the
     * navigation screen, so these two uses must stay the same string.
     */
    private static final String SD1003_RECEIVER = "北京市朝阳区工人体育场北路8号";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the error property set in the heat map test never
        // reaches another test in the same JVM.
        System.clearProperty("amap.search.error");
    }

    @Test
    public void unpaidRowShowsWhatIsOwedAndOpensOrderDetail() {
        TestSupport.login("13800000001");
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View row = row(list(screen, 0), "SD2005");
        assertEquals("待支付", text(row.findViewById(R.id.text_order_status)));
        assertEquals("立即取件", text(row.findViewById(R.id.text_title)));
        // 30.00 due, 20.00 paid, at REMARK 100 %
        assertEquals("10.00元", text(row.findViewById(R.id.tv_pay_status_price)));
        assertEquals("30.00", text(row.findViewById(R.id.text_price)));
        assertEquals("重量：5.0公斤", text(row.findViewById(R.id.tv_weight)));
        assertEquals("距离：5.00公里", text(row.findViewById(R.id.tv_distance_get)));

        row.performClick();
        Intent next = TestSupport.awaitStarted(screen);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertEquals("订单编号：SD2005", text(detail.findViewById(R.id.tv_order_no)));
        assertEquals("待支付", text(detail.findViewById(R.id.tv_order_status)));
        assertEquals("北京市朝阳区团结湖路3号", text(detail.findViewById(R.id.text_address_get)));
    }

    @Test
    public void finishedTabMarksCancelledOrdersAndDetailShowsTheIncome() {
        TestSupport.login("13800000001");
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tab 1 holds finished and cancelled orders; the list is looked up only after the pager
        // has moved to it.
        RecyclerView list = list(screen, 1);
        assertEquals("已取消", text(row(list, "SD2004").findViewById(R.id.text_order_status)));
        View row = row(list, "SD2003");
        assertEquals("已完成", text(row.findViewById(R.id.text_order_status)));
        assertEquals("120.00", text(row.findViewById(R.id.text_price)));

        row.performClick();
        Intent next = TestSupport.awaitStarted(screen);
        assertEquals(2, next.getIntExtra("status", 0));
        // The ratio travels with the intent, so the detail screen can compute the income without
        // another request.
        assertEquals(80, next.getIntExtra("ratio", 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertEquals("已完成", text(detail.findViewById(R.id.tv_order_status)));
        // The income is the price scaled by the ratio: 120.00 × 80 / 100 = 96.00.
        assertEquals("120.00元（收入：96.00元）", text(detail.findViewById(R.id.tv_order_price)));
    }

    @Test
    public void orderMessageOpensOrderDetailLoadedFromTheServer() {
        TestSupport.login("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Fragment 2 is the system messages tab, the one holding the order message.
        RecyclerView list = messages.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerview);
        View row = find(list, R.id.tv_title, "订单已完成");
        row.performClick();
        Intent next = TestSupport.awaitStarted(messages);
        // The message carries the order id O2003, while the detail later shows the order number
        // SD2003 loaded for that id.
        assertEquals("O2003", next.getStringExtra("orderId"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        // The number appears only after the detail screen's request returns, hence the wait before
        // any other assertion.
        TestSupport.await(() -> text(detail.findViewById(R.id.tv_order_no)).equals("订单编号：SD2003"));
        assertEquals("北京市朝阳区酒仙桥路10号", text(detail.findViewById(R.id.text_address_get)));
    }

    @Test
    public void riderWithoutUnpaidOrdersIsToldThereAreNone() {
        TestSupport.login("13800000002");
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals("暂无订单", TestSupport.awaitToast());
        // An empty page still shows the toast and leaves the adapter at zero rows.
        assertEquals(0, list(screen, 0).getAdapter().getItemCount());
        // the finished tab binds the rows that the server sends
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("距离：0.80公里", text(row(list(screen, 1), "SD3001").findViewById(R.id.tv_distance_get)));
    }

    @Test
    public void withoutNetworkTheEmptyListSaysSo() {
        TestSupport.login("13800000001");
        // The backend is stopped before the screen is built, so its very first load fails.
        backend.stop();
        Robolectric.buildActivity(MyOrderActivity.class).setup();
        assertEquals("无网络链接", TestSupport.awaitToast());
    }

    @Test
    public void loadMoreEndsOnAnEmptyPageAndPullToRefreshStartsOver() {
        // the rider has finished five orders, VIP orders among them
        for (String id : new String[]{"O2001", "O2002", "O2005"}) backend.state().order(id).addProperty("STATE", "9999");
        TestSupport.login("13800000001");
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = list(screen, 1);
        // Six items are five orders plus the footer item at index 5.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(items(list).get(5) instanceof FootViewInfo);

        // Scrolling far past the end asks for the next page; that page is empty, so the footer
        // goes and five items remain.
        list.scrollBy(0, 10_000);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 5);

        SwipeRefreshLayout refresh = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refreshlayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Refreshing loads the first page again, bringing the footer back to six items.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 6);
        // A VIP parent's address line shows its child count instead of an address.
        assertEquals("子订单数量：3", text(row(list, "SD2001").findViewById(R.id.text_address_get)));
    }

    @Test
    public void navigationFromWaitingOrderShowsRouteCallsReceiverAndOpensBrowserMap() {
        NavigationActivity screen = openNavigation(SD1003_RECEIVER);
        assertEquals("请立即取件", title(screen));
        assertEquals("我", text(screen.findViewById(R.id.text_address_icon)));
        assertEquals("收", text(screen.findViewById(R.id.text_address_icon2)));
        assertEquals(SD1003_RECEIVER, text(screen.findViewById(R.id.text_address_get)));
        // One polyline means the route has been drawn; there are at least two markers, one for
        // each end.
        TestSupport.await(() -> this.<List<?>>mapField(screen.aMap, "polylines").size() == 1);
        assertTrue(this.<List<?>>mapField(screen.aMap, "markers").size() >= 2);

        shadowOf(screen).clickMenuItem(R.id.action_call_phone);
        // The call menu item dials the receiver's number.
        assertEquals("tel:13700000004", shadowOf(screen).getNextStartedActivity().getDataString());
        shadowOf(screen).clickMenuItem(R.id.action_navigation);
        // With no map app installed, the navigation item opens a web map address that begins with
        // the receiver's coordinates.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString()
                .startsWith("http://api.map.baidu.com/marker?location=39.932,116.447"));
    }

    @Test
    public void navigationOffersTheInstalledMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering this package makes the navigation item offer a choice sheet instead of
        // opening the browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        NavigationActivity screen = openNavigation(SD1003_RECEIVER);
        shadowOf(screen).clickMenuItem(R.id.action_navigation);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The option for the map app that is not installed is hidden in the sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_navigation_baidu_map).getVisibility());
        sheet.findViewById(R.id.dialog_navigation_gaode_map).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", started.getPackage());
        // dlat and dlon carry the destination's latitude and longitude.
        assertTrue(started.getDataString().contains("&dlat=39.932&dlon=116.447"));
    }

    @Test
    public void hotSpotMapNamesTheCentreAndHeatsTheSendPointsAroundIt() {
        TestSupport.login("13800000001");
        HotSpotMapActivity screen = Robolectric.buildActivity(HotSpotMapActivity.class).setup().get();
        // The list is AMap's own field, so its size grows as the screen adds a heat layer for each
        // camera move, from 2 up to 4 below.
        List<?> overlays = mapField(screen.aMap, "tileOverlays");
        TestSupport.await(() -> overlays.size() == 2);
        assertEquals("国贸商城", text(screen.findViewById(R.id.tv_address_info)));
        // the rider's marker and the centre marker
        assertEquals(2, this.<List<?>>mapField(screen.aMap, "markers").size());
        // finished orders sent within 0.05° of the fix: SD2003, SD3001, SD3002
        assertEquals(3, heatPoints(overlays.get(1)).size());

        // The finger moves from (300, 600) to (300, 300), after which the camera's target latitude
        // must be below 39.9.
        drag(screen.findViewById(R.id.mMapView), 0, 300);
        TestSupport.await(() -> overlays.size() == 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_address_info).getVisibility());
        assertTrue(screen.aMap.getCameraPosition().target.latitude < 39.9);

        // Set before the second drag, so only the search made for that move takes the error path.
        System.setProperty("amap.search.error", "1804");
        drag(screen.findViewById(R.id.mMapView), 0, -300);
        // The fourth overlay is added even though the search failed, and the location error view
        // then shows.
        TestSupport.await(() -> overlays.size() == 4 && screen.findViewById(R.id.tv_location_error).getVisibility() == View.VISIBLE);
    }

    /** Opens the route map from the waiting order's row (the row showing that receiver), as the rider does. */
    private NavigationActivity openNavigation(String receiveAddress) {
        // This rider owns the waiting order that has the SD1003 receiver.
        TestSupport.login("13800000002");
        // Fine location is granted before the waiting list is built, so the navigation screen can
        // start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        WaitingOrdersActivity waiting = Robolectric.buildActivity(WaitingOrdersActivity.class).setup().get();
        View row = find(waiting.findViewById(R.id.recyclerview), R.id.text_address_get, receiveAddress);
        row.findViewById(R.id.layout_order_navigation).performClick();
        Intent next = TestSupport.awaitStarted(waiting);
        // Only the intent from the waiting list is used, so the screen gets exactly the extras a
        // real tap would give it.
        return Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
    }

    private static RecyclerView list(MyOrderActivity screen, int tab) {
        // The fragment index is taken as the tab index, which holds only while the fragment
        // manager keeps the pager's order.
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    private static View row(RecyclerView list, String orderNo) {
        // Rows are matched on the full order label, prefix included, so a change in the label text
        // breaks every lookup.
        return find(list, R.id.text_order_id, "订单编号：" + orderNo);
    }

    /** Waits for the row whose view id shows the text. */
    private static View find(RecyclerView list, int id, String shown) {
        // A one-element array lets the lambda hand the row back, since a lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        TestSupport.await(() -> {
            // Only children that are laid out are scanned; a row scrolled out of view is never
            // found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                // The assignment stores the row and, being non-null, makes the condition true in
                // one expression.
                if (v != null && text(v).equals(shown)) return (found[0] = list.getChildAt(i)) != null;
            }
            return false;
        });
        return found[0];
    }

    private static String title(android.app.Activity screen) {
        android.view.ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's title is taken as its first TextView child; null is returned if it has
            // none.
            if (toolbar.getChildAt(i) instanceof android.widget.TextView) return text(toolbar.getChildAt(i));
        }
        return null;
    }

    private static List<?> items(RecyclerView list) {
        // The cast fails if the list's adapter is ever not a MultiTypeAdapter.
        return ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
    }

    @SuppressWarnings("unchecked")
    private <T> T mapField(AMap map, String name) {
        // The unchecked cast lets the caller choose T; a wrong choice fails with
        // ClassCastException where the value is used, not here.
        return (T) ReflectionHelpers.getField(map, name);
    }

    private static List<?> heatPoints(Object overlay) {
        Object options = ReflectionHelpers.getField(overlay, "options");
        // Walks overlay to options to tileProvider to data, so the point list is read straight
        // from the heat tile provider.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(options, "tileProvider"), "data");
    }

    private static void drag(View map, float dx, float dy) {
        // All three events share down time t and are 10 ms apart, so the map sees one gesture from
        // (300, 600) that ends offset by (dx, dy).
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 - dx, 600 - dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 - dx, 600 - dy, 0));
    }
}
