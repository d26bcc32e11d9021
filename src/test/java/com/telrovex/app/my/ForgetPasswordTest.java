/*
 * Tests the two-step password reset. The first screen takes the number and the SMS code recorded
 * by the stub server, and the second takes the new password twice. The main test checks the result
 * with direct logins: the new password answers "0" and the old one "-18". The second test checks
 * refusals: no code is recorded for an unregistered number, and the second screen, opened directly
 * with a "mobile" extra, rejects two different passwords with a toast.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.module.login.activity.ForgetPassword2Activity;
import com.telrovex.app.module.login.activity.ForgetPasswordActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private static final String MOBILE = "13700137000";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void resetsThePasswordAfterTheSmsCheck() {
        // The account must exist first; the second test shows that an unknown number gets no code.
        MyTab.account(MOBILE, "old12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MyTab.click(login, R.id.tv_forget_password);
        ForgetPasswordActivity first = MyTab.follow(login, ForgetPasswordActivity.class);
        ((EditText) first.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(first, R.id.btn_get_code);
        Backend.await(() -> StubServer.lastSmsCode(MOBILE) != null);
        ((EditText) first.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(MOBILE));
        MyTab.click(first, R.id.btn_next_step);
        // Either condition ends the wait; follow then needs a started screen and fails if there is
        // none.
        Backend.await(() -> first.isFinishing() || org.robolectric.Shadows.shadowOf(first).peekNextStartedActivity() != null);

        ForgetPassword2Activity second = MyTab.follow(first, ForgetPassword2Activity.class);
        ((EditText) second.findViewById(R.id.et_password)).setText("new12345");
        ((EditText) second.findViewById(R.id.et_password2)).setText("new12345");
        MyTab.click(second, R.id.btn_forget_password);
        Backend.await(second::isFinishing);

        // The first screen must be finishing too once the reset is done.
        assertTrue(first.isFinishing());
        assertEquals("0", MyTab.call("method", "username.login", "mobile", MOBILE, "password", "new12345").getCode());
        assertEquals("-18", MyTab.call("method", "username.login", "mobile", MOBILE, "password", "old12345").getCode());
    }

    @Test
    public void anUnknownNumberGetsNoCodeAndDifferentPasswordsAreRefused() {
        ForgetPasswordActivity first = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(first, R.id.btn_get_code);
        // The toast marks the refusal, and the null check proves that no code was recorded for
        // this number.
        Backend.await(() -> MyTab.toast() != null);
        assertEquals(null, StubServer.lastSmsCode(MOBILE));

        // Built with the "mobile" extra, so the second screen can be tested without going through
        // the first.
        ForgetPassword2Activity second = Robolectric.buildActivity(ForgetPassword2Activity.class,
                new android.content.Intent().putExtra("mobile", MOBILE)).setup().get();
        ((EditText) second.findViewById(R.id.et_password)).setText("new12345");
        ((EditText) second.findViewById(R.id.et_password2)).setText("new12346");
        MyTab.click(second, R.id.btn_forget_password);
        // The toast is read right after the click with no backend wait, so the mismatch is refused
        // on the device.
        assertEquals(second.getString(R.string.two_passwords_are_inconsistent), MyTab.toast());
    }
}
