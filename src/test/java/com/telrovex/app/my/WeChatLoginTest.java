/*
 * Covers WeChat login without the WeChat app. The login button only shows the not-installed toast,
 * and weChatAnswers plays the authorisation reply by calling WXEntryActivity.onResp directly. On
 * the first reply for a code, the app opens BindAccountActivity to attach a phone number by SMS;
 * after that the same code logs straight in. A reply with an error code must leave no session and
 * start nothing.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.BindAccountActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * WeChat login. WeChat is not installed here, so the button only says so; the answer
 * WeChat would return reaches WXEntryActivity, and the first login binds a phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static final String MOBILE = "13600136000";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    private static void weChatAnswers(String code) {
        // Each reply gets its own WXEntryActivity, which must finish after handling it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 with a code is the reply that leads to a login; the code is what the app
        // passes on to the backend.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void firstWeChatLoginBindsAPhoneNumberThenLogsInDirectly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The protocol checkbox is ticked first, so the button's result is the not-installed
        // toast.
        login.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(login, R.id.im_wechat_login);
        assertEquals(login.getString(R.string.you_have_not_installed_wechat_client), MyTab.toast());

        weChatAnswers("c1");
        // The bind screen is started only after the backend answers, so the test waits for it
        // before following.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindAccountActivity bind = MyTab.follow(login, BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(bind, R.id.btn_get_code);
        Backend.await(() -> StubServer.lastSmsCode(MOBILE) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(MOBILE));
        MyTab.click(bind, R.id.btn_next_step);
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());
        assertEquals(MOBILE, SharePreUtil.getUserName());
        // The nickname is the one the stub server gives for code "c1", as this asserts.
        assertEquals("WeChat c1", SharePreUtil.getNickname());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // Clearing only the session keeps the binding on the server, so the next reply for "c1"
        // must log in without the bind screen.
        SharePreUtil.setSessionId("");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatAnswers("c1");
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());
        assertEquals(MOBILE, SharePreUtil.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedAuthorisationLogsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen is built first so it is there to show the toast and to prove nothing
        // was started.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -4;
        entry.onResp(resp);
        Backend.await(() -> MyTab.toast() != null);
        assertEquals(login.getString(R.string.wx_login_failed_try_again), MyTab.toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(SharePreUtil.getSessionId().isEmpty());
    }
}
