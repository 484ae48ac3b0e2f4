/*
 * These tests check which screen the splash screen opens, using the "login_type" extra that tells
 * the phone number screen which kind of login to run. With no saved login, the splash screen waits
 * for its delayed post and then asks for registration. The password login button instead opens the
 * screen right away.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // A fresh server with no saved login in prefs, so no auto-login takes place.
        TestSupport.backend();
    }

    @Test
    public void withoutSavedLoginOpensPhoneNumberScreenToRegister() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen moves on only after a delayed post, which the fake clock runs here.
        TestSupport.advance(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("login_type", 0));
    }

    @Test
    public void passwordLoginButtonOpensPhoneNumberScreenForPasswordLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The button starts the next screen directly, so no clock advance is needed.
        splash.findViewById(R.id.password_login_tv).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("login_type", 0));
    }
}
