/*
 * Runs a wrong-question book through create, rename, filing one question and delete against the
 * server. Everything happens from WrongQuestionActivity, built with a plain intent. Position 0 of
 * the grid is the create entry, so the one book sits at position 1 and the adapter holds 2 items
 * while the book exists. Rename, filing and delete are each followed by
 * controller.pause().resume() before the adapter is checked, so the grid is reloaded. row waits
 * for bound holders, and saveBookDialog fills, saves and waits out the create dialog.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.activity.AddWrongQuestionActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionEditActivity;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.dialog.CreateErrorBookDialog;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * A logged-in user creates and renames a book, files a photographed question in it, then deletes the book.
 * It starts at the books screen with the home tile's intent (StudyRulesTest covers the tile's login gate): the upload
 * decodes through ImageDecoder, which needs the native graphics mode, and the home screen's ObjectBox can only load in
 * one Robolectric sandbox per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuestionBookTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        SharePreUtil.setInt("SP_MultiLanguage", 1);
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void bookIsCreatedRenamedFilledAndDeletedOnTheServer() throws IOException {
        // A session is created first; StudyRulesTest shows that the home tile sends users without
        // one to the login screen.
        A4Start.logIn("13800000038");
        ActivityController<WrongQuestionActivity> controller = Robolectric.buildActivity(WrongQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class)).setup();
        WrongQuestionActivity books = controller.get();
        RecyclerView grid = books.findViewById(R.id.rv_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();

        // Tapping the create entry opens the dialog. A data size of 2 afterwards means the entry
        // plus the new book.
        row(grid, 0).itemView.performClick();
        saveBookDialog(books, "Math");
        Backend.await(() -> adapter.getData().size() == 2);

        books.findViewById(R.id.tvManagement).performClick();
        // Management mode exposes edit and delete icons on each book row, and the edit icon
        // reopens CreateErrorBookDialog for the rename.
        row(grid, 1).itemView.findViewById(R.id.iv_edit_erro_book).performClick();
        saveBookDialog(books, "Maths");
        // After the reload, the item at position 1 is read as an ErrorBook and its name must be
        // the new one.
        controller.pause().resume();
        Backend.await(() -> adapter.getData().size() == 2 && "Maths".equals(((ErrorBook) adapter.getData().get(1)).name));

        books.findViewById(R.id.clPhoto).performClick();
        // The photo tile opens the picker, and pickAndCrop returns the intent used to build
        // WrongQuestionEditActivity.
        Intent toEdit = A4Start.pickAndCrop(books, PicturePrintTest.picture("question.png"));
        WrongQuestionEditActivity edit = Robolectric.buildActivity(WrongQuestionEditActivity.class, toEdit).setup().get();
        edit.findViewById(R.id.btAddErrorBook).performClick();
        // Adding to a book starts AddWrongQuestionActivity for a result, and the test builds it by
        // hand from that request's intent.
        ShadowActivity.IntentForResult toAdd = shadowOf(edit).getNextStartedActivityForResult();
        AddWrongQuestionActivity add = Robolectric.buildActivity(AddWrongQuestionActivity.class, toAdd.intent).setup().get();
        RecyclerView choice = add.findViewById(R.id.rvWrongBook);
        // The choice list must hold exactly one item, the book without the create entry, and it
        // must be bound before the tap.
        Backend.await(() -> choice.getAdapter().getItemCount() == 1 && choice.findViewHolderForAdapterPosition(0) != null);
        choice.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) add.findViewById(R.id.etRemark)).setText("chapter 3");
        add.findViewById(R.id.tvSave).performClick();
        // isFinishing is polled so the filing has been handled before the books grid is reloaded.
        Backend.await(add::isFinishing);

        controller.pause().resume();
        Backend.await(() -> adapter.getData().size() == 2 && row(grid, 1) != null);
        // total_questions formatted with 1 is the count text the book row must show after one
        // filed question.
        assertEquals(books.getString(R.string.total_questions, 1),
                ((TextView) row(grid, 1).itemView.findViewById(R.id.tv_erro_book_count)).getText().toString());

        row(grid, 1).itemView.findViewById(R.id.iv_delete_erro_book).performClick();
        // The deletion is confirmed in the latest dialog. After the reload only the create entry
        // is left, so the size is 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        controller.pause().resume();
        Backend.await(() -> adapter.getData().size() == 1);
    }

    /**
     * Waits until the holder at position is bound and returns it, because
     * findViewHolderForAdapterPosition gives null for a position that is not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView grid, int position) {
        Backend.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Finds the dialog by class through A4Start.find, types the name and saves. It then waits for
     * the dialog to close, so the next lookup cannot pick up this one.
     */
    private static void saveBookDialog(WrongQuestionActivity books, String name) {
        Backend.await(() -> A4Start.find(books, CreateErrorBookDialog.class) != null);
        CreateErrorBookDialog dialog = A4Start.find(books, CreateErrorBookDialog.class);
        EditText field = dialog.findViewById(R.id.errorBookName);
        field.setText(name);
        dialog.findViewById(R.id.tvSave).performClick();
        Backend.await(() -> A4Start.find(books, CreateErrorBookDialog.class) == null);
    }
}
