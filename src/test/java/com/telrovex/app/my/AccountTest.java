/*
 * Drives the profile's account screens against the stub server. Each test starts from reset app
 * state and a fresh backend, with MOBILE registered and logged in. It opens ProfileActivity
 * through profile(), takes each started screen with MyTab.follow and fills fields with type().
 * smsCode taps the code button, solves the puzzle, waits until the stub server has recorded a code
 * for that number and types it in, so it needs a screen that has both the code button and the code
 * field. Each test then checks the result a second way, with a direct username.login call through
 * MyTab.call.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.module.my.activity.UpdatePasswordActivity;
import com.telrovex.app.module.my.activity.UpdatePhoneNumberActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The account part of the profile: change password, change phone number, delete the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    private static final String MOBILE = "13400134000";
    private static final String NEW_MOBILE = "13400134001";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        MyTab.logIn(MOBILE, "abc12345");
    }

    private static ProfileActivity profile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits until the account row shows MOBILE, so the profile has its user data before any of
        // its rows is tapped.
        Backend.await(() -> MOBILE.contentEquals(((TextView) profile.findViewById(R.id.tv_account)).getText()));
        return profile;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void smsCode(android.app.Activity screen, String mobile) {
        MyTab.click(screen, R.id.btn_get_code);
        Puzzle.solve();
        // The code is looked up by the number passed in, so it must be the number this screen
        // sends the code to.
        Backend.await(() -> StubServer.lastSmsCode(mobile) != null);
        type(screen, R.id.et_code, StubServer.lastSmsCode(mobile));
    }

    @Test
    public void changesThePasswordAfterCheckingTheOldOne() throws InterruptedException {
        ProfileActivity profile = profile();
        MyTab.click(profile, R.id.rl_change_password);
        UpdatePasswordActivity change = MyTab.follow(profile, UpdatePasswordActivity.class);
        type(change, R.id.et_old_password, "wrong123");
        type(change, R.id.et_new_password1, "new12345");
        type(change, R.id.et_new_password2, "new12345");
        MyTab.click(change, R.id.btn_registered);
        // The wrong old password must produce the wrong_password toast and leave the screen open
        // for the retry below.
        Backend.await(() -> MyTab.toast() != null);
        assertEquals(change.getString(R.string.wrong_password), MyTab.toast());

        // Waits past the button's repeat-tap guard (see LoginTest) so the second submit is not
        // ignored; both new-password fields keep their text and only the old one is retyped.
        Thread.sleep(1100);
        type(change, R.id.et_old_password, "abc12345");
        MyTab.click(change, R.id.btn_registered);
        Backend.await(change::isFinishing);
        // A direct login with the new password answering "0" shows the server stored the change.
        assertEquals("0", MyTab.call("method", "username.login", "mobile", MOBILE, "password", "new12345").getCode());
    }

    @Test
    public void changesThePhoneNumberAfterCheckingBothNumbers() {
        ProfileActivity profile = profile();
        MyTab.click(profile, R.id.rl_change_phone_number);
        UpdatePhoneNumberActivity old = MyTab.follow(profile, UpdatePhoneNumberActivity.class);
        assertEquals(MOBILE, ((EditText) old.findViewById(R.id.et_phone_number)).getText().toString());
        // The first screen proves ownership of the old number, prefilled with MOBILE, and then
        // starts a second UpdatePhoneNumberActivity for the new number.
        smsCode(old, MOBILE);
        MyTab.click(old, R.id.btn_carry_out);
        Backend.await(() -> shadowOf(old).peekNextStartedActivity() != null);

        UpdatePhoneNumberActivity fresh = MyTab.follow(old, UpdatePhoneNumberActivity.class);
        type(fresh, R.id.et_phone_number, NEW_MOBILE);
        smsCode(fresh, NEW_MOBILE);
        MyTab.click(fresh, R.id.btn_carry_out);
        Backend.await(fresh::isFinishing);

        // Once the new number is confirmed, the stored user name becomes NEW_MOBILE, the profile
        // closes too, and the old password now logs in under the new number.
        assertEquals(NEW_MOBILE, SharePreUtil.getUserName());
        assertTrue(profile.isFinishing());
        assertEquals("0", MyTab.call("method", "username.login", "mobile", NEW_MOBILE, "password", "abc12345").getCode());
    }

    @Test
    public void deletesTheAccountWithAnSmsCode() {
        ProfileActivity profile = profile();
        MyTab.click(profile, R.id.rl_revoke);
        // The revoke row first opens a confirm dialog, and confirming it starts the code screen; a
        // second confirm dialog follows the carry-out tap below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        UpdatePhoneNumberActivity revoke = MyTab.follow(profile, UpdatePhoneNumberActivity.class);
        assertEquals(MOBILE, ((TextView) revoke.findViewById(R.id.tv_phone_number1)).getText().toString());
        smsCode(revoke, MOBILE);
        MyTab.click(revoke, R.id.btn_carry_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.await(revoke::isFinishing);

        // An empty session id and a login answer other than "0" together show that the app logged
        // out and the account no longer exists.
        assertTrue(SharePreUtil.getSessionId().isEmpty());
        assertFalse("0".equals(MyTab.call("method", "username.login", "mobile", MOBILE, "password", "abc12345").getCode()));
    }
}
