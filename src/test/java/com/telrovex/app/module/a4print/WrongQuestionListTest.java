/*
 * Drives one user's question screens from end to end. Two books and two questions are first
 * created through direct server posts. Then the book grid, question list, remark editor, content
 * screen and print intent are walked by clicking views, and each change is checked against what
 * the server returns. The view helpers wait for view holders before handing them out, because the
 * lists fill asynchronously. remarks and post turn the callback-based HttpUtil.post into blocking
 * calls by parking the response in an AtomicReference. The steps depend on each other in order:
 * the move leaves one question, which is then edited, printed and finally deleted.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.activity.WrongQuestionActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionContentActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionListActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionUpdateActivity;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.bean.Question;
import com.telrovex.app.module.a4print.dialog.ChooseErrorBookDialog;
import com.telrovex.app.module.a4print.dialog.ModifyRemarksDialog;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The questions of a book: the list opened from the book grid, a question moved to another book,
 * a remark edited, the question page handed to the print screen, and a question deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuestionListTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        // The language preference is set before the test builds any activity, so every screen
        // starts from the same value.
        SharePreUtil.setInt("SP_MultiLanguage", 1);
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void questionsAreMovedRemarkedPrintedAndDeleted() {
        // Seeding goes through the server API rather than the UI, and post blocks until each book
        // comes back, so math.id and physics.id are usable in the calls that follow.
        A4Start.logIn("13800000039");
        ErrorBook math = post(A4Start.params("method", "wrongQuestionBook.upload", "name", "Math", "iconType", "0"));
        ErrorBook physics = post(A4Start.params("method", "wrongQuestionBook.upload", "name", "Physics", "iconType", "1"));
        // Both questions go into Math with the same picture and differ only in their remarks,
        // which is how the later assertions tell them apart.
        for (String remark : new String[]{"first", "second"}) {
            A4Start.call(A4Start.params("method", "wrongQuestion.upload", "bookId", String.valueOf(math.id),
                    "remarks", remark, "wrongQuestionUrl", "/seed/a4/grid.png"));
        }

        WrongQuestionActivity books = Robolectric.buildActivity(WrongQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class)).setup().get();
        RecyclerView grid = books.findViewById(R.id.rv_recycler_view);
        // The grid shows three items for two books. Position 1 opens a list of two questions, so
        // it is the Math book.
        Backend.await(() -> grid.getAdapter().getItemCount() == 3);
        row(grid, 1).itemView.performClick();
        Intent toList = shadowOf(books).getNextStartedActivity();
        assertEquals(WrongQuestionListActivity.class.getName(), toList.getComponent().getClassName());
        WrongQuestionListActivity list = Robolectric.buildActivity(WrongQuestionListActivity.class, toList).setup().get();
        RecyclerView days = list.findViewById(R.id.rv_wrong_question_list);
        // Both seeded questions fall under the first day shown, so that day's inner list must hold
        // 2.
        Backend.await(() -> questions(days) != null && questions(days).getAdapter().getItemCount() == 2);

        // Batch mode is switched on and the question at position 0 is ticked; the later check on
        // Physics shows that this is the question with remark "first".
        list.findViewById(R.id.iv_batch_manage).performClick();
        ((CheckBox) question(days, 0).itemView.findViewById(R.id.cb_check_box_right)).performClick();
        list.findViewById(R.id.ivMove).performClick();
        Backend.await(() -> A4Start.find(list, ChooseErrorBookDialog.class) != null);
        ChooseErrorBookDialog choose = A4Start.find(list, ChooseErrorBookDialog.class);
        // Row 1 of the book dialog is Physics, as the remarks(physics) assertion below confirms.
        row(choose.findViewById(R.id.rvBook), 1).itemView.performClick();
        choose.findViewById(R.id.tvConfirm).performClick();
        // The moved question leaves the Math list, so one remains; the server is then asked
        // directly to confirm that the move was stored.
        Backend.await(() -> questions(days) != null && questions(days).getAdapter().getItemCount() == 1);
        assertEquals(List.of("first"), remarks(physics));

        // The remaining question is "second", and it opens in the update screen through the intent
        // the list started.
        question(days, 0).itemView.performClick();
        Intent toQuestion = shadowOf(list).getNextStartedActivity();
        WrongQuestionUpdateActivity question = Robolectric.buildActivity(WrongQuestionUpdateActivity.class, toQuestion).setup().get();
        assertEquals("second", ((TextView) question.findViewById(R.id.tvRemark)).getText().toString());
        question.findViewById(R.id.ivEditRemark).performClick();
        Backend.await(() -> A4Start.find(question, ModifyRemarksDialog.class) != null);
        ModifyRemarksDialog remarkDialog = A4Start.find(question, ModifyRemarksDialog.class);
        ((EditText) remarkDialog.findViewById(R.id.etRemark)).setText("page 12");
        remarkDialog.findViewById(R.id.tvConfirm).performClick();
        // The edited remark is checked on the server. Math now has only this question, so its
        // whole remark list must equal one entry.
        Backend.await(() -> List.of("page 12").equals(remarks(math)));

        // Printing passes through the content screen, which shows the book name and hands exactly
        // one page file to PrintA4Activity under image_paths. A non-empty file shows that the page
        // was actually written.
        question.findViewById(R.id.topiv_print).performClick();
        Intent toContent = shadowOf(question).getNextStartedActivity();
        WrongQuestionContentActivity content = Robolectric.buildActivity(WrongQuestionContentActivity.class, toContent).setup().get();
        assertEquals("Math", ((TextView) content.findViewById(R.id.tvErrorBookName)).getText().toString());
        content.findViewById(R.id.printLabel).performClick();
        Intent toPrint = shadowOf(content).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        ArrayList<String> pages = toPrint.getStringArrayListExtra("image_paths");
        assertEquals(1, pages.size());
        assertTrue(new File(pages.get(0)).length() > 0);

        // Deletion reuses the list activity kept from earlier, and the confirm button is taken
        // from the latest dialog shown.
        list.findViewById(R.id.iv_batch_manage).performClick();
        ((CheckBox) question(days, 0).itemView.findViewById(R.id.cb_check_box_right)).performClick();
        list.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> remarks(math).isEmpty());
        // With no questions left, no day is shown, so questions returns null.
        Backend.await(() -> questions(days) == null);
    }

    /** The question list of the first day shown, or null while no day is shown. */
    private static RecyclerView questions(RecyclerView days) {
        // Null covers a list with no adapter yet, an empty list and a first row not yet laid out,
        // so callers can simply wait for a non-null result.
        if (days.getAdapter() == null || days.getAdapter().getItemCount() == 0) return null;
        RecyclerView.ViewHolder day = days.findViewHolderForAdapterPosition(0);
        return day == null ? null : day.itemView.findViewById(R.id.rvErrorQuestionList);
    }

    private static RecyclerView.ViewHolder question(RecyclerView days, int position) {
        // The lookup is repeated after the wait instead of being kept, because holders can be
        // rebound while the list updates.
        Backend.await(() -> questions(days) != null && questions(days).findViewHolderForAdapterPosition(position) != null);
        return questions(days).findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The wait makes sure the row is bound before its holder is returned, since a click on a
        // null holder would fail.
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The remarks of the book's questions as the server keeps them. */
    private static List<String> remarks(ErrorBook book) {
        // Blocks until the server answers. A failed call throws AssertionError from inside the
        // callback.
        AtomicReference<List<Question>> answer = new AtomicReference<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), A4Start.params("method", "wrongQuestion.get", "bookId",
                String.valueOf(book.id)), new HttpCallBack<List<Question>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<Question>> response) {
                answer.set(response.getData());
            }

            @Override
            public void callBackWhenFail(String error) {
                throw new AssertionError(error);
            }
        });
        Backend.await(() -> answer.get() != null);
        List<String> remarks = new ArrayList<>();
        // Remarks keep the server's order, and the list comparisons in the test rely on that
        // order.
        for (Question q : answer.get()) remarks.add(q.remarks);
        return remarks;
    }

    private static ErrorBook post(HashMap<String, String> params) {
        // Uses the same blocking pattern as remarks and returns the created book, so its id can be
        // used in later posts.
        AtomicReference<ErrorBook> answer = new AtomicReference<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), params, new HttpCallBack<ErrorBook>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<ErrorBook> response) {
                answer.set(response.getData());
            }

            @Override
            public void callBackWhenFail(String error) {
                throw new AssertionError(error);
            }
        });
        Backend.await(() -> answer.get() != null);
        return answer.get();
    }
}
