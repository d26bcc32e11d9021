/*
 * Saves industry labels from the editor and supplies helpers that the other industry tests reuse.
 * Answer and post send one request through HttpUtil and block until an answer arrives. logIn
 * registers and logs in a user and stores the session in SharePreUtil, and editorWithText opens
 * the editor with one text element. The logged-out test fills the name dialog and finds the saved
 * JSON in TemplateCache. The logged-in test creates a cloud folder, picks it in
 * SelectFolderDialog, saves, and polls templateTube.get until the label appears in that folder.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.SelectFolderDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Saving an industry label: locally when logged out, to a cloud folder when logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustrySaveTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** Collects one answer of the app's client; T is fixed by an anonymous subclass. */
    static class Answer<T> extends HttpCallBack<T> {
        /**
         * Holds the SimpleResponse on success or the error string on failure, while null means no
         * answer yet, which is what post waits on.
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
    }

    /** Posts one request through the app's client and waits for a successful answer. */
    @SuppressWarnings("unchecked")
    static <T> T post(Answer<T> answer, String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        // pairs must alternate key and value, since an odd length makes pairs[i + 1] throw.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        HttpUtil.post(RuntimeEnvironment.getApplication(), params, answer);
        Backend.await(() -> answer.value.get() != null);
        // An error string fails the test with that string as the message, and a response that is
        // not a success fails with its description, so callers only ever receive data.
        assertTrue(String.valueOf(answer.value.get()), answer.value.get() instanceof SimpleResponse);
        SimpleResponse<T> response = (SimpleResponse<T>) answer.value.get();
        assertTrue(response.getDesc(), response.isSuccess());
        return response.getData();
    }

    /** Registers a user on the server and stores its session as the login screen does. */
    static void logIn(String mobile) {
        // code.send runs first so that StubServer holds an SMS code for the mobile, user.register
        // reads it back through lastSmsCode, and username.login then returns the session.
        post(new Answer<Object>() {}, "method", "code.send", "mobile", mobile, "regions", "+86", "type", "2");
        post(new Answer<Object>() {}, "method", "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86");
        UsernameLogin user = post(new Answer<UsernameLogin>() {}, "method", "username.login", "mobile", mobile,
                "password", "secret1", "regions", "+86", "client_type", "1");
        // Later posts read this session back through SharePreUtil.getSessionId, as the cloud save
        // test does.
        SharePreUtil.setSessionId(user.getSession());
        SharePreUtil.setUserId(user.getUser_id());
        SharePreUtil.setUserName(user.getUser_name());
    }

    /**
     * Opens a new editor and taps the text button once, and idling lets the text be added, so
     * callers find it at elements.get(0).
     */
    static NewActivity editorWithText() {
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void loggedOutSavesTheLabelLocally() {
        NewActivity editor = editorWithText();
        // Logged out, the save button opens a plain name Dialog found through ShadowDialog,
        // whereas logged in it adds SelectFolderDialog to the content view instead.
        editor.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.height_et_yy)).setText("Shelf local");
        name.findViewById(R.id.sure).performClick();

        // The save is awaited, and the cached templates are JSON strings searched by the name they
        // contain.
        Backend.await(() -> TemplateCache.getTemplateDataList().stream().anyMatch(t -> t.contains("Shelf local")));
        String saved = TemplateCache.getTemplateDataList().stream().filter(t -> t.contains("Shelf local")).findFirst().get();
        assertEquals("Shelf local", JSONObject.parseObject(saved).getString("template_name"));
        // The content field must hold serialized elements, which is checked by the presence of a
        // type key.
        assertTrue(JSONObject.parseObject(saved).getString("content").contains("\"type\""));
    }

    @Test
    public void loggedInSavesTheLabelToAChosenCloudFolder() {
        logIn("13800000017");
        // templateFolder.upload returns the new folder as a JSON object, and its id is what
        // editor.folderId must end up holding.
        String folder = post(new Answer<JSONObject>() {}, "method", "templateFolder.upload", "session", SharePreUtil.getSessionId(),
                "folderName", "Shelves", "seriesId", "1").getString("id");
        NewActivity editor = editorWithText();
        editor.findViewById(R.id.tv_save).performClick();
        ViewGroup content = editor.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof SelectFolderDialog);
        Spinner folders = popup.findViewById(R.id.tv_category_folder_name);
        // The spinner is used only once it holds two entries, and selecting index 1 must set
        // editor.folderId to the created folder, as asserted below.
        Backend.await(() -> folders.getAdapter() != null && folders.getAdapter().getCount() == 2);
        folders.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The user taps the folder field again to look at the list; the chosen folder stays.
        folders.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // idleFor 300 ms lets delayed work from the tap run, so the assertion sees folderId after
        // anything the tap set off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(folder, editor.folderId);
        ((EditText) popup.findViewById(R.id.height_et_yy)).setText("Shelf cloud");
        popup.findViewById(R.id.sure).performClick();

        Answer<List<TemplateGet.DataBean>> mine = new Answer<List<TemplateGet.DataBean>>() {};
        Backend.await(() -> {
            // Each poll clears the shared Answer first, because post waits for a non-null value
            // and would otherwise return the previous answer at once.
            mine.value.set(null);
            List<TemplateGet.DataBean> list = post(mine, "method", "templateTube.get", "session", SharePreUtil.getSessionId(),
                    "is_public", "0", "page_no", "1", "page_size", "10", "folderId", folder);
            // The folder must hold exactly one template, and it must carry the chosen name.
            return list.size() == 1 && "Shelf cloud".equals(list.get(0).getTemplate_name());
        });
    }
}
