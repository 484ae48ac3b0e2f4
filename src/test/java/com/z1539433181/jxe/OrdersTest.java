/*
 * Robolectric tests of the order flows: the waiting list and grab checks, pushed-order popups, VIP
 * pickup and delivery screens, adding a receiver, photo uploads, reports, address search and
 * preview. Tests set up each case by editing the backend's live state objects, then verify by
 * reading them back after the app's requests. Three JVM-wide system properties steer the app:
 * "amap.location" and "amap.location.error" set the location fix or its failure, and "oss.dir"
 * sets the upload folder. tearDown clears all three. login must run before detail or ongoing,
 * because those fetch orders through the app's own ApiService as the logged-in device.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollevia.retrofitutilskt.ApiService;
import com.sollevia.retrofitutilskt.ApiServiceFactory;
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo;
import com.sollevia.retrofitutilskt.parcelable.OrderChildrenList;
import com.sollevia.retrofitutilskt.parcelable.OrderListInfoDataBeanChildren;
import com.z1539433181.jxe.utils.SystemUtil;
import com.z1539433181.jxe.utils.choosepictrue.PictureChooser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** Waiting orders and grabbing, the pushed-order popup, VIP pickup and delivery, reports, search and preview. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private BackendServer backend;
    private Application app;

    /**
     * Gives each test a fresh folder, removed afterwards, for uploaded files and picked images.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // Location is granted up front so the waiting list's location request proceeds.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // System properties outlive a test. Clearing them keeps one test's fix, error or upload
        // folder from leaking into the next.
        System.clearProperty("amap.location");
        System.clearProperty("amap.location.error");
        System.clearProperty("oss.dir");
    }

    // ---- waiting orders

    @Test
    public void waitingOrdersNearestFirstCopyPreviewAndGrab() {
        // Rider 13800000002 is the one stored as P1002 after a grab.
        login("13800000002");
        // Only O1001 gets an image, so only its row has a preview to open.
        backend.state().order("O1001").addProperty("VIPIMG", backend.baseUrl() + "static/vip/O1001.png");
        WaitingOrdersActivity a = waiting();
        // Orders are sorted nearest first, so O1001 sits at position 2. Later row indexes depend
        // on this order.
        assertEquals(List.of("O1002", "O1004", "O1001", "O1003"), ids(a));
        assertEquals(View.GONE, a.findViewById(R.id.placeholder).getVisibility());

        // A long click on the send address copies it to the clipboard and shows a toast.
        row(a, 0).findViewById(R.id.text_address_send).performLongClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市朝阳区建国门外大街1号国贸商城", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        row(a, 2).findViewById(R.id.iv_vipimage).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/vip/O1001.png", preview.getStringExtra("image_url"));

        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertEquals("确认接受该订单吗？", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        confirm();
        toast("抢单成功");
        assertEquals("P1002", backend.state().order("O1001").get("POSTMAN_ID").getAsString());
        // A grab updates the parent's POSTMAN_ID and moves the child O1001A to state 9903.
        assertEquals("9903", backend.state().order("O1001A").get("STATE").getAsString());
        // A successful grab closes the list screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void withLocationServiceOffOrdersOfTheSavedDistrictStillLoad() {
        login("13800000002");
        // the district is known from an earlier fix, the position is not
        prefs().edit().putString("city", "北京市").putString("adcode", "110105").commit();
        // Makes the next fix fail with an error code. The list must still load from the saved
        // district and show the location-settings hint.
        System.setProperty("amap.location.error", "12");
        waiting();
        assertTrue(ShadowToast.showedToast("请在手机设置-》安全和隐私-》定位服务中，将“访问我的位置信息”打开即可"));
    }

    @Test
    public void afterTheRiderMovesARefreshShowsDistancesFromTheNewFix() {
        login("13800000002");
        WaitingOrdersActivity a = waiting();
        // the rider rides to the pickup point of O1003; the fix has aged, so the refresh locates again
        System.setProperty("amap.location", "39.9330,116.4540,110105,北京市,三里屯路19号");
        prefs().edit().putString("locationTime", "").commit();
        a.onRefresh();
        // Waits until the refresh has finished as well as reordered, so the distance check reads a
        // settled row.
        TestSupport.await(() -> ids(a).get(0).equals("O1003") && !a.isLoading());
        // The fix equals the pickup point, so the distance text reads 0.00 km.
        TestSupport.await(() -> "距您0.00公里".equals(text(row(a, 0), R.id.text_title)));
    }

    @Test
    public void logisticsGrabAsksForPlateNumber() {
        login("13800000002");
        WaitingOrdersActivity a = waiting();
        // Row 0 is O1002. Its grab opens a plate-number dialog after the confirm.
        row(a, 0).findViewById(R.id.layout_order_do).performClick();
        confirm();
        Dialog plate = ShadowDialog.getLatestDialog();
        // An empty plate is refused with a toast, and the order stays ungrabbed.
        plate.findViewById(R.id.tv_enter).performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) plate.findViewById(R.id.et_carnumber)).setText("京A12345");
        plate.findViewById(R.id.tv_enter).performClick();
        toast("抢单成功");
        // The entered plate is saved on the server order as CARNUMBER.
        assertEquals("京A12345", backend.state().order("O1002").get("CARNUMBER").getAsString());
    }

    @Test
    public void grabRefusedByEachCheckInTurn() {
        login("13800000002");
        // no status saved yet: the tap ends quietly
        prefs().edit().putString("userStatusInfoJson", "").commit();
        // The same list screen serves the whole test. Each grab reads the saved preferences and
        // status at tap time, so a later login changes the outcome without rebuilding.
        WaitingOrdersActivity a = waiting();
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // a child order's receiver is the rider's own pickup phone
        prefs().edit().putString("receive_phoneNumber", "13700000001").commit();
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertEquals("不能接取自己的订单", ShadowToast.getTextOfLatestToast());
        // The pickup phone is restored and work is switched off, so the next refusal comes from
        // the work check.
        prefs().edit().putString("receive_phoneNumber", "13800000002").putBoolean("isWorking", false).commit();
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertEquals("收工休息状态下不能抢单", ShadowToast.getTextOfLatestToast());

        // This rider has not passed the exam, so the grab opens the exam screen.
        login("13800000005");
        prefs().edit().putBoolean("isWorking", true).commit();
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertEquals(UserTestQuestionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        backend.state().riderByPhone("13800000005").addProperty("REVIEW_EXAM", "通过");
        // Logging in again reloads the saved status after the exam is marked passed on the server.
        // The next check then sends the rider to the deposit screen.
        login("13800000005");
        prefs().edit().putBoolean("isWorking", true).commit();
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // a rider with an order still open
        login("13800000001");
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        confirm();
        toast("当前有未完成订单");
        // The server rejects a rider who still has an open order, so O1001 keeps an empty
        // POSTMAN_ID.
        assertEquals("", backend.state().order("O1001").get("POSTMAN_ID").getAsString());
    }

    @Test
    public void secondRiderLosesTheRace() {
        login("13800000002");
        WaitingOrdersActivity a = waiting();
        // another rider takes the order while this list is shown
        JsonObject o = backend.state().order("O1001");
        // The order is taken behind the list's back by editing server state, so the app's grab
        // request loses.
        o.addProperty("POSTMAN_ID", "P1005");
        o.addProperty("STATE", "9903");
        row(a, 2).findViewById(R.id.layout_order_do).performClick();
        confirm();
        toast("手慢了，没抢到");
        // The lost race reloads the list without O1001 and keeps the screen open.
        TestSupport.await(() -> ids(a).equals(List.of("O1002", "O1004", "O1003")));
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyListNoNetworkAndPullToRefresh() throws Exception {
        login("13800000002");
        // A fix in a district with no orders makes the list empty.
        System.setProperty("amap.location", "31.2397,121.4998,310115,上海市,世纪大道1号");
        // Built directly, because waiting() waits for four rows and would never return here.
        WaitingOrdersActivity a = Robolectric.buildActivity(WaitingOrdersActivity.class).setup().get();
        TestSupport.await(() -> a.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        assertNotNull(withText(a.findViewById(R.id.placeholder), "暂无订单"));
        // The district of the new fix is saved for later loads.
        assertEquals("310115", prefs().getString("adcode", ""));

        // an order comes in nearby; the rider pulls the list down
        backend.state().order("O1003").addProperty("ORDER_DISTRICT", "310115");
        SwipeRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // The refresh listener is a private field, so reflection fetches it to call the activity's
        // handler as a pull gesture would. Setting refreshing first lets the await prove that the
        // handler turns the spinner off.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestSupport.await(() -> ids(a).equals(List.of("O1003")) && !refresh.isRefreshing());
        assertEquals(View.GONE, a.findViewById(R.id.placeholder).getVisibility());

        // With the server stopped, a new screen must show the no-network placeholder instead of
        // the empty one.
        backend.stop();
        WaitingOrdersActivity offline = Robolectric.buildActivity(WaitingOrdersActivity.class).setup().get();
        TestSupport.await(() -> offline.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        assertNotNull(withText(offline.findViewById(R.id.placeholder), "无网络链接"));
    }

    // ---- pushed order popup

    @Test
    public void pushedOrderPopupLetsGrabAfterFiveSeconds() {
        login("13800000002");
        // The saved position lets the popup work out distances.
        prefs().edit().putString("latitude", "39.908823").putString("longitude", "116.459406").commit();
        MainActivity main = main();
        push("您有新的订单", "O1001");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("子订单数量：2", text(popup, R.id.tv_receive_address));
        // The grab button starts disabled, with a 5-second countdown in its label.
        assertEquals("立即抢单（5秒）", text(popup, R.id.tv_order_do));
        assertFalse(popup.findViewById(R.id.btn_grab).isEnabled());
        // After 5000 ms the countdown has ended and the button is enabled.
        TestSupport.advance(5000);
        assertTrue(popup.findViewById(R.id.btn_grab).isEnabled());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_close_timer).getVisibility());
        popup.findViewById(R.id.btn_grab).performClick();
        toast("抢单成功");
        assertEquals("P1002", backend.state().order("O1001").get("POSTMAN_ID").getAsString());
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void assignedOrderPopupClosesAfterTenSeconds() {
        login("13800000002");
        prefs().edit().putString("latitude", "39.908823").putString("longitude", "116.459406").commit();
        main();
        push("系统派单，请查看详情!", "O1003");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("接受订单", text(popup, R.id.tv_order_do));
        assertEquals("商品描述：两杯拿铁咖啡，少糖", text(popup, R.id.tv_remark));
        // The popup is still open after 9000 ms and closed by 10500 ms, which brackets the
        // 10-second auto-close.
        TestSupport.advance(9000);
        assertTrue(popup.isShowing());
        TestSupport.advance(1500);
        assertFalse(popup.isShowing());
    }

    // ---- VIP pickup, adding a receiver, address search

    @Test
    public void vipPickupShowsChildrenAndCancelsAllButOne() {
        login("13800000001");
        // The intent carries O2001 as the app's ongoing-orders list returns it.
        VipOrderDetailActivity a = Robolectric.buildActivity(VipOrderDetailActivity.class, detail("O2001")).setup().get();
        assertEquals("订单号：SD2001", text(a, R.id.detail_order_id));
        assertEquals("待取件", text(a, R.id.detail_order_status));
        TestSupport.await(() -> text(a, R.id.tv_timer).startsWith("免费等待时间 00:"));
        ViewGroup rows = a.findViewById(R.id.layout_order_detail_address);
        // Three receiver rows, one per child order.
        assertEquals(3, rows.getChildCount());
        assertEquals("13700000011", text(rows.getChildAt(0), R.id.tv_phoneNumber));

        cancelRow(rows, 0);
        // The first cancel sets child O2001A to 9917 on the server.
        TestSupport.await(() -> backend.state().order("O2001A").get("STATE").getAsString().equals("9917"));
        cancelRow(rows, 1);
        TestSupport.await(() -> backend.state().order("O2001B").get("STATE").getAsString().equals("9917"));
        // After two cancels, the layout is read again because rows are rebuilt. The cancel control
        // on the second cancelled row is hidden.
        TestSupport.await(() -> ((ViewGroup) a.findViewById(R.id.layout_order_detail_address)).getChildAt(1).findViewById(R.id.layout_cancel).getVisibility() == View.GONE);
        ViewGroup now = a.findViewById(R.id.layout_order_detail_address);
        // The one remaining child cannot be cancelled, so the screen refuses to cancel all of
        // them.
        now.getChildAt(2).findViewById(R.id.layout_cancel).performClick();
        assertEquals("不能取消全部订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overduePickupChargesWaitingTimeThenPicksUp() {
        login("13800000001");
        // The pickup's HANDLE_TIME is set 30 minutes back, so the free waiting time has already
        // run out.
        backend.state().order("O2001").getAsJsonArray("orderDetailList").get(0).getAsJsonObject()
                .addProperty("HANDLE_TIME", minutesAgo(30));
        VipOrderDetailActivity a = Robolectric.buildActivity(VipOrderDetailActivity.class, detail("O2001")).setup().get();
        TestSupport.await(() -> text(a, R.id.tv_timer).equals("已超时"));
        a.findViewById(R.id.layout_action).performClick();
        toast("已成功取件");
        // Picking up an overdue order records OVER_TIME on the server as "15".
        assertEquals("15", backend.state().order("O2001").get("OVER_TIME").getAsString());
        // The pickup also moves the parent to state 9907 and closes the screen.
        assertEquals("9907", backend.state().order("O2001").get("STATE").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipReportDialogDeclaresAnException() {
        login("13800000001");
        VipOrderDetailActivity a = Robolectric.buildActivity(VipOrderDetailActivity.class, detail("O2001")).setup().get();
        a.findViewById(R.id.btn_report).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.dialog_rv_report);
        // The report dialog lists six reasons.
        assertEquals(6, list.getAdapter().getItemCount());
        // The last reason opens the free-text report screen instead of declaring directly.
        row(list, 5).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_report).performClick();
        // Reason 1 asks for confirmation and declares at once. The order then moves to 9991.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rv_report), 1).performClick();
        assertEquals("确认申报异常吗？", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        confirm();
        toast("申报成功");
        assertEquals("9991", backend.state().order("O2001").get("STATE").getAsString());
    }

    @Test
    public void addReceiverThroughAddressSearchAndGoodsPicker() {
        login("13800000001");
        prefs().edit().putString("latitude", "39.908823").putString("longitude", "116.459406").putString("city", "北京市").commit();
        VipOrderDetailActivity detail = Robolectric.buildActivity(VipOrderDetailActivity.class, detail("O2001")).setup().get();
        ((ViewGroup) detail.findViewById(R.id.layout_order_detail_address)).getChildAt(2).findViewById(R.id.layout_address).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("index", 0));
        AddOrderAddressActivity a = Robolectric.buildActivity(AddOrderAddressActivity.class, open).setup().get();

        a.findViewById(R.id.et_address).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        // The search screen is built from the started intent, and its result is handed back to the
        // add-address screen through receiveResult.
        SearchAddressActivity s = Robolectric.buildActivity(SearchAddressActivity.class, search).setup().get();
        TestSupport.await(() -> count(s) > 0);
        row(s.findViewById(R.id.recyclerview), 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("国贸商城", text(a, R.id.et_address));

        ((EditText) a.findViewById(R.id.et_name)).setText("周先生");
        a.findViewById(R.id.next_btn).performClick();
        // Validation runs in order: a missing phone, then a malformed phone, each with its own
        // toast.
        assertEquals("请填写收件人电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("1371234");
        a.findViewById(R.id.next_btn).performClick();
        assertEquals("请填写正确手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("13712345678");
        ((EditText) a.findViewById(R.id.et_weight)).setText("2");

        // Clicks the goods-type field until its picker dialog shows, since the picker may not open
        // on the first tap.
        TestSupport.await(() -> {
            a.findViewById(R.id.et_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Finds the dialog's confirm button by its text, because it has no id used here.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestSupport.await(() -> text(a, R.id.et_type).length() > 0);
        a.findViewById(R.id.next_btn).performClick();
        TestSupport.await(a::isFinishing);
        // The new child must appear in slot 3 of O2001 on the server, with the entered values.
        OrderChildrenList son = son("O2001", "3");
        assertNotNull(son);
        assertEquals("13712345678", son.getRECEIVE_PHONE());
        assertEquals("周先生", son.getRECEIVE_NAME());
        assertEquals("国贸商城", son.getRECEIVE_ADDRESS());
    }

    @Test
    public void childOrderPhotoFromCameraIsUploadedAndSavedWithTheOrder() throws IOException {
        // Must run before the upload so that "oss.dir" points at the fresh folder.
        File oss = photos();
        login("13800000001");
        VipOrderDetailActivity detail = Robolectric.buildActivity(VipOrderDetailActivity.class, detail("O2001")).setup().get();
        ((ViewGroup) detail.findViewById(R.id.layout_order_detail_address)).getChildAt(0).findViewById(R.id.layout_address).performClick();
        AddOrderAddressActivity a = Robolectric.buildActivity(AddOrderAddressActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The form is filled from child O2001A before the photo is added.
        TestSupport.await(() -> text(a, R.id.et_phone_number).equals("13700000011"));

        a.findViewById(R.id.layout_add_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_navigation_camera).performClick();
        Intent capture = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes a PNG at the path the picker gave the camera. The result then carries null data,
        // because the photo is in that file.
        TestSupport.png(new File(PictureChooser.imagePath));
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        String url = "https://example-bucket.example/O2001/order_photo_send_1.png";
        // The uploaded URL ends with the order id and file name. The same relative path must exist
        // in the upload folder.
        TestSupport.await(() -> a.getVipImg().equals(url));
        shown(a.findViewById(R.id.iv_add_photo));
        assertTrue(new File(oss, "example-bucket/O2001/order_photo_send_1.png").isFile());
        a.findViewById(R.id.next_btn).performClick();
        TestSupport.await(a::isFinishing);
        // Saving the form stores the photo URL as the child's VIPIMG.
        assertEquals(url, backend.state().order("O2001A").get("VIPIMG").getAsString());
    }

    @Test
    public void addressSearchNearbyByKeywordAndClear() {
        // No login is needed: search only reads the saved position and city.
        prefs().edit().putString("latitude", "39.908823").putString("longitude", "116.459406").putString("city", "北京市").commit();
        SearchAddressActivity s = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        TestSupport.await(() -> count(s) > 0);
        // within 5 km, nearest first
        assertEquals("国贸商城", text(row(s.findViewById(R.id.recyclerview), 0), R.id.search_address_location_title));
        ((EditText) s.findViewById(R.id.search_address_edit)).setText("望京");
        TestSupport.await(() -> count(s) == 1);
        // The delete control is visible while the search box has text.
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_address_delete).getVisibility());
        ((EditText) s.findViewById(R.id.search_address_edit)).setText("没有这个地方");
        // count returns -1 without an adapter, so 0 means the search ran and found nothing.
        TestSupport.await(() -> count(s) == 0);
        s.findViewById(R.id.search_address_delete).performClick();
        // Delete empties the search box.
        assertEquals("", text(s, R.id.search_address_edit));
        s.findViewById(R.id.search_cancel).performClick();
        assertTrue(s.isFinishing());
    }

    // ---- delivery, free-text report, preview

    @Test
    public void vipDeliveryCallsShareAndDeliver() {
        login("13800000001");
        VipReceiveDetailActivity a = Robolectric.buildActivity(VipReceiveDetailActivity.class, detail("O2002A")).setup().get();
        // The delivery screen shows the receiver's name and the deliver action.
        assertEquals("韩女士", text(a, R.id.btn_order_action_get_callphone));
        assertEquals("确认送达", text(a, R.id.tv_action));
        a.findViewById(R.id.layout_get_callphone).performClick();
        // The call button dials the receiver's number through a tel: URI.
        assertEquals("tel:13700000013", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.iv_share).performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The balance is read before delivery, so the assertion below checks only the earning.
        double balance = backend.state().riderByPhone("13800000001").get("BALANCE").getAsDouble();

        a.findViewById(R.id.layout_action).performClick();
        toast("配送完成");
        // Delivering the child also finishes its parent.
        assertEquals("9999", backend.state().order("O2002A").get("STATE").getAsString());
        assertEquals("9999", backend.state().order("O2002").get("STATE").getAsString());
        // (20 + 4 weight + 6 goods) * 80%
        assertEquals(balance + 24.0, backend.state().riderByPhone("13800000001").get("BALANCE").getAsDouble(), 0.001);
        assertTrue(a.isFinishing());
    }

    @Test
    public void deliveryPhotoFromAlbumIsUploadedAndSentWithTheDelivery() throws IOException {
        File oss = photos();
        login("13800000001");
        VipReceiveDetailActivity a = Robolectric.buildActivity(VipReceiveDetailActivity.class, detail("O2002A")).setup().get();
        a.findViewById(R.id.layout_get_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_navigation_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result is a file URI to a PNG in the temporary folder.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestSupport.png(tmp.newFile("door.png")))));
        String url = "https://demo-bucket.storage.example/O2002A/order_photo_get.png";
        TestSupport.await(() -> a.getOrderImage().equals(url));
        shown(a.findViewById(R.id.iv_get_photo));
        assertTrue(new File(oss, "demo-bucket/O2002A/order_photo_get.png").isFile());

        a.findViewById(R.id.layout_action).performClick();
        toast("配送完成");
        // The photo URL is sent with the delivery as IMG1 of the first detail entry.
        assertEquals(url, backend.state().order("O2002A").getAsJsonArray("orderDetailList").get(0).getAsJsonObject().get("IMG1").getAsString());
    }

    @Test
    public void deliveryAddressCorrectedToHereAndReported() {
        login("13800000001");
        System.setProperty("amap.location", "39.9237,116.4433,110105,北京市,朝阳门外大街8号");
        VipReceiveDetailActivity a = Robolectric.buildActivity(VipReceiveDetailActivity.class, detail("O2002A")).setup().get();
        // The correct button rewrites the delivery address from the current fix.
        a.findViewById(R.id.btn_correct).performClick();
        TestSupport.await(() -> text(a, R.id.text_address_get).contains("朝阳门外大街8号"));
        assertEquals("确认送达", text(a, R.id.tv_action));

        a.findViewById(R.id.btn_report).performClick();
        // Reason 3 needs confirmation, and the parent O2002 is moved to 9991.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rv_report), 3).performClick();
        confirm();
        toast("申报成功");
        assertEquals("9991", backend.state().order("O2002").get("STATE").getAsString());
    }

    @Test
    public void freeTextReportChecksLengthThenDeclares() {
        login("13800000001");
        Intent i = new Intent(app, ReportActivity.class).putExtra("ongoingOrderDetail", ongoing("O2001"));
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        // Submitting an empty reason is refused.
        shadowOf(a).clickMenuItem(R.id.action_done);
        assertEquals("请填写异常原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_desc)).setText(new String(new char[151]).replace('\0', '字'));
        shadowOf(a).clickMenuItem(R.id.action_done);
        assertEquals("请将内容限制在150字符内", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_desc)).setText("收件人改了地址");
        shadowOf(a).clickMenuItem(R.id.action_done);
        toast("申报成功");
        assertEquals("9991", backend.state().order("O2001").get("STATE").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewShowsConfirmOnlyForDelivery() {
        String url = backend.baseUrl() + "static/vip/O1001.png";
        PreviewActivity plain = Robolectric.buildActivity(PreviewActivity.class, new Intent(app, PreviewActivity.class).putExtra("image_url", url)).setup().get();
        // Without an index the action button stays hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.btn_action).getVisibility());
        assertTrue(plain.findViewById(R.id.preview_image) instanceof com.z1539433181.jxe.widget.photoview.PhotoView);
        PreviewActivity deliver = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("image_url", url).putExtra("index", 1)).setup().get();
        assertEquals("确认送达", text(deliver, R.id.btn_action));
        deliver.findViewById(R.id.btn_action).performClick();
        assertTrue(deliver.isFinishing());
    }

    // ---- helpers

    /** Logs in; the login screen also keeps the rider's pickup phone (TAKE_PHONE). */
    private void login(String phone) {
        TestSupport.login(phone);
        // The rider's TAKE_PHONE from the server is saved as receive_phoneNumber, the key the grab
        // checks compare receivers against.
        prefs().edit().putString("receive_phoneNumber", backend.state().riderByPhone(phone).get("TAKE_PHONE").getAsString()).commit();
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
    }

    private WaitingOrdersActivity waiting() {
        WaitingOrdersActivity a = Robolectric.buildActivity(WaitingOrdersActivity.class).setup().get();
        // Waits for exactly four orders, so any other list size stalls here.
        TestSupport.await(() -> ids(a).size() == 4);
        return a;
    }

    private static List<String> ids(WaitingOrdersActivity a) {
        List<String> l = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // No adapter means nothing has loaded yet, so an empty list is returned rather than
        // throwing.
        if (rv.getAdapter() == null) return l;
        // Only order rows are collected; items of other types are skipped.
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems())
            if (o instanceof OrderListInfoDataBeanChildren) l.add(((OrderListInfoDataBeanChildren) o).getORDER_ID());
        return l;
    }

    private static int count(SearchAddressActivity s) {
        RecyclerView rv = s.findViewById(R.id.recyclerview);
        // -1 tells "not loaded yet" apart from an empty result of 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        return row(a.findViewById(R.id.recyclerview), position);
    }

    /** Lays the list out tall enough to hold the row, and returns the row's view. */
    private static View row(RecyclerView rv, int position) {
        // An exact 480 by 20000 layout gives every row room to be bound. Without it,
        // findViewHolderForAdapterPosition returns null for rows off screen, and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Accepts the latest confirm dialog (its button handler runs on the main looper). */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler is posted to the main looper, and idling runs it before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void toast(String expected) {
        TestSupport.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The home screen, its foreground service bound as on a device. */
    private MainActivity main() {
        // A plain launch of MainActivity, without the auto-login intent used in MainTest.
        return TestSupport.main(new Intent(app, MainActivity.class));
    }

    private static void cancelRow(ViewGroup rows, int index) {
        rows.getChildAt(index).findViewById(R.id.layout_cancel).performClick();
        // Picks the first option in the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_1).performClick();
    }

    private void push(String message, String orderId) {
        // The package is set so that the broadcast reaches the app's own receiver. The extras JSON
        // carries only ORDER_ID.
        app.sendBroadcast(new Intent("com.z1539433181.jxe.jpushdemo.MESSAGE_RECEIVED_ACTION").setPackage(app.getPackageName())
                .putExtra("message", message).putExtra("extras", "{\"ORDER_ID\":\"" + orderId + "\"}"));
    }

    /** The ongoing order as the home tab's list hands it on (its row opens the VIP screens with it). */
    private OngoingOrderDetailInfo ongoing(String orderId) {
        // Uses the app's ApiService and device id, so the list is what the logged-in device sees.
        // Only page 1 is searched.
        ApiService api = ApiServiceFactory.INSTANCE.createApiService(app, ApiService.BaseUrl.getUrl());
        for (OngoingOrderDetailInfo o : api.getOngoingOrders(SystemUtil.getDeviceId(app), 1).blockingFirst().getPd().getList())
            if (o.getORDER_ID().equals(orderId)) return o;
        // Failing with AssertionError points at a missing order instead of a later null.
        throw new AssertionError(orderId + " not ongoing");
    }

    private Intent detail(String orderId) {
        // The same intent is also built into VipReceiveDetailActivity by the delivery tests.
        return new Intent(app, VipOrderDetailActivity.class).putExtra("ongoingOrderInfo", ongoing(orderId));
    }

    /** The parent's child order in a slot, as the server reports it. */
    private OrderChildrenList son(String parentId, String sonNo) {
        ApiService api = ApiServiceFactory.INSTANCE.createApiService(app, ApiService.BaseUrl.getUrl());
        for (OrderChildrenList o : api.getOrderById(parentId, SystemUtil.getDeviceId(app)).blockingFirst().getPd().getOrder().getSONLIST())
            if (o.getORDER_SON_NO().equals(sonNo)) return o;
        // Returns null when no child has that slot number, and callers assert on it.
        return null;
    }

    /** Camera and storage granted, storage mounted, uploads kept in a fresh folder (as RegistrationTest). */
    private File photos() throws IOException {
        File oss = tmp.newFolder("oss");
        // Points uploads at the fresh folder, so tests can check that the uploaded file exists.
        System.setProperty("oss.dir", oss.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is set to the parent of the picker's cache folder, so the picker's
        // paths fall inside it.
        ShadowEnvironment.setExternalStorageDirectory(new File(PictureChooser.cacheDir).getParentFile().toPath());
        return oss;
    }

    /** The picked photo, not the placeholder, is in the view. */
    private static void shown(ImageView view) {
        // The view must hold a drawable not created from the placeholder resource, which means the
        // chosen photo was loaded.
        TestSupport.await(() -> view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);
    }

    private static String minutesAgo(int minutes) {
        // Multiplying by 60000L keeps the product a long. For example, 30 minutes is 1,800,000 ms.
        // Locale.US keeps the digits ASCII for the server's date format.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() - minutes * 60000L));
    }

    private static String text(Activity a, int id) {
        return TestSupport.text(a.findViewById(id));
    }

    private static String text(View v, int id) {
        return TestSupport.text(v.findViewById(id));
    }

    private static String text(Dialog d, int id) {
        return TestSupport.text(d.findViewById(id));
    }

    private static View withText(View v, String text) {
        // A depth-first search that returns the first TextView whose text matches exactly, or null
        // when none does.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
