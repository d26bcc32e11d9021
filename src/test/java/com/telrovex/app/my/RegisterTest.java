/*
 * Registers a new account through the UI: the phone number, then the slider captcha via Puzzle,
 * then the SMS code the stub server recorded, the password and the protocol checkbox. The happy
 * path checks the session, the username, the jump to MainActivity and a fresh API login with the
 * same password. The other test shows that a slide at fraction 0 sends no SMS and that a
 * letters-only password leaves no session.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.login.activity.RegisterActivity;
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

import stubserver.StubServer;

/** Register with the slider captcha and an SMS code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {
    private static final String MOBILE = "13900139000";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void registersAfterTheSliderAndTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MyTab.click(login, R.id.tv_registered_account);
        // MyTab.follow picks up the activity the login screen started, so this register screen is
        // the one the button opened.
        RegisterActivity register = MyTab.follow(login, RegisterActivity.class);

        ((EditText) register.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(register, R.id.btn_get_code);
        Puzzle.solve();
        // The test solves the slider before waiting for the code, then types in the stub server's
        // last code for the number.
        Backend.await(() -> StubServer.lastSmsCode(MOBILE) != null);

        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) register.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(MOBILE));
        register.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(register, R.id.btn_registered);
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());

        assertEquals(MOBILE, SharePreUtil.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // A "0" code from username.login shows the server stored the account with this password.
        assertEquals("0", MyTab.call("method", "username.login", "mobile", MOBILE, "password", "abc12345").getCode());
    }

    @Test
    public void aWrongSlideSendsNoCodeAndAWeakPasswordIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(register, R.id.btn_get_code);
        Dialog puzzle = Puzzle.await();
        // Fraction 0 leaves the slider at its start; the test expects the dialog to stay up and no
        // code to be sent.
        Puzzle.slide(puzzle, 0);
        Backend.await(() -> MyTab.toast() != null);
        assertTrue(puzzle.isShowing());
        assertEquals(null, StubServer.lastSmsCode(MOBILE));

        ((EditText) register.findViewById(R.id.et_password)).setText("abcdefgh");
        ((EditText) register.findViewById(R.id.et_code)).setText("123456");
        register.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(register, R.id.btn_registered);
        // The test reads the format toast straight after the click, with no wait.
        assertEquals(register.getString(R.string.the_password_format_is_incorrect), MyTab.toast());
        assertFalse(SharePreUtil.getSessionId().length() > 0);
    }
}
