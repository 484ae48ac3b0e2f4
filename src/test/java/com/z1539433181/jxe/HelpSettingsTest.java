/*
 * Drives the help centre, training site, about screen and account settings through Robolectric
 * against the test backend from TestSupport. Activities read the login from the "UPostMan"
 * preference file, which tests seed or check through prefs(). Server-backed results are awaited,
 * and stopping the backend shows the offline path.
 */
package com.z1539433181.jxe;

import static com.z1539433181.jxe.TestSupport.await;
import static com.z1539433181.jxe.TestSupport.awaitStarted;
import static com.z1539433181.jxe.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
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
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** The help centre, the training site, about, and the account settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpSettingsTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /**
     * Mode 0 is MODE_PRIVATE, the same file the app uses.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", 0);
    }

    /**
     * Takes the pager child at index page as that page's view; waits until its list shows five
     * rows before returning the row.
     */
    private static View faq(HelpActivity help, int page, int i) {
        ViewPager pager = help.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        RecyclerView list = ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() == 5);
        return list.getChildAt(i);
    }

    @Test
    public void answersExpandAndCollapseAndImageAnswerOpensPreview() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The first item of the first page starts collapsed, and each tap on its row toggles the
        // answer.
        View tip = faq(help, 0, 0);
        assertEquals("如何更快取件？", text(tip.findViewById(R.id.tv_title)));
        assertEquals(View.GONE, tip.findViewById(R.id.tv_content).getVisibility());
        tip.findViewById(R.id.layout_faq_item).performClick();
        assertEquals(View.VISIBLE, tip.findViewById(R.id.tv_content).getVisibility());
        tip.findViewById(R.id.layout_faq_item).performClick();
        assertEquals(View.GONE, tip.findViewById(R.id.tv_content).getVisibility());

        // The third item of the second page has an image answer; tapping the image passes its
        // server URL to PreviewActivity.
        View rule = faq(help, 1, 2);
        rule.findViewById(R.id.layout_faq_item).performClick();
        assertEquals(View.VISIBLE, rule.findViewById(R.id.iv_image).getVisibility());
        rule.findViewById(R.id.iv_image).performClick();
        Intent preview = shadowOf(help).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/uploadImgs/advertisement/rules_reward.png", preview.getStringExtra("image_url"));
    }

    @Test
    public void callDialsLocalServicePhoneOrSaysNoneWithoutIt() {
        // The saved district code selects the local service phone the call menu dials.
        prefs().edit().putString("adcode", "110105").commit();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        await(() -> {
            // The click is repeated until an activity is queued, so the test does not depend on
            // when the number arrives.
            shadowOf(help).clickMenuItem(R.id.action_call_phone);
            return shadowOf(help).peekNextStartedActivity() != null;
        });
        assertEquals("tel:010-85550100", shadowOf(help).getNextStartedActivity().getDataString());

        // With the backend stopped the number cannot be fetched, and the menu shows a toast
        // instead of dialing.
        backend.stop();
        HelpActivity offline = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(offline).clickMenuItem(R.id.action_call_phone);
        assertEquals("无法获取当地客服电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trainingSiteOfTheRidersCityAndAboutShown() {
        TestSupport.login("13800000001");
        TrainActivity train = Robolectric.buildActivity(TrainActivity.class).setup().get();
        // The site is loaded for the logged-in rider's city, so the address view stays empty until
        // the reply arrives.
        await(() -> !text(train.findViewById(R.id.tv_train_address)).isEmpty());
        assertEquals("北京市朝阳区朝阳北路101号朝阳大悦城8层", text(train.findViewById(R.id.tv_train_address)));
        assertEquals("09:00 - 17:00", text(train.findViewById(R.id.tv_train_time)));
        assertEquals("010-85550101", text(train.findViewById(R.id.tv_train_phone)));
        // A city with no training site makes a new TrainActivity show the no-site toast.
        backend.state().riderByPhone("13800000001").addProperty("CITY", "广州市");
        Robolectric.buildActivity(TrainActivity.class).setup();
        assertEquals("暂无培训站点", TestSupport.awaitToast());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：1.0", text(about.findViewById(R.id.tv_version)));
    }

    @Test
    public void settingsOpenPhoneChangeAndSendPasswordCode() {
        TestSupport.autoLogin("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_change_phone_number).performClick();
        Intent phone = shadowOf(settings).getNextStartedActivity();
        assertEquals(EnterPhoneNumberActivity.class.getName(), phone.getComponent().getClassName());
        // login_type 5 sends the phone screen into the change-number flow; this start happens at
        // once, unlike the password one.
        assertEquals(5, phone.getIntExtra("login_type", 0));

        settings.findViewById(R.id.layout_change_password).performClick();
        // The password code screen starts only after an await, with login_type 6, and settings
        // finishes behind it.
        Intent code = awaitStarted(settings);
        assertEquals(InputVerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(6, code.getIntExtra("login_type", 0));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logOutClearsSavedLoginClosesMainAndReturnsToSplash() {
        MainActivity main = TestSupport.main(TestSupport.autoLogin("13800000001"));
        // A saved token shows that logging out clears it too.
        prefs().edit().putString("userToken", "T1001").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_exit_login).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        for (String key : new String[] {"phoneNumber", "password", "userName", "postmanId", "receive_phoneNumber", "userToken"}) {
            // Default null: the keys must be set to empty strings rather than removed.
            assertEquals(key, "", prefs().getString(key, null));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After its 500 ms delay the splash finds no login and goes to phone entry.
        TestSupport.advance(500);
        assertEquals(EnterPhoneNumberActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
