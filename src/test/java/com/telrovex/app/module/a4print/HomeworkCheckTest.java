/*
 * Follows homework correction from start to end. A logged-in user taps the tile on the A4 home,
 * and A4Start.pickAndCrop feeds a generated picture through the picker and crop and returns the
 * intent aimed at AiSolveActivity. The activity is then built from that intent. Its wrong-answer
 * count is polled until the server's grading replaces the zero-count text. A touch in the middle
 * of the page image must then open an AnswerDetailDialog.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.AiSolveActivity;
import com.telrovex.app.module.a4print.dialog.AnswerDetailDialog;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A logged-in user's homework photo is graded by the server and a tapped question opens its answer detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        // Every test in this class starts with language 1 stored, before any activity is built.
        SharePreUtil.setInt("SP_MultiLanguage", 1);
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void gradedPageShowsCountsAndATappedQuestionOpensItsDetail() throws IOException {
        // The session is created first. StudyRulesTest shows that without one this tile opens the
        // login screen instead of the picker.
        A4Start.logIn("13800000037");
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.homeworkCorrection).performClick();
        Intent toSolve = A4Start.pickAndCrop(main, PicturePrintTest.picture("homework.png"));
        assertEquals(AiSolveActivity.class.getName(), toSolve.getComponent().getClassName());

        AiSolveActivity solve = Robolectric.buildActivity(AiSolveActivity.class, toSolve).setup().visible().get();
        TextView wrong = solve.findViewById(R.id.tv_error);
        // The text for zero wrong answers is what shows before grading. Waiting until it changes
        // therefore waits for the server's result, which must be exactly one wrong question.
        String none = solve.getString(R.string.questions_error, 0);
        Backend.await(() -> !none.contentEquals(wrong.getText()));
        assertEquals(solve.getString(R.string.questions_error, 1), wrong.getText().toString());

        ImageView page = solve.findViewById(R.id.ivHomework);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at the centre of the page view is dispatched. The test expects that
        // point to lie on a graded question, so the detail dialog opens.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        Backend.await(() -> A4Start.find(solve, AnswerDetailDialog.class) != null);
    }
}
