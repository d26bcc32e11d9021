package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telrovex.app.R;
import com.telrovex.app.dialog.BlockPuzzleDialog;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 45: register with the slider captcha and an SMS code. */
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
        RegisterActivity register = MyTab.follow(login, RegisterActivity.class);

        ((EditText) register.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(register, R.id.btn_get_code);
        solvePuzzle();
        Backend.await(() -> StubServer.lastSmsCode(MOBILE) != null);

        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) register.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(MOBILE));
        register.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(register, R.id.btn_registered);
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());

        assertEquals(MOBILE, SharePreUtil.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", MyTab.call("method", "username.login", "mobile", MOBILE, "password", "abc12345").getCode());
    }

    @Test
    public void aWrongSlideSendsNoCodeAndAWeakPasswordIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone_number)).setText(MOBILE);
        MyTab.click(register, R.id.btn_get_code);
        Dialog puzzle = awaitPuzzle();
        slide(puzzle, 0);
        Backend.await(() -> MyTab.toast() != null);
        assertTrue(puzzle.isShowing());
        assertEquals(null, StubServer.lastSmsCode(MOBILE));

        ((EditText) register.findViewById(R.id.et_password)).setText("abcdefgh");
        ((EditText) register.findViewById(R.id.et_code)).setText("123456");
        register.findViewById(R.id.cb_is_protocol).performClick();
        MyTab.click(register, R.id.btn_registered);
        assertEquals(register.getString(R.string.the_password_format_is_incorrect), MyTab.toast());
        assertFalse(SharePreUtil.getSessionId().length() > 0);
    }

    private static Dialog awaitPuzzle() {
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.dragView) != null
                && ((SeekBar) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dragView)).getChildAt(1)).isEnabled());
        return ShadowDialog.getLatestDialog();
    }

    /** Looks for the dark hole that matches the piece and drags the slider there, as a user would. */
    private static void solvePuzzle() {
        Dialog puzzle = awaitPuzzle();
        ViewGroup frame = (ViewGroup) ((ViewGroup) puzzle.findViewById(R.id.dragView)).getChildAt(0);
        Bitmap back = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap piece = ((BitmapDrawable) ((ImageView) frame.getChildAt(1)).getDrawable()).getBitmap();
        int n = piece.getWidth(), bestX = 0;
        long best = Long.MAX_VALUE;
        for (int x = 0; x + n <= back.getWidth(); x++) {
            for (int y = 0; y + n <= back.getHeight(); y += 1) {
                long err = 0;
                for (int j = 4; j < n - 4 && err < best; j += 3) {
                    for (int i = 4; i < n - 4; i += 3) {
                        int b = back.getPixel(x + i, y + j) & 0xff, p = piece.getPixel(i, j) & 0xff;
                        err += Math.abs(b - p * 115 / 255);
                    }
                }
                if (err < best) {
                    best = err;
                    bestX = x;
                }
            }
        }
        slide(puzzle, bestX / (double) (back.getWidth() - n));
        Backend.await(() -> !puzzle.isShowing());
        assertNotNull(puzzle);
    }

    private static void slide(Dialog puzzle, double fraction) {
        SeekBar bar = (SeekBar) ((ViewGroup) puzzle.findViewById(R.id.dragView)).getChildAt(1);
        MyTab.layout(puzzle.getWindow().getDecorView());
        float left = bar.getPaddingLeft(), width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float target = left + (float) (width * fraction), y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, target, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, target, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
