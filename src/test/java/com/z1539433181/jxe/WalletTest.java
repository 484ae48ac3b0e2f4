/*
 * Robolectric tests for the rider wallet screens: the balance journal, the deposit log, recharge,
 * withdraw, the withdraw success and history screens, and bank card binding. Before every test,
 * setUp gets a server from TestSupport, logs a seeded rider in and points the wechat pay URL
 * property at that server; tearDown clears the Alipay result override and the property so neither
 * leaks into the next test. Each screen is built with start, and loaded rows are read only after
 * TestSupport.await sees them. Navigation is followed by taking the Intent a screen started and
 * building the next activity from it. Withdraw tests first move Robolectric's clock with
 * setWeekDay, because the screen treats the weekday as a rule.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** The wallet from the My tab: balance log, deposit log, recharge, withdraw, bank card. */
@RunWith(RobolectricTestRunner.class)
// TimeUtils is instrumented so that its clock (System.currentTimeMillis) is Robolectric's: the weekday rule is set, not the real day.
@Config(instrumentedPackages = "com.z1539433181.jxe.utils")
public class WalletTest {
    /**
     * Kept so that tests can read the server's rider state, such as BALANCE, after an action on a
     * screen.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // Each call gives a fresh server, as the session-loss test shows, so every test starts
        // from the seeded data.
        backend = TestSupport.backend();
        TestSupport.login("13800000001");
        // The wechat payment endpoint is read from this system property, so payment requests go to
        // the same server.
        System.setProperty("wechat.payUrl", backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Clears the canned Alipay result set by the deposit test. Without this, a later test
        // would get the 9000 status and pay instead of failing.
        PayTask.setResultForTest(null);
        System.clearProperty("wechat.payUrl");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so views exist and initial loads are under way
        // when the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView loadedList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Rows arrive asynchronously, so this waits until at least one child is attached. Child 0
        // is the header that holds the balance or deposit.
        TestSupport.await(() -> list.getChildCount() > 0);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // position is an index among attached child views, not an adapter position. This holds
        // only while the rows read are on screen.
        return TestSupport.text(list.getChildAt(position).findViewById(id));
    }

    private static CharSequence error(Activity screen, int inputLayout) {
        // Returns null when the field has no error set.
        return ((TextInputLayout) screen.findViewById(inputLayout)).getError();
    }

    private static String click(Activity screen, int id) {
        // Resetting first means the returned text is from this click, or null if the click showed
        // no toast.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // The condition is always true, so await is used only for whatever it runs between checks
        // before the toast is read.
        TestSupport.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets Robolectric's clock (forward only) to noon of the given Calendar weekday, local time, in the week of 2030-01-01. */
    private static void setWeekDay(int dayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.set(2030, Calendar.JANUARY, 1, 12, 0, 0); // a Tuesday
        // Calendar counts Sunday as 1 through Saturday as 7. For MONDAY, 2 - 3 = -1 moves back one
        // day; for SATURDAY, 7 - 3 = +4. Noon keeps the day from shifting across midnight.
        c.add(Calendar.DATE, dayOfWeek - Calendar.TUESDAY);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }

    private WithdrawActivity withdrawScreen(MyJournalActivity journal) {
        // The journal must already be loaded, since the tests call loadedList before this.
        journal.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity withdraw = start(WithdrawActivity.class, TestSupport.awaitStarted(journal));
        // Waits for the seeded balance, so later steps do not act on a screen that is still
        // loading.
        TestSupport.await(() -> TestSupport.text(withdraw.findViewById(R.id.withdraw_value)).equals("可提现金额：￥268.50"));
        return withdraw;
    }

    @Test
    public void journalShowsBalanceAndLogRowsAndOpensDeposit() {
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        RecyclerView list = loadedList(journal);
        // Row 0 is the header holding the balance. Row 1 is the first log line.
        assertEquals("268.50", row(list, 0, R.id.tv_value));
        assertEquals("违约", row(list, 1, R.id.text_timeline_status));
        assertEquals("（订单号：SD2004）", row(list, 1, R.id.text_order_id));
        assertEquals("-￥5.0", row(list, 1, R.id.text_timeline_price));
        // Child 3 is a withdrawal line, which has no order number, so that view is hidden.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.text_order_id).getVisibility()); // 提现
        journal.findViewById(R.id.tv_deposit).performClick();
        // The deposit button starts the deposit screen rather than acting in place.
        assertEquals(MyDepositActivity.class.getName(), TestSupport.awaitStarted(journal).getComponent().getClassName());
    }

    @Test
    public void journalLoadsTheNextPageAtTheEndOfTheList() {
        TestSupport.login("13800000002"); // 11 log lines
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        RecyclerView list = loadedList(journal);
        // Pages hold 10 lines: header, 10 rows and a loading footer give 12.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12 && !journal.isLoading()); // header, 10 rows, footer
        list.scrollBy(0, 100000);
        // The second page brings only the 11th line, giving header + 11 + footer = 13.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13 && !journal.isLoading()); // the 11th row added
        list.scrollBy(0, 100000);
        // The third page is empty, so the footer goes: header + 11 = 12.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12 && !journal.isLoading()); // an empty page: footer removed
    }

    @Test
    public void depositLoadsTheNextPageWithoutRepeatingTheFirst() {
        TestSupport.login("13800000002"); // 11 deposit lines
        MyDepositActivity deposit = start(MyDepositActivity.class, new Intent());
        RecyclerView list = loadedList(deposit);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12 && !deposit.isLoading()); // header, 10 rows, footer
        list.scrollBy(0, 100000);
        TestSupport.await(() -> !deposit.isLoading());
        // If page one were fetched again, the count would grow by ten rows instead of one.
        assertEquals(13, list.getAdapter().getItemCount()); // only the 11th row added
    }

    @Test
    public void journalShowsPlaceholderWhenTheServerRefuses() {
        // Replacing the server drops the login session, so the journal request is refused.
        TestSupport.backend(); // a fresh server: the session is gone
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        assertEquals("未登录", TestSupport.awaitToast());
        // On refusal, the screen shows its empty placeholder instead of rows.
        assertEquals("暂无流水", TestSupport.text(journal.findViewById(R.id.tv_tips_title)));
    }

    @Test
    public void withdrawWithoutCardOpensCardBinding() {
        // This rider has no bank card bound.
        TestSupport.login("13800000005");
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        loadedList(journal);
        journal.findViewById(R.id.tv_withdraw).performClick();
        Intent next = TestSupport.awaitStarted(journal);
        assertEquals(BindBankAccountActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so the check fails if the extra is missing.
        assertEquals(false, next.getBooleanExtra("isModify", true));
    }

    @Test
    public void depositShowsSavedHeaderLogAndRechargeAndRefreshesWhenPaid() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", 0);
        // Rewrites the saved status so the header shows 0 while the server keeps 300. This proves
        // the header comes from prefs until the screen reloads.
        prefs.edit().putString("userStatusInfoJson", prefs.getString("userStatusInfoJson", "")
                .replace("\"PROMISE_MONEY\":\"300\"", "\"PROMISE_MONEY\":\"0\"")).commit();
        MyDepositActivity deposit = start(MyDepositActivity.class, new Intent());
        RecyclerView list = loadedList(deposit);
        assertEquals("0", row(list, 0, R.id.tv_value)); // from the saved prefs
        assertEquals("保证金充值", row(list, 1, R.id.text_timeline_status));
        assertEquals("￥300.0", row(list, 1, R.id.text_timeline_price));
        deposit.findViewById(R.id.tv_withdraw).performClick();
        Intent next = TestSupport.awaitStarted(deposit);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        // Makes the Alipay call return status 9000, which the screen treats as paid.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        RechargeActivity recharge = start(RechargeActivity.class, next);
        ((TextView) recharge.findViewById(R.id.et_recharge)).setText("300");
        recharge.findViewById(R.id.rb_alipay).performClick();
        recharge.findViewById(R.id.next_btn).performClick();
        assertEquals("支付成功", TestSupport.awaitToast());
        // A successful payment closes the recharge screen.
        assertTrue(recharge.isFinishing());
        // USER_TEST_DONE: the deposit screen reloads the rider's status and shows the server's deposit
        TestSupport.await(() -> row(loadedList(deposit), 0, R.id.tv_value).equals("300"));
    }

    @Test
    public void rechargeChecksAmountThenChannelInOrder() {
        RechargeActivity recharge = start(RechargeActivity.class, new Intent());
        // The account is the logged-in phone number, grouped 3-4-4.
        assertEquals("138 0000 0001", TestSupport.text(recharge.findViewById(R.id.tv_recharge_account)));
        TextView amount = recharge.findViewById(R.id.et_recharge);
        // Checks run in a fixed order: empty amount, a non-positive amount, below the 300 minimum,
        // then the missing channel. Only the last is a toast instead of a field error.
        click(recharge, R.id.next_btn);
        assertEquals("请输入充值金额", error(recharge, R.id.til_recharge));
        amount.setText("0");
        click(recharge, R.id.next_btn);
        assertEquals("请输入有效金额", error(recharge, R.id.til_recharge));
        amount.setText("299");
        click(recharge, R.id.next_btn);
        assertEquals("保证金充值不能小于300元", error(recharge, R.id.til_recharge));
        amount.setText("300");
        assertEquals("请选择充值平台", click(recharge, R.id.next_btn));
    }

    @Test
    public void unpaidAlipayAndUninstalledWechatShowTheirFailure() {
        // No canned Alipay result is set here, so the Alipay path fails.
        RechargeActivity recharge = start(RechargeActivity.class, new Intent());
        ((TextView) recharge.findViewById(R.id.et_recharge)).setText("300");
        recharge.findViewById(R.id.rb_alipay).performClick();
        click(recharge, R.id.next_btn);
        assertEquals("支付失败,请重新支付", TestSupport.awaitToast());
        recharge.findViewById(R.id.rb_wechat).performClick();
        // The wechat app is not installed under Robolectric, so this path fails before any
        // request.
        click(recharge, R.id.next_btn);
        assertEquals("未安装微信APP", TestSupport.awaitToast());
        // Neither failure closes the screen.
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void withdrawOnTuesdayLowersBalanceShowsSuccessAndRefreshesJournal() {
        setWeekDay(Calendar.TUESDAY);
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        loadedList(journal);
        WithdrawActivity withdraw = withdrawScreen(journal);
        assertEquals("6222 02020 01122 33445", TestSupport.text(withdraw.findViewById(R.id.tv_account)));
        // Withdraw-all fills the whole balance, written without a trailing zero.
        withdraw.findViewById(R.id.withdraw_value_all).performClick();
        assertEquals("268.5", TestSupport.text(withdraw.findViewById(R.id.withdraw_et)));
        ((TextView) withdraw.findViewById(R.id.withdraw_et)).setText("100");
        withdraw.findViewById(R.id.next_btn).performClick();
        Intent next = TestSupport.awaitStarted(withdraw);
        assertTrue(withdraw.isFinishing());
        // 268.5 - 100 = 168.5 on the server.
        assertEquals(168.5, backend.state().riderByPhone("13800000001").get("BALANCE").getAsDouble(), 0.001);
        // Finishing the withdrawal makes the journal reload its header.
        TestSupport.await(() -> row(journal.<RecyclerView>findViewById(R.id.recyclerview), 0, R.id.tv_value).equals("168.50"));

        WithdrawSuccessActivity success = start(WithdrawSuccessActivity.class, next);
        assertEquals("￥100.00", TestSupport.text(success.findViewById(R.id.withdraw_value)));
        assertEquals("6222020200112233445", TestSupport.text(success.findViewById(R.id.withdraw_account)));
        // The expected arrival date is built the same way: today plus seven days.
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        assertEquals("预计 " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(week.getTime()) + " 23:59前到账",
                TestSupport.text(success.findViewById(R.id.withdraw_time)));

        // 提现记录: this withdrawal above the seed's one, and none of the order income
        RecyclerView history = loadedList(start(CashHistoryActivity.class, new Intent()));
        // Two lines: this withdrawal and the one in the seed. Order income is left out.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("提现", row(history, 0, R.id.text_timeline_status));
        assertEquals("￥100.0", row(history, 0, R.id.text_timeline_price));
    }

    @Test
    public void withdrawRefusesOffTuesdayThenBadAmountThenMoreThanBalance() {
        // Off Tuesday, the day check comes before any amount check and shows a dialog.
        setWeekDay(Calendar.MONDAY);
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        loadedList(journal);
        WithdrawActivity withdraw = withdrawScreen(journal);
        TextView amount = withdraw.findViewById(R.id.withdraw_et);
        amount.setText("100");
        click(withdraw, R.id.next_btn);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("请每周二进行提现", TestSupport.text(alert.findViewById(android.R.id.message)));

        setWeekDay(Calendar.TUESDAY);
        amount.setText("0");
        click(withdraw, R.id.next_btn);
        assertEquals("请输入有效金额", error(withdraw, R.id.withdraw_til));
        // 268.51 is 0.01 over the balance. The server refuses it and the balance stays unchanged.
        amount.setText("268.51");
        assertEquals("余额不足", click(withdraw, R.id.next_btn));
        assertEquals(268.5, backend.state().riderByPhone("13800000001").get("BALANCE").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawRefusesWithoutCardAndDisablesWithoutBalance() {
        setWeekDay(Calendar.TUESDAY);
        // as the bind screen opens it: the account only, no card
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("bankAccount", "6222020200998877662"));
        TestSupport.await(() -> TestSupport.text(withdraw.findViewById(R.id.withdraw_value)).equals("可提现金额：￥268.50"));
        ((TextView) withdraw.findViewById(R.id.withdraw_et)).setText("10");
        assertEquals("无法获取绑定的银行卡信息", click(withdraw, R.id.next_btn));

        TestSupport.login("13800000005");
        WithdrawActivity empty = start(WithdrawActivity.class, new Intent().putExtra("bankAccount", "6222020200998877662"));
        TestSupport.await(() -> TestSupport.text(empty.findViewById(R.id.withdraw_value)).equals("可提现金额：￥0.00"));
        // With a 0.00 balance, the confirm button is disabled.
        assertTrue(!empty.findViewById(R.id.next_btn).isEnabled());
    }

    @Test
    public void bindChecksNameAndCardThenBindsAndOpensWithdraw() {
        TestSupport.login("13800000005");
        BindBankAccountActivity bind = start(BindBankAccountActivity.class, new Intent().putExtra("isModify", false));
        assertEquals("绑定提现账户", TestSupport.text(bind.findViewById(R.id.bank_account_title_tv)));
        TextView name = bind.findViewById(R.id.bank_name_et), card = bind.findViewById(R.id.bank_account_et);
        // Name checks come before card checks: empty name, rejected name, empty card, rejected
        // card.
        click(bind, R.id.next_btn);
        assertEquals("请输入开户人姓名(工商银行)", error(bind, R.id.bank_name_til));
        name.setText("欧阳小明明");
        click(bind, R.id.next_btn);
        assertEquals("请输入正确的开户人姓名(工商银行)", error(bind, R.id.bank_name_til));
        name.setText("李四");
        click(bind, R.id.next_btn);
        assertEquals("请输入银行卡号(工商银行)", error(bind, R.id.bank_account_til));
        // Differs from the accepted number only in its last digit.
        card.setText("6222020200998877663");
        click(bind, R.id.next_btn);
        assertEquals("请输入正确的银行卡号(工商银行)", error(bind, R.id.bank_account_til));
        card.setText("6222020200998877662");
        bind.findViewById(R.id.next_btn).performClick();
        Intent next = TestSupport.awaitStarted(bind);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The bound account number is passed on to the withdraw screen.
        assertEquals("6222020200998877662", next.getStringExtra("bankAccount"));
    }

    @Test
    public void changeOfAccountEditsTheCardAndReturnsItToWithdraw() {
        MyJournalActivity journal = start(MyJournalActivity.class, new Intent());
        loadedList(journal);
        WithdrawActivity withdraw = withdrawScreen(journal);
        // Tapping the account asks for confirmation in a dialog first.
        withdraw.findViewById(R.id.tv_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> true);
        // The bind screen is started for a result, with isModify set.
        Intent forResult = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertTrue(forResult.getBooleanExtra("isModify", false));

        BindBankAccountActivity bind = start(BindBankAccountActivity.class, forResult);
        assertEquals("更改提现账户", TestSupport.text(bind.findViewById(R.id.bank_account_title_tv)));
        assertEquals("6222 02020 01122 33445", TestSupport.text(bind.findViewById(R.id.tv_account)));
        ((TextView) bind.findViewById(R.id.bank_name_et)).setText("张伟");
        ((TextView) bind.findViewById(R.id.bank_account_et)).setText("6222020200998877662");
        bind.findViewById(R.id.next_btn).performClick();
        TestSupport.await(bind::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // 9999 is the result code that this test delivers back to the withdraw screen.
        assertEquals(9999, shadowOf(bind).getResultCode());
        shadowOf(withdraw).receiveResult(forResult, 9999, shadowOf(bind).getResultIntent());
        // The returned account is shown unspaced, unlike the grouped form shown on first load.
        assertEquals("6222020200998877662", TestSupport.text(withdraw.findViewById(R.id.tv_account)));
    }
}
