/*
 * These tests cover the invite and reward screens, run against a local BackendServer that starts
 * with fresh seed data for every test. Each test logs in through TestSupport, builds screens with
 * Robolectric, and then polls the main looper until the network replies have filled the views. The
 * reward screen, its rules dialog and its QR dialog are checked first. Then come the two lists
 * that ShareRewardActivity picks between by the "rewardType" extra. Last is the qualification
 * test, where answers are submitted and checked both on the home card and in the backend's rider
 * record.
 */
package com.z1539433181.jxe;

import static com.z1539433181.jxe.TestSupport.await;
import static com.z1539433181.jxe.TestSupport.awaitStarted;
import static com.z1539433181.jxe.TestSupport.awaitToast;
import static com.z1539433181.jxe.TestSupport.text;
import static com.z1539433181.jxe.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.z1539433181.jxe.utils.file.AssetReader;

import standin.backend.BackendServer;

/** Inviting friends, the invite and reward lists, and the qualification test. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * Read by the tests for the server's saved rider state; the answer-checking test replaces it
     * after stopping the old one.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // TestSupport.backend() stops the previous server, so every test starts from the seed
        // rider data.
        backend = TestSupport.backend();
    }

    /**
     * Callers log in first; the code and the total money arrive in separate replies, so both must
     * be non-empty before the screen is usable.
     */
    private static RewardActivity reward() {
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        await(() -> !text(reward.findViewById(R.id.tv_reward_code)).isEmpty() && !text(reward.findViewById(R.id.tv_reward_total_money)).isEmpty());
        return reward;
    }

    @Test
    public void rewardScreenShowsCodeCountsRulesAndLinks() {
        TestSupport.autoLogin("13800000001");
        RewardActivity reward = reward();
        // Expected values come from the seed data for this rider.
        assertEquals("YQP1001", text(reward.findViewById(R.id.tv_reward_code)));
        assertEquals("2人", text(reward.findViewById(R.id.tv_invite_people_count)));
        assertEquals("5.5元", text(reward.findViewById(R.id.tv_reward_total_money)));

        // The rules arrive in their own reply: the dialog is opened again until they are there.
        ListView[] shown = new ListView[1];
        // Each click opens a new dialog; an empty one is dismissed so that getLatestDialog on the
        // next pass is the freshly opened dialog.
        await(() -> {
            reward.findViewById(R.id.tv_reward_rule).performClick();
            shown[0] = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
            boolean loaded = shown[0].getAdapter().getCount() == 4;
            if (!loaded) ShadowDialog.getLatestDialog().dismiss();
            return loaded;
        });
        ListView rules = shown[0];
        // Asking the adapter directly inflates the row at position 2 without the ListView having
        // to lay it out.
        View second = rules.getAdapter().getView(2, null, rules);
        assertEquals("20", text(second.findViewById(R.id.count)));
        assertEquals("50", text(second.findViewById(R.id.money)));

        reward.findViewById(R.id.layout_invite_friends).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the second click.
        assertEquals(1, shadowOf(reward).getNextStartedActivity().getIntExtra("rewardType", 0));
        reward.findViewById(R.id.layout_invite_reward).performClick();
        assertEquals(2, shadowOf(reward).getNextStartedActivity().getIntExtra("rewardType", 0));

        shadowOf(reward).clickMenuItem(R.id.action_share);
        // The share item starts a chooser; the real send intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(reward).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("register.jsp?INVITE_CODE=YQP1001"));
    }

    @Test
    public void qrDialogSavesImageSharesAndCloses() {
        TestSupport.autoLogin("13800000001");
        RewardActivity reward = reward();
        assertNotNull(((ImageView) reward.findViewById(R.id.iv_qr_code)).getDrawable());
        reward.findViewById(R.id.iv_qr_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        // The permission is granted before saving, so the save goes ahead without a permission
        // request.
        shadowOf(reward.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.dialog_save).performClick();
        String path = AssetReader.getStoragePath(reward, true);
        // The toast joins the path and the file name with no separator, so this only matches when
        // the storage path ends with one.
        assertEquals("已保存至" + path + "invite_qr_code.jpg", awaitToast());
        assertTrue(new File(path, "invite_qr_code.jpg").length() > 0);

        qr.findViewById(R.id.next_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reward).getNextStartedActivity().getAction());
        qr.findViewById(R.id.dialog_close).performClick();
        assertFalse(qr.isShowing());
    }

    @Test
    public void qrBeforeTheCodeLoadsSaysNoAddress() {
        // No login here, so the screen's first toast reports that the rider is not logged in.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        assertEquals("未登录", awaitToast());
        reward.findViewById(R.id.iv_qr_code).performClick();
        // A toast already exists, so awaitToast returns the latest text as soon as the looper has
        // idled after the click.
        assertEquals("无法获取二维码图片地址", awaitToast());
        // No dialog may have been opened at all in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareRewardListsInvitesAndCommissions() {
        TestSupport.autoLogin("13800000001");
        // rewardType 1 lists invited people; rewardType 2 lists commissions, as the two titles
        // show.
        ShareRewardActivity invites = Robolectric.buildActivity(ShareRewardActivity.class, new Intent().putExtra("rewardType", 1)).setup().get();
        RecyclerView people = invites.findViewById(R.id.recyclerview);
        await(() -> people.getChildCount() == 2);
        assertEquals("成功邀请", title(invites));
        assertEquals("小明", text(people.getChildAt(0).findViewById(R.id.tv_title)));

        ShareRewardActivity rewards = Robolectric.buildActivity(ShareRewardActivity.class, new Intent().putExtra("rewardType", 2)).setup().get();
        RecyclerView money = rewards.findViewById(R.id.recyclerview);
        await(() -> money.getChildCount() == 2);
        assertEquals("邀请奖励", title(rewards));
        // Amounts are shown with two decimals and a space before the unit.
        assertEquals("3.50 元", text(money.getChildAt(0).findViewById(R.id.tv_subtitle)));
    }

    /** Chooses option j of question i (0-based) of the test screen. */
    private static void choose(UserTestQuestionsActivity test, int i, int j) {
        // The question layout alternates between a question's text (at 2i) and its options (at
        // 2i+1); for example, three questions give six children and question 1's options sit at
        // index 3.
        View options = ((ViewGroup) test.findViewById(R.id.layout_question)).getChildAt(i * 2 + 1);
        // Options may be wrapped in one more ViewGroup, so the first child decides whether option
        // j is looked up inside it or directly in the options view.
        View group = ((ViewGroup) options).getChildAt(0);
        (group instanceof ViewGroup ? ((ViewGroup) group).getChildAt(j) : ((ViewGroup) options).getChildAt(j)).performClick();
    }

    /**
     * Clicks submit and returns the latest toast text after the looper has run.
     */
    private static String submit(UserTestQuestionsActivity test) {
        test.findViewById(R.id.next_btn).performClick();
        return awaitToast();
    }

    @Test
    public void passingTheTestRecordsItAndHomeShowsItPassed() {
        // The helper registers the location service before MainActivity binds to it.
        MainActivity main = TestSupport.main(TestSupport.autoLogin("13800000005"));
        RecyclerView home = main.findViewById(R.id.recyclerview);
        await(() -> home.getChildCount() > 0);
        ImageView passed = home.getChildAt(0).findViewById(R.id.iv_user_test_complete);
        // Resource ids are compared, because drawables created from different resources can't be
        // told apart by the drawable object alone.
        assertEquals(R.drawable.ic_postman_complete_off, shadowOf(passed.getDrawable()).getCreatedFromResId());

        home.getChildAt(0).findViewById(R.id.cv_user_test).performClick();
        // Robolectric does not launch started activities, so the test screen is built from the
        // intent that the card click produced.
        UserTestQuestionsActivity test = Robolectric.buildActivity(UserTestQuestionsActivity.class, awaitStarted(main)).setup().get();
        await(() -> ((ViewGroup) test.findViewById(R.id.layout_question)).getChildCount() == 6);
        // Question 2 is given two options, so this answer set selects more than one choice for a
        // question.
        choose(test, 0, 0);
        choose(test, 1, 1);
        choose(test, 2, 0);
        choose(test, 2, 1);
        // A full correct answer set finishes the activity, which is what the test waits for
        // instead of reading a toast.
        test.findViewById(R.id.next_btn).performClick();
        await(test::isFinishing);
        assertEquals("通过", backend.state().riderByPhone("13800000005").get("REVIEW_EXAM").getAsString());
        // The home card changes only after a later reply, so the icon is polled rather than read
        // once.
        await(() -> shadowOf(((ImageView) home.getChildAt(0).findViewById(R.id.iv_user_test_complete)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_postman_complete_on);
    }

    @Test
    public void answersAreCheckedInOrderAndWrongOrIncompleteOnesRefused() {
        // With the server stopped, loading the questions fails; the following awaitToast consumes
        // that failure toast.
        backend.stop();
        UserTestQuestionsActivity unloaded = Robolectric.buildActivity(UserTestQuestionsActivity.class).setup().get();
        awaitToast();
        assertEquals("未答题", submit(unloaded));

        // The new server starts again from the seed state.
        backend = TestSupport.backend();
        TestSupport.autoLogin("13800000005");
        UserTestQuestionsActivity test = Robolectric.buildActivity(UserTestQuestionsActivity.class).setup().get();
        ViewGroup questions = test.findViewById(R.id.layout_question);
        await(() -> questions.getChildCount() == 6);
        assertEquals("请答题", submit(test));
        choose(test, 0, 0);
        assertEquals("答题不完整", submit(test));
        choose(test, 1, 0);
        // Option 0 of question 1 differs from the answer used in the passing test, so the set
        // counts as having a wrong answer.
        assertEquals("有错题", submit(test));
        // Child 2 is question 1's text (2 × 1), which is recoloured to mark it as wrong.
        assertEquals(ContextCompat.getColor(test, R.color.error), ((TextView) questions.getChildAt(2)).getCurrentTextColor());
        assertFalse(test.isFinishing());
        // The rider's stored exam state on the server is the non-passing one.
        assertEquals("未通过", backend.state().riderByPhone("13800000005").get("REVIEW_EXAM").getAsString());
    }
}
