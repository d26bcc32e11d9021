/*
 * Drives the industry label editor under Robolectric through its logo popup. Each test builds the
 * attribute screen, opens the editor and clicks the element menu's logo button, then uses
 * Backend.await until asynchronous loading settles. One test picks the first public logo and waits
 * for a LogoIndustryElement on the label. The other logs in, uploads a drawn picture through the
 * album pick and crop activities, and deletes it, checking both the on-screen list and the
 * server's logo.get answer after each step. The @Before method resets AppState and Backend so that
 * nothing one test creates shows up in another's lists.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.fragment.MyLogoListFragment;
import com.telrovex.app.module.edit.fragment.PublicLogoListFragment;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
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

import java.io.File;
import java.io.FileOutputStream;

/** Logos in an industry label: pick a public logo; upload and delete one's own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryLogoTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /**
     * Builds TemplateAttributeActivity with IndustryEditorTest's new-label intent and lets that
     * class carry it into the editor, returning the NewActivity that later taps go to.
     */
    static NewActivity editor() {
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        return IndustryEditorTest.openEditor(attr);
    }

    /** Opens the logo popup from the element menu. */
    static SelectLogoDialog openLogos(NewActivity editor) {
        editor.findViewById(R.id.btnLogo).performClick();
        ViewGroup content = editor.findViewById(android.R.id.content);
        // The popup is added as the last child of the activity's content view rather than shown as
        // a Dialog, so it is found there and not through ShadowDialog.
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof SelectLogoDialog);
        SelectLogoDialog dialog = (SelectLogoDialog) popup;
        // The tabs are filled later, so the wait for a non-empty getFragments lets callers index
        // into it with get(0) without failing.
        Backend.await(() -> !dialog.getFragments().isEmpty());
        return dialog;
    }

    /**
     * Waits until the fragment has a view, until its RecyclerView has a BaseQuickAdapter holding
     * exactly count items, and, when count is above zero, until the first row is bound to a view
     * holder. With count 0 only the data size is checked, because an empty list has no holder to
     * wait for.
     */
    static RecyclerView loaded(Fragment fragment, int id, int count) {
        Backend.await(() -> fragment.getView() != null);
        RecyclerView list = fragment.getView().findViewById(id);
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    @Test
    public void aPickedPublicLogoIsAddedToTheLabel() {
        NewActivity editor = editor();
        SelectLogoDialog dialog = openLogos(editor);
        // Index 0 holds the public tab while logged out, but the upload test finds
        // MyLogoListFragment at the same index once logged in, so the tab order depends on the
        // login state.
        Fragment publicTab = dialog.getFragments().get(0);
        assertTrue(publicTab instanceof PublicLogoListFragment);
        RecyclerView logos = fragmentList(publicTab, R.id.rvLogo);

        // The click picks the first bound logo, and the element may be added after the click
        // returns, hence the await that follows.
        logos.findViewHolderForAdapterPosition(0).itemView.performClick();

        Backend.await(() -> DrawArea.labelView.getLabel().elements.stream().anyMatch(e -> e instanceof LogoIndustryElement));
    }

    /**
     * Works like loaded for an unknown length: it waits for at least one item and a bound first
     * row instead of an exact count.
     */
    private static RecyclerView fragmentList(Fragment fragment, int id) {
        Backend.await(() -> fragment.getView() != null);
        RecyclerView list = fragment.getView().findViewById(id);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void myLogoIsUploadedFromTheAlbumAndDeleted() throws Exception {
        IndustrySaveTest.logIn("13800000015");
        // The image-read permission is granted before the album button is used, so the next
        // activity the editor starts can be the pick intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.READ_IMAGE_PERMISSION);
        NewActivity editor = editor();
        SelectLogoDialog dialog = openLogos(editor);
        Fragment mine = dialog.getFragments().get(0);
        assertTrue(mine instanceof MyLogoListFragment);
        // The newly registered user starts with no logos, so the list must settle at zero before
        // the upload.
        loaded(mine, R.id.recyclerView, 0);

        dialog.findViewById(R.id.btn_upload).performClick();
        // The upload button opens a regular Dialog of sources, and its album entry starts a pick
        // activity on the editor.
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.btn_album).performClick();
        Intent pick = IndustryEditorTest.next(editor);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 40 black PNG in the cache directory serves as the picked image, and its file Uri
        // becomes the data of the pick result.
        File picture = new File(editor.getCacheDir(), "mark.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Returning the pick result makes the editor start a crop intent. CropImageActivity is
        // built straight from that intent, and its result code and result intent are handed back
        // to the editor as if it had finished.
        Intent crop = IndustryEditorTest.next(editor);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        RecyclerView list = loaded(mine, R.id.recyclerView, 1);
        // logo.get with is_public 0 lists the user's own logos, page 1 of up to 20, and after the
        // upload exactly one must be on the server.
        JSONArray onServer = IndustrySaveTest.post(new IndustrySaveTest.Answer<JSONArray>() {}, "method", "logo.get", "is_public", "0",
                "page_no", "1", "page_size", "20", "classification_id", "");
        assertEquals(1, onServer.size());

        // Manage mode is switched on and the looper idled so the row's delete button is in place
        // before it is clicked.
        dialog.findViewById(R.id.myLogoManage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.my_logo_delete).performClick();
        loaded(mine, R.id.recyclerView, 0);
        // The same query must now return nothing, which shows the delete reached the server and
        // not only the list.
        onServer = IndustrySaveTest.post(new IndustrySaveTest.Answer<JSONArray>() {}, "method", "logo.get", "is_public", "0",
                "page_no", "1", "page_size", "20", "classification_id", "");
        assertEquals(0, onServer.size());
    }
}
