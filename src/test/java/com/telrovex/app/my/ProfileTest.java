/*
 * Drives the profile screen end to end against the test backend: it logs in, renames the user
 * through the nickname dialog, replaces the avatar by feeding a generated PNG through the album
 * pick and the crop screen, then signs out. Each step waits on Backend.await for the asynchronous
 * request to land in SharePreUtil, then reads the server's own copy through serverUser, so both
 * sides are checked. Robolectric shadows stand in for the gallery and the cropper: started
 * activities are taken in order and their results are handed back by hand.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** The profile — avatar, nickname, sign out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {
    private static final String MOBILE = "13500135000";

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        // Granting storage, media and camera permissions up front lets the album button go
        // straight to the picker. Without them the next started activity could be something other
        // than the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA);
    }

    private static Map<?, ?> serverUser() {
        // Asks the backend for the logged-in user over the same API the app uses and returns the
        // data as a map. Assertions therefore see what the server stored, not the local prefs.
        return (Map<?, ?>) MyTab.call("method", "user.info.get", "client_type", "1").getData();
    }

    @Test
    public void changesNicknameAndAvatarThenSignsOut() throws IOException {
        MyTab.logIn(MOBILE, "abc12345");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView account = profile.findViewById(R.id.tv_account);
        // The account row is filled asynchronously; waiting for the mobile number shows the
        // profile has loaded before any row is clicked.
        Backend.await(() -> MOBILE.contentEquals(account.getText()));

        MyTab.click(profile, R.id.rl_nickname);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.height_et_yy)).setText("Ann");
        input.findViewById(R.id.sure).performClick();
        Backend.await(() -> "Ann".equals(SharePreUtil.getNickname()));
        assertEquals("Ann", serverUser().get("nick_name"));

        MyTab.click(profile, R.id.rl_my_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        // The album button may start the picker after a delay, so the test polls with peek before
        // taking the intent; taking it too early would return null.
        Backend.await(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        // Handing back the picked image makes the profile start the cropper next, so this second
        // intent exists only after receiveResult.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Running the real CropImageActivity on the crop intent and passing its result code and
        // intent back is what leads to the upload awaited below.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Backend.await(() -> SharePreUtil.getHeadImgUrl().startsWith("/upload/"));
        assertEquals(SharePreUtil.getHeadImgUrl(), serverUser().get("head_img_url"));

        MyTab.click(profile, R.id.rl_sign_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // These checks follow the confirm click with no wait, so clearing the session and
        // finishing happen within the click.
        assertTrue(SharePreUtil.getSessionId().isEmpty());
        assertTrue(profile.isFinishing());
    }

    /**
     * Writes a 64×64 single-colour PNG to the app's cache dir and returns its file URI, a picture
     * the cropper can open.
     */
    private static Uri picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
