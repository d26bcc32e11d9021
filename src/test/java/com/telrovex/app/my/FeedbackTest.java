/*
 * Tests the feedback screen. A logged-in user types text, adds three pictures through the grid's
 * first cell, the album popup and a picker result handed back directly, and submits. The stub
 * server's answer then appears in MessageActivity's first row. picture() writes a small
 * solid-colour PNG into the cache dir and wraps it as LocalMedia, so each picked file has its own
 * bytes. The main test ends by downloading every uploaded path and comparing the byte sets. The
 * second test checks the login toast and then the empty-text toast, in that order.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.my.activity.FeedbackActivity;
import com.telrovex.app.module.my.activity.MessageActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/** Send feedback with pictures and read the answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {
    private static final String MOBILE = "13300133000";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        // Grants the storage and media read permissions up front, so no permission request stands
        // in the way of the album choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /**
     * The colour must differ per call: the upload check compares file contents as a set, so two
     * equal pictures would collapse into one entry.
     */
    private static LocalMedia picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
    }

    @Test
    public void sendsFeedbackWithThreePicturesAndReadsTheAnswer() throws IOException {
        MyTab.logIn(MOBILE, "abc12345");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_text)).setText("The label slips");
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // The grid needs a measured layout before getChildAt returns its first cell; MyTab.layout
        // gives it a fixed 720x1280 size.
        MyTab.layout(grid);
        grid.getChildAt(0).performClick();
        // The first cell opens a popup window, not an activity, so its content is taken from the
        // application shadow's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_album).performClick();
        // Choosing the album starts the picker for a result; the test waits for that request and
        // answers it with PictureSelector's result intent carrying the three files.
        Backend.await(() -> shadowOf(feedback).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(feedback).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(picture("a.png", 0xffff0000), picture("b.png", 0xff00ff00),
                picture("c.png", 0xff0000ff)));
        shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        MyTab.layout(grid);
        assertEquals(3, grid.getAdapter().getItemCount());

        MyTab.click(feedback, R.id.btn_submit);
        Backend.await(feedback::isFinishing);

        // The stub server answers this number's feedback before the message screen is built, so
        // the first row holds both the question and the reply.
        StubServer.answerFeedback(MOBILE, "Use the 40x30 rolls");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        MyTab.layout(list);
        View row = list.getChildAt(0);
        assertEquals("The label slips", ((TextView) row.findViewById(R.id.tvMessageContent)).getText().toString());
        assertEquals("Use the 40x30 rolls", ((TextView) row.findViewById(R.id.tvReplyContent)).getText().toString());
        // The row's own image list must show all three uploaded pictures.
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rvRequestImg)).getAdapter().getItemCount());
        // Every picture is posted as "1.jpg": each keeps its own address and bytes on the server.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) MyTab.call("method", "feedback.answer.get").getData()).get(0);
        Set<String> served = new HashSet<>();
        for (String url : String.valueOf(sent.get("feedback_url")).split(",")) {
            // feedback_url is a comma-separated list of server paths; each must start with
            // /upload/ and is fetched from HttpUtil.fileUrl plus the path.
            assertTrue(url, url.startsWith("/upload/"));
            try (InputStream in = new URL(HttpUtil.fileUrl + url).openStream()) {
                // Bytes become Base64 strings in a set, so order does not matter; an equal set of
                // three shows that each upload kept its own content.
                served.add(Base64.getEncoder().encodeToString(in.readAllBytes()));
            }
        }
        Set<String> pictures = new HashSet<>();
        for (LocalMedia p : picked) pictures.add(Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(p.getPath()))));
        // Confirms the three source files really differ, otherwise the set comparison below would
        // prove less.
        assertEquals(3, pictures.size());
        assertEquals(pictures, served);
    }

    @Test
    public void needsALoginAndSomeText() {
        // Not logged in: submit is refused with user_not_logged_in before the empty text is
        // checked; the same activity is then reused after logging in, and the empty text gives
        // feedback_cannot_be_empty.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        MyTab.click(feedback, R.id.btn_submit);
        assertEquals(feedback.getString(R.string.user_not_logged_in), MyTab.toast());

        MyTab.logIn(MOBILE, "abc12345");
        MyTab.click(feedback, R.id.btn_submit);
        assertEquals(feedback.getString(R.string.feedback_cannot_be_empty), MyTab.toast());
    }
}
