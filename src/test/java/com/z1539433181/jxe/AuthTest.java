/*
 * Drives the sign-in screens under Robolectric against BackendServer and checks which screen each
 * step opens, the toasts shown and the stored preferences. Most tests seed the stored phone number
 * and start a screen with a login_type extra from type(). They then fill its fields, click
 * next_btn and wait for the next started Intent. In these tests login_type 1 is registration, 2
 * password login, 3 forgotten password and 5 phone change. Riders are picked by phone: 13800000001
 * is P1001 with password 123456, 13800000002 is at work, 13800000003 awaits review, 13800000004
 * gets the failed-review toast and 13800000009 has no rider.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sollevia.retrofitutilskt.HttpClientManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** Log-in, registration start, forgotten password and phone change against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private BackendServer backend;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Tests read the backend's state, and stop it, through this handle.
        backend = TestSupport.backend();
        // The same preference file the app's delegated properties use; mode 0 is MODE_PRIVATE.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", 0);
    }

    @Test
    public void splashLogsInWithSavedLoginAndStoresRider() {
        // The splash logs in with the saved phone and password. Rider 13800000002 comes back with
        // its name, at-work flag and "1" confirmation stored.
        saveLogin("13800000002", "123456");
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1002", prefs.getString("postmanId", ""));
        assertEquals("李娜", prefs.getString("userName", ""));
        assertEquals("13800000002", prefs.getString("receive_phoneNumber", ""));
        assertTrue(prefs.getBoolean("isWorking", false));
        assertEquals("1", prefs.getString("isSure", ""));
    }

    @Test
    public void splashSendsPendingRiderToRegisteredScreen() {
        // A rider still under review goes to RegisterSuccessActivity instead of the main screen.
        saveLogin("13800000003", "123456");
        assertEquals(RegisterSuccessActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void splashRejectedLoginToastsAndClearsSavedLogin() {
        // A rejected login toasts the server's message and opens phone entry as type 1. It also
        // empties both saved fields, so the next start does not retry them.
        saveLogin("13800000001", "wrong");
        Intent next = splashNext();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(EnterPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("login_type", 0));
        assertEquals("", prefs.getString("phoneNumber", ""));
        assertEquals("", prefs.getString("password", ""));
    }

    @Test
    public void splashWithBackendDownToastsNetworkErrorAndOpensPhoneNumberScreen() {
        saveLogin("13800000001", "123456");
        // With the backend stopped the login request fails. The toast is awaited before the
        // started screen, which is why splashNext is not used here.
        backend.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the clock 500 ms so the work the splash schedules within that time runs.
        TestSupport.advance(500);
        assertEquals("网络异常，请重试", TestSupport.awaitToast());
        assertTrue(splash.isFinishing());
        assertScreen(EnterPhoneNumberActivity.class, 1, TestSupport.awaitStarted(splash));
    }

    @Test
    public void phoneNumberNeedsElevenValidDigits() {
        EnterPhoneNumberActivity screen = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 1));
        // Ten digits keep the button disabled; eleven digits starting with 12 fail the format
        // check and show the error.
        typePhone(screen, "1380000000");
        assertFalse(screen.findViewById(R.id.next_btn).isEnabled());
        typePhone(screen, "12800000001");
        assertEquals("手机号格式不正确", String.valueOf(((TextInputLayout) screen.findViewById(R.id.phone_number_til)).getError()));
        assertFalse(screen.findViewById(R.id.next_btn).isEnabled());
        EditText field = screen.findViewById(R.id.phone_number_et);
        field.setText("");
        // Appending one digit at a time, as typing would, gives the 3-4-4 grouping with spaces,
        // and the grouped number enables the button.
        for (char digit : "13800000001".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("138 0000 0001", field.getText().toString());
        assertTrue(screen.findViewById(R.id.next_btn).isEnabled());
    }

    @Test
    public void registerChecksPhoneWithBackend() {
        EnterPhoneNumberActivity screen = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 1));
        // An unknown phone leads to password entry as type 1 and is stored. A known phone leads to
        // type 2 for login, and a rider under review to RegisterSuccessActivity.
        next(screen, "13800000009");
        assertScreen(InputPasswordActivity.class, 1, TestSupport.awaitStarted(screen));
        assertEquals("13800000009", prefs.getString("phoneNumber", ""));
        next(screen, "13800000001");
        assertScreen(InputPasswordActivity.class, 2, TestSupport.awaitStarted(screen));
        next(screen, "13800000003");
        assertEquals(RegisterSuccessActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void codeScreenCountsDownThenResends() {
        // The code screen shows the stored phone in the same 3-4-4 grouping, and its countdown
        // text starts at once.
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        InputVerificationCodeActivity screen = start(InputVerificationCodeActivity.class, type(InputVerificationCodeActivity.class, 3));
        assertEquals("138 0000 0001", TestSupport.text(screen.findViewById(R.id.phone_number_tv)));
        assertTrue(TestSupport.text(screen.findViewById(R.id.count_down_tv)).startsWith("请稍候 0:"));
        // Sixty seconds of clock run the countdown out, turning the text into the resend link.
        TestSupport.advance(60_000);
        assertEquals("重新获取验证码", TestSupport.text(screen.findViewById(R.id.count_down_tv)));
        screen.findViewById(R.id.count_down_tv).performClick();
        // The click must record a new code on the backend before the countdown is checked to
        // restart.
        TestSupport.await(() -> backend.state().codeSentTo("13800000001") != null);
        TestSupport.await(() -> TestSupport.text(screen.findViewById(R.id.count_down_tv)).startsWith("请稍候 0:"));
    }

    @Test
    public void forgotPasswordSendsCodeAndCodeScreenChecksIt() {
        EnterPhoneNumberActivity phone = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 3));
        next(phone, "13800000001");
        Intent next = TestSupport.awaitStarted(phone);
        assertScreen(InputVerificationCodeActivity.class, 3, next);
        // For a forgotten password the phone screen sends the code itself, marks the next screen
        // with isAuthenticate and closes.
        assertTrue(next.getBooleanExtra("isAuthenticate", false));
        assertTrue(phone.isFinishing());
        String code = backend.state().codeSentTo("13800000001");
        assertEquals(6, code.length());
        InputVerificationCodeActivity screen = start(InputVerificationCodeActivity.class, next);
        // Picks a six-digit code that differs from the real one: 000000, or 111111 when 000000 is
        // the real code.
        typeCode(screen, code.equals("000000") ? "111111" : "000000");
        awaitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // A delete key released in the last box shows the inline wrong-code text.
        screen.findViewById(R.id.e6).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("验证码输入错误", TestSupport.text(screen.findViewById(R.id.verification_code_error_tv)));
        typeCode(screen, code);
        // The right code opens password entry as type 3 and closes the code screen.
        assertScreen(InputPasswordActivity.class, 3, TestSupport.awaitStarted(screen));
        assertTrue(screen.isFinishing());

        // A phone with no rider gets a code too, but the code screen closes on it.
        phone = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 3));
        next(phone, "13800000009");
        screen = start(InputVerificationCodeActivity.class, TestSupport.awaitStarted(phone));
        // The code recorded for 13800000009 is read back, since typeCode needs all six characters.
        typeCode(screen, backend.state().codeSentTo("13800000009"));
        awaitToast("未注册");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePhoneWithCodeWhileLoggedIn() {
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        // A password login comes first, so the phone change runs for a logged-in rider.
        InputPasswordActivity login = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        enterPassword(login, "123456");
        TestSupport.awaitStarted(login);
        // Type 5 sends the code for the new phone and gives the code screen the title 更换手机号.
        EnterPhoneNumberActivity phone = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 5));
        next(phone, "13800000009");
        InputVerificationCodeActivity screen = start(InputVerificationCodeActivity.class, TestSupport.awaitStarted(phone));
        assertEquals("更换手机号", TestSupport.text(screen.findViewById(R.id.login_title_tv)));
        typeCode(screen, backend.state().codeSentTo("13800000009"));
        awaitToast("手机号更改成功");
        assertTrue(screen.isFinishing());
        // The rider who logged in as 13800000001 is now found by 13800000009, with POSTMAN_ID
        // unchanged.
        assertEquals("P1001", backend.state().riderByPhone("13800000009").get("POSTMAN_ID").getAsString());
    }

    @Test
    public void passwordLengthRuleThenConfirmScreen() {
        prefs.edit().putString("phoneNumber", "13800000009").commit();
        InputPasswordActivity screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 1));
        EditText password = screen.findViewById(R.id.password_et);
        // Seventeen characters break the length rule: the error shows and the button stays
        // disabled.
        password.setText("12345678901234567");
        assertFalse(screen.findViewById(R.id.next_btn).isEnabled());
        assertEquals("密码格式不正确", String.valueOf(((TextInputLayout) screen.findViewById(R.id.password_til)).getError()));
        enterPassword(screen, "123456");
        // No backend call comes in between, so the next activity is read at once rather than
        // awaited. Registration carries the password on to confirmation as an extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertScreen(ConfirmPasswordActivity.class, 1, next);
        assertEquals("123456", next.getStringExtra("password"));
    }

    @Test
    public void passwordLoginStoresRiderAndClosesAuthScreens() {
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        // The phone screen is started too, so the test can check that a successful login closes it
        // along with the password screen.
        EnterPhoneNumberActivity phone = start(EnterPhoneNumberActivity.class, type(EnterPhoneNumberActivity.class, 2));
        InputPasswordActivity screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        List<String> addresses = new ArrayList<>();
        // The interceptor records the address of each request made through this client, so the
        // login URL can be checked below.
        HttpClientManager.INSTANCE.getHttpClient(screen, chain -> {
            addresses.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        });
        enterPassword(screen, "123456");
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
        // the password travels in the request body, not in the address that logs keep
        assertTrue(addresses.stream().anyMatch(a -> a.contains("postmanLogin")));
        assertTrue(addresses.stream().noneMatch(a -> a.contains("123456")));
        // A successful login saves the password the splash logs in with, and the rider's id.
        assertEquals("123456", prefs.getString("password", ""));
        assertEquals("P1001", prefs.getString("postmanId", ""));
        TestSupport.await(() -> screen.isFinishing() && phone.isFinishing());
    }

    @Test
    public void passwordLoginOtherOutcomes() {
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        InputPasswordActivity screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        // A wrong password toasts and also sets the same text as the field error, leaving the
        // screen open.
        enterPassword(screen, "654321");
        awaitToast("密码错误");
        assertEquals("密码错误", String.valueOf(((TextInputLayout) screen.findViewById(R.id.password_til)).getError()));
        assertFalse(screen.isFinishing());

        prefs.edit().putString("phoneNumber", "13800000004").commit();
        screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        enterPassword(screen, "123456");
        // Rider 13800000004 is sent to CertificationActivity with the server's message as the
        // toast.
        assertEquals(CertificationActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
        assertEquals("审核未通过，信息不完整", ShadowToast.getTextOfLatestToast());

        prefs.edit().putString("phoneNumber", "13800000003").commit();
        screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        enterPassword(screen, "123456");
        // Rider 13800000003 reaches RegisterSuccessActivity from password login, as from the
        // splash.
        assertEquals(RegisterSuccessActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordLinkSendsCode() {
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        InputPasswordActivity screen = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 2));
        // The link is visible on the login screen. Clicking it sends a code to the stored phone
        // and opens the code screen as type 3.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_forget_pwd).getVisibility());
        screen.findViewById(R.id.tv_forget_pwd).performClick();
        assertScreen(InputVerificationCodeActivity.class, 3, TestSupport.awaitStarted(screen));
        assertEquals(6, backend.state().codeSentTo("13800000001").length());
        // back on this screen, the password still logs in
        enterPassword(screen, "123456");
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void confirmPasswordMustMatchThenRegisterGoesOn() {
        prefs.edit().putString("phoneNumber", "13800000009").commit();
        ConfirmPasswordActivity screen = start(ConfirmPasswordActivity.class,
                type(ConfirmPasswordActivity.class, 1).putExtra("password", "123456"));
        // A mismatch with the password extra shows the error and starts nothing.
        enterPassword(screen, "1234567");
        assertEquals("两次输入密码不一致", String.valueOf(((TextInputLayout) screen.findViewById(R.id.password_til)).getError()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        enterPassword(screen, "123456");
        // A match saves the password and continues registration to CertificationActivity without
        // waiting on the backend.
        assertEquals(CertificationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("123456", prefs.getString("password", ""));
    }

    @Test
    public void resetPasswordThenLogsInAndClosesAuthScreens() {
        prefs.edit().putString("phoneNumber", "13800000001").commit();
        // The password screen of the reset flow is started first, so its closing can be checked.
        InputPasswordActivity password = start(InputPasswordActivity.class, type(InputPasswordActivity.class, 3));
        ConfirmPasswordActivity screen = start(ConfirmPasswordActivity.class,
                type(ConfirmPasswordActivity.class, 3).putExtra("password", "654321"));
        enterPassword(screen, "654321");
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(screen).getComponent().getClassName());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The reset writes the new password to the backend rider, then logs in with it and stores
        // id P1001.
        assertEquals("654321", backend.state().riderByPhone("13800000001").get("PASSWORD").getAsString());
        assertEquals("P1001", prefs.getString("postmanId", ""));
        TestSupport.await(() -> screen.isFinishing() && password.isFinishing());
    }

    private void saveLogin(String phone, String password) {
        // commit() writes synchronously, so the screen started next reads these values.
        prefs.edit().putString("phoneNumber", phone).putString("password", password).commit();
    }

    private static Intent splashNext() {
        // setup() takes the splash through creation up to visible before the clock is advanced.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.advance(500);
        Intent next = TestSupport.awaitStarted(splash);
        assertTrue(splash.isFinishing());
        return next;
    }

    /**
     * Each screen here branches on login_type; see the class comment for the values.
     */
    private static Intent type(Class<?> screen, int loginType) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("login_type", loginType);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getIntExtra defaults to 0, so an Intent without login_type fails the type check.
     */
    private static void assertScreen(Class<?> screen, int loginType, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(loginType, intent.getIntExtra("login_type", 0));
    }

    private static void typePhone(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.phone_number_et)).setText(phone);
    }

    private static void next(Activity screen, String phone) {
        typePhone(screen, phone);
        screen.findViewById(R.id.next_btn).performClick();
    }

    private static void enterPassword(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.password_et)).setText(password);
        screen.findViewById(R.id.next_btn).performClick();
    }

    /**
     * Fills boxes e1 to e6 with one character each; the code must have at least six characters or
     * substring throws.
     */
    private static void typeCode(Activity screen, String code) {
        int[] boxes = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Polls until the latest toast has this text, since the answer arrives after the click
     * returns.
     */
    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
