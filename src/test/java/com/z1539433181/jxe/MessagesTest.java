/*
 * Covers the message tabs, a message's detail and the order result screen, each built directly
 * with Robolectric after TestSupport.autoLogin. The static helpers tab, row, unread and open
 * switch the pager, wait for an exact row count, read a row's unread dot and capture the intent a
 * row click starts. Intents captured from the list are then used to build the detail or result
 * screen, and the list is rechecked afterwards so that opening an item is shown to clear that
 * row's dot only.
 */
package com.z1539433181.jxe;

import static com.z1539433181.jxe.TestSupport.await;
import static com.z1539433181.jxe.TestSupport.awaitToast;
import static com.z1539433181.jxe.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The message tabs, a message's detail, and the outcome of an order exception. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // A fresh backend per test keeps the read marks set by one test from showing up in
        // another.
        backend = TestSupport.backend();
    }

    /** Shows the tab (0 announcements, 1 penalties, 2 system) and waits for its rows. */
    static RecyclerView tab(MessageActivity messages, int page, int rows) {
        ViewPager pager = messages.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // The pager's child at the page index is taken as that page's view, so this relies on the
        // pager keeping its children in page order.
        RecyclerView list = ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.recyclerview);
        // The wait matches an exact count, so it also fails when a tab shows more rows than
        // expected.
        await(() -> list.getChildCount() == rows);
        return list;
    }

    static View row(RecyclerView list, int i) {
        // Uses the i-th laid-out child, not an adapter position, so it agrees with the adapter
        // only while every row is on screen.
        return list.getChildAt(i);
    }

    static boolean unread(View row) {
        // The dot is read only as visible or not; GONE and INVISIBLE both count as read.
        return row.findViewById(R.id.iv_viewed).getVisibility() == View.VISIBLE;
    }

    static Intent open(MessageActivity messages, View row) {
        row.performClick();
        // Robolectric returns null when no activity was started, so a row that opens nothing fails
        // at the caller's next call on the intent.
        return shadowOf(messages).getNextStartedActivity();
    }

    @Test
    public void tabsListTheRidersMessagesAndRowsOpenByType() {
        TestSupport.autoLogin("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView system = tab(messages, 2, 2);
        assertEquals("系统维护通知", text(row(system, 0).findViewById(R.id.tv_title)));
        assertEquals("订单已完成", text(row(system, 1).findViewById(R.id.tv_title)));
        assertTrue(unread(row(system, 0)));
        assertFalse(text(row(system, 0).findViewById(R.id.tv_time)).isEmpty());

        assertEquals(MessageDetailActivity.class.getName(), open(messages, row(system, 0)).getComponent().getClassName());
        Intent order = open(messages, row(system, 1));
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O2003", order.getStringExtra("orderId"));
        // The first row of the penalty tab opens the order result screen rather than the message
        // detail.
        assertEquals(OrderResultActivity.class.getName(), open(messages, row(tab(messages, 1, 3), 0)).getComponent().getClassName());
    }

    @Test
    public void emptyTabSaysNoMessages() {
        TestSupport.autoLogin("13800000002");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(1);
        // This rider has no penalty messages, so selecting that tab must show the empty toast.
        assertEquals("暂无消息", awaitToast());
    }

    @Test
    public void unreachableServerSaysNoNetwork() {
        backend.stop();
        // No login is done here; the stopped backend alone is expected to give the no-network
        // toast.
        Robolectric.buildActivity(MessageActivity.class).setup();
        assertEquals("无网络链接", awaitToast());
    }

    @Test
    public void readingMessageShowsItsImageAndClearsItsUnreadDot() {
        TestSupport.autoLogin("13800000001");
        // commit writes synchronously, so adcode is stored before the message screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", 0).edit().putString("adcode", "110105").commit();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView announcements = tab(messages, 0, 2);
        assertTrue(unread(row(announcements, 1)));

        // The detail is built from the intent the row click started, which is how the row marks
        // its message as read.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open(messages, row(announcements, 1))).setup().get();
        assertEquals("新版骑手装备领取", TestSupport.title(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_message_detail).getVisibility());
        // An image message shows the image view and hides the text content.
        assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
        await(() -> !unread(row(announcements, 1)));
        // Row 0 stays unread, so only the opened message was marked.
        assertTrue(unread(row(announcements, 0)));
    }

    @Test
    public void orderResultShowsEachOutcomeAndMarksItsMessageRead() {
        TestSupport.autoLogin("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView penalties = tab(messages, 1, 3);

        OrderResultActivity transfer = Robolectric.buildActivity(OrderResultActivity.class, open(messages, row(penalties, 0))).setup().get();
        // Each result screen fills in after its request returns, so an empty order id means the
        // data is not there yet.
        await(() -> !text(transfer.findViewById(R.id.tv_order_id)).isEmpty());
        assertEquals("SD2007", text(transfer.findViewById(R.id.tv_order_id)));
        assertEquals("转单", text(transfer.findViewById(R.id.tv_order_result_type)));
        assertEquals("李娜 13800000002", text(transfer.findViewById(R.id.tv_order_result_user)));
        // A transfer shows the rider who took the order and no reason line; tapping that rider
        // dials their number.
        assertEquals(View.GONE, transfer.findViewById(R.id.layout_order_result_reason).getVisibility());
        transfer.findViewById(R.id.layout_order_result_user).performClick();
        assertEquals("tel:13800000002", shadowOf(transfer).getNextStartedActivity().getDataString());

        OrderResultActivity refund = Robolectric.buildActivity(OrderResultActivity.class, open(messages, row(penalties, 1))).setup().get();
        await(() -> !text(refund.findViewById(R.id.tv_order_id)).isEmpty());
        assertEquals("退款", text(refund.findViewById(R.id.tv_order_result_type)));
        assertEquals("惩罚金额：5元", text(refund.findViewById(R.id.tv_order_result_reason)));

        OrderResultActivity returned = Robolectric.buildActivity(OrderResultActivity.class, open(messages, row(penalties, 2))).setup().get();
        await(() -> !text(returned.findViewById(R.id.tv_order_id)).isEmpty());
        assertEquals("退回", text(returned.findViewById(R.id.tv_order_result_type)));
        assertEquals("原因：客户主动取消，订单退回", text(returned.findViewById(R.id.tv_order_result_reason)));
        // Opening all three results must clear all three dots; the wait covers their marks
        // reaching the list.
        await(() -> !unread(row(penalties, 0)) && !unread(row(penalties, 1)) && !unread(row(penalties, 2)));
    }
}
