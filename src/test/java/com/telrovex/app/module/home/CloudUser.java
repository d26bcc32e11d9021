/*
 * Talks to StubServer directly over HTTP, so tests can create users and cloud data without going
 * through the UI. register asks for an SMS code, reads it back with StubServer.lastSmsCode and
 * registers with it. logIn then stores the session and profile where SharePreUtil keeps them and
 * posts the login event, so screens opened afterwards act as logged in. call is the single request
 * path for all of these and fails the test on any reply whose code is not "0".
 */
package com.telrovex.app.module.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/** A user of the replacement backend: registered with an SMS code, and logged in as the login screen stores a session. */
final class CloudUser {
    /**
     * Fixed at construction from the register reply. session is the value later calls pass to act
     * as this user.
     */
    final String mobile;
    final String session;
    final String userId;

    private CloudUser(String mobile, JSONObject login) {
        this.mobile = mobile;
        this.session = login.getString("session");
        this.userId = login.getString("user_id");
    }

    static CloudUser register(String mobile) {
        // The code request must come before user.register, since lastSmsCode reads the code the
        // server made for this mobile.
        call(null, "code.send", "mobile", mobile, "type", "2");
        JSONObject reply = call(null, "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86");
        return new CloudUser(mobile, reply.getJSONObject("data"));
    }

    /** What LoginActivity keeps after username.login, and the event it posts. */
    CloudUser logIn() {
        // The app stores the login reply's session, not the one returned by registration.
        JSONObject data = call(null, "username.login", "mobile", mobile, "password", "secret1").getJSONObject("data");
        SharePreUtil.setSessionId(data.getString("session"));
        SharePreUtil.setUserId(data.getString("user_id"));
        SharePreUtil.setUserName(data.getString("user_name"));
        SharePreUtil.setNickname(data.getString("nick_name"));
        SharePreUtil.setHeadImgUrl(data.getString("head_img_url"));
        // Posted after the preferences are written, so subscribers that refresh on this event read
        // the new login.
        EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
        return this;
    }

    /** The user's own cloud templates of a series. */
    java.util.List<JSONObject> templates(String series) {
        return call(session, "templateTube.get", "is_public", "0", "series", series).getJSONArray("data").toJavaList(JSONObject.class);
    }

    static JSONObject call(String session, String method, String... kv) {
        // A TreeMap orders the form by key, so the body is deterministic: call(null, "code.send",
        // "mobile", m, "type", "2") sends method=code.send&mobile=m&type=2. A repeated key keeps
        // its last value and a null session is left out. kv must hold key-value pairs, because an
        // odd length reads past its end.
        Map<String, String> form = new TreeMap<>();
        form.put("method", method);
        if (session != null) form.put("session", session);
        for (int i = 0; i < kv.length; i += 2) form.put(kv[i], kv[i + 1]);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            // Every method is posted as a form to the same HttpUtil.urlHead address, and the reply
            // body is parsed as JSON.
            HttpURLConnection c = (HttpURLConnection) new URL(HttpUtil.urlHead).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            // Any code other than "0" fails the test with the method name and the whole reply. IO
            // errors fail the test as well.
            if (!"0".equals(reply.getString("code"))) throw new AssertionError(method + ": " + reply);
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
