/*
 * Drives the app's HttpUtil get, post and postBody calls under Robolectric against the server that
 * Backend and StubServer provide, each test starting from AppState.reset and Backend.fresh. An
 * Answer subclass receives the callback, keeping either the parsed SimpleResponse or the failure
 * text in one slot that response() polls through Backend.await. The login test chains SMS code,
 * registration and login, then stores the session through SharePreUtil before the template calls
 * that expect to see the saved template. Other tests cover a stopped server, which reaches
 * callBackWhenFail, and a rejected session, which ReturnCodeUtils.show clears while opening a
 * dialog.
 */
package com.telrovex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.bean.CategorySeriesMachineBean;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The app's API client against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /**
     * The Application Robolectric builds for this test, which every HttpUtil call here is given.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Preferences are reset before the backend, so no test inherits a session or server data from
     * an earlier one.
     */
    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** Collects one answer: the parsed response, or the failure text. */
    private static class Answer<T> extends HttpCallBack<T> {
        /**
         * Holds a SimpleResponse after success or a String after failure; null means no answer
         * yet, so an answer of null itself could never be told apart from waiting.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void callBackWhenSuccess(SimpleResponse<T> bean) {
            value.set(bean);
        }

        @Override
        public void callBackWhenFail(String error) {
            value.set(error);
        }

        /**
         * Waits for either answer, then fails with the stored value as its message when that value
         * is not a SimpleResponse, so a failed request reports its error text in the assertion.
         */
        @SuppressWarnings("unchecked")
        SimpleResponse<T> response() {
            Backend.await(() -> value.get() != null);
            assertTrue(String.valueOf(value.get()), value.get() instanceof SimpleResponse);
            return (SimpleResponse<T>) value.get();
        }
    }

    /**
     * Reads the arguments as alternating key and value, e.g. ("method", "poster.get", "series",
     * "1") gives {method=poster.get, series=1}; a repeated key keeps its last value and an odd
     * count throws on the unpaired key.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void getReachesTheServerAndParsesTheSeries() {
        // The empty braces make an anonymous subclass, so the list type argument is kept at
        // runtime in its generic superclass, which a plain new Answer<>() would not keep.
        Answer<List<CategorySeriesMachineBean>> answer = new Answer<List<CategorySeriesMachineBean>>() {};
        HttpUtil.get(context, params("method", "seriesClassificationAndSeries.get", "client_type", "1"), answer);

        SimpleResponse<List<CategorySeriesMachineBean>> response = answer.response();
        assertTrue(response.isSuccess());
        assertFalse(response.getData().isEmpty());
    }

    @Test
    public void logInSaveATemplateAndListMyTemplates() {
        String mobile = "13800000001";
        Answer<Object> sent = new Answer<Object>() {};
        // Registration needs a code first; the code.send request must succeed before
        // StubServer.lastSmsCode can return the code registration expects.
        HttpUtil.post(context, params("method", "code.send", "mobile", mobile, "regions", "+86", "type", "2"), sent);
        assertTrue(sent.response().isSuccess());
        Answer<Object> registered = new Answer<Object>() {};
        HttpUtil.post(context, params("method", "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86"), registered);
        assertTrue(registered.response().isSuccess());

        Answer<UsernameLogin> login = new Answer<UsernameLogin>() {};
        HttpUtil.post(context, params("method", "username.login", "mobile", mobile, "password", "secret1",
                "regions", "+86", "client_type", "1"), login);
        String session = login.response().getData().getSession();
        assertNotNull(session);
        // The session from the login is stored before the template calls, which the test then
        // expects to list the template just uploaded.
        SharePreUtil.setSessionId(session);

        Answer<JSONObject> saved = new Answer<JSONObject>() {};
        // The upload goes through postBody, while the listing below goes through post.
        HttpUtil.postBody(context, params("method", "templateTube.upload", "template_name", "Shelf label",
                "width", "50", "height", "30", "content", "[]", "series", "1", "folderId", "0"), saved);
        assertTrue(saved.response().isSuccess());

        Answer<List<TemplateGet.DataBean>> mine = new Answer<List<TemplateGet.DataBean>>() {};
        HttpUtil.post(context, params("method", "templateTube.get", "is_public", "0", "page_no", "1",
                "page_size", "10", "series", "1", "folderId", "0"), mine);
        List<TemplateGet.DataBean> templates = mine.response().getData();
        // Exactly one template is expected, because the backend was emptied in fresh() and only
        // this upload added one.
        assertEquals(1, templates.size());
        assertEquals("Shelf label", templates.get(0).getTemplate_name());
    }

    @Test
    public void aFailedRequestReachesCallBackWhenFail() throws Exception {
        // With the server stopped, the request cannot get an answer and must end in
        // callBackWhenFail with a String.
        StubServer.stop();
        try {
            Answer<Object> answer = new Answer<Object>() {};
            HttpUtil.post(context, params("method", "poster.get", "series", "1"), answer);
            // Waits on the slot directly rather than through response(), which would assert that a
            // SimpleResponse arrived.
            Backend.await(() -> answer.value.get() != null);
            assertTrue(answer.value.get() instanceof String);
        } finally {
            // Restarts and reroutes the server in finally, so later tests find it running even
            // when an assertion above fails.
            StubServer.start(0);
            StubServer.route();
        }
    }

    @Test
    public void theNotLoggedInCodeEndsTheStaleSession() {
        // An arbitrary session value that the server is expected to reject with code "-6".
        SharePreUtil.setSessionId("expired-session");
        Answer<Object> answer = new Answer<Object>() {};
        HttpUtil.post(context, params("method", "templateFolder.list", "seriesId", "1"), answer);
        SimpleResponse<Object> response = answer.response();
        assertEquals("-6", response.getCode());

        // A real activity is built because ReturnCodeUtils.show needs one to show its dialog.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReturnCodeUtils.show(activity, response.getCode(), response.getDesc());

        // After show handles "-6", the stored session must be empty and a dialog must be on
        // screen.
        assertEquals("", SharePreUtil.getSessionId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
