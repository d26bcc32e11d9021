/*
 * Tests login. The first test starts on the My tab: open reaches MainActivity through splash and
 * series selection, and the user row starts LoginActivity. The area code comes from
 * NationalRegionActivity, built with the login screen's request intent, whose result is passed
 * back. A successful login stores the session, area code and user name and starts MainActivity.
 * The second test checks the consent box and the server's wrong-password answer. The after-method
 * clears the series fields that SharePreUtil keeps in static fields.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.login.activity.NationalRegionActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone number and password, the country code picked from the region list. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @org.junit.After
    public void leaveNoSeries() {
        MyTab.forgetSeries();
    }

    @Test
    public void logsInFromTheMyTabWithTheChosenCountryCode() {
        MyTab.account("7400123456", "abc12345");
        MainActivity main = MyTab.open("A4 series");
        main.findViewById(R.id.ll_my_user).performClick();
        LoginActivity login = MyTab.follow(main, LoginActivity.class);

        MyTab.click(login, R.id.tv_area_code);
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        // The region list is built from the intent the login screen sent, so its result matches
        // the request that login expects.
        NationalRegionActivity regions = org.robolectric.Robolectric.buildActivity(NationalRegionActivity.class, pick).setup().get();
        RecyclerView list = regions.findViewById(R.id.rv_recycler_view);
        MyTab.layout(list);
        // The label shows +44 once the result is delivered, but SharePreUtil later holds 5, the
        // position of the tapped row, not the dialling code.
        list.getChildAt(5).performClick(); // United Kingdom
        shadowOf(login).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());

        ((EditText) login.findViewById(R.id.et_phone_number)).setText("7400123456");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(login, R.id.btn_login);
        // Login completes on the backend's answer; a non-empty session id marks it done.
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());

        assertEquals(5, SharePreUtil.getAreaCode());
        assertEquals("7400123456", SharePreUtil.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesWithoutConsentAndShowsTheServersAnswerToAWrongPassword() throws InterruptedException {
        MyTab.account("13800138000", "abc12345");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong999");
        MyTab.click(login, R.id.btn_login);
        // Without the consent box ticked, the tap is stopped with the check_privacy_policy toast.
        assertEquals(login.getString(R.string.check_privacy_policy), MyTab.toast());

        login.findViewById(R.id.cb_is_protocol).performClick();
        // Clears the consent toast so the wait below is not satisfied by it.
        ShadowToast.reset();
        Thread.sleep(1100); // the button ignores a second tap within its double-click time
        MyTab.click(login, R.id.btn_login);
        Backend.await(() -> MyTab.toast() != null);
        assertEquals(login.getString(R.string.wrong_password), MyTab.toast());
        assertTrue(SharePreUtil.getSessionId().isEmpty());
        // After the refusal no session is stored and the login button is still shown.
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }
}
