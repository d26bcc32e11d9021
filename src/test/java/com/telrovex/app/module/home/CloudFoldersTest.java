/*
 * Exercises the "mine" page of the Template tab against StubServer through CloudUser. Folders and
 * templates are created, moved, renamed and deleted in the UI, and the result is read back both
 * from the page's adapters and from the server. openMine registers and logs in a user, copies two
 * public templates into that user's cloud, starts MainActivity and switches to the private tab;
 * tests that need another starting state repeat those steps by hand. newFolder, type and the menu
 * helpers drive dialogs and popups, and names and folderNames read adapter data rather than views.
 * The last test covers the page without a login, where templates come from TemplateCache on the
 * device.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.R;
import com.telrovex.app.dialog.MoveCategoryFolderDialog;
import com.telrovex.app.dialog.ThreeDotClickPopup;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.history.adapter.NewFolderAdapter;
import com.telrovex.app.module.history.adapter.PrintAndSaveAdapter;
import com.telrovex.app.module.history.fragment.PrintAndSaveFragment;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "mine" page of the Template tab keeps the user's cloud templates in folders. */
@RunWith(RobolectricTestRunner.class)
public class CloudFoldersTest {
    /**
     * Set by openMine or by the test itself. The helpers below read main and page, so a test must
     * fill them before calling any helper.
     */
    private CloudUser user;
    private MainActivity main;
    private View page;

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        AppStart.online();
    }

    /** A logged-in user with two cloud templates opens the "mine" page. */
    private void openMine() {
        // The user logs in and the templates are copied on the server before MainActivity starts,
        // so the page's first load already sees the session and both templates.
        user = CloudUser.register("13800000001").logIn();
        CloudUser.call(user.session, "template.copyPublicTemplateData", "template_id", "9001", "series", "1");
        CloudUser.call(user.session, "template.copyPublicTemplateData", "template_id", "9002", "series", "1");
        main = AppStart.toMain("PT-50 series");
        PublicTemplatesTest.templateTab(main);
        main.findViewById(R.id.rb_private).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = mineFragment().getView();
        Backend.await(() -> names().size() == 2);
    }

    private PrintAndSaveFragment mineFragment() {
        // Looks through the child fragments of every added top-level fragment and returns the
        // first PrintAndSaveFragment; tabs that are not added are skipped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!tab.isAdded()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof PrintAndSaveFragment) return (PrintAndSaveFragment) f;
            }
        }
        throw new AssertionError("no PrintAndSaveFragment");
    }

    private RecyclerView templates() {
        return page.findViewById(R.id.rv_recycler_view);
    }

    private RecyclerView folders() {
        return page.findViewById(R.id.left_recyclerview);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the row views, so it counts templates whether or
        // not their rows are laid out.
        for (TemplateGet.DataBean t : ((PrintAndSaveAdapter) templates().getAdapter()).getData()) names.add(t.getTemplate_name());
        return names;
    }

    private List<String> folderNames() {
        return ((NewFolderAdapter) folders().getAdapter()).getData();
    }

    /** Taps "new folder" until its dialog opens: the folder limit reaches the page after the list does. */
    private void newFolder() {
        // The click sits inside the predicate, so it repeats on each poll until a showing dialog
        // with the height_et_yy field appears.
        Backend.await(() -> {
            page.findViewById(R.id.rl_new_folder).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            return input != null && input.isShowing() && input.findViewById(R.id.height_et_yy) != null;
        });
    }

    /** Types into the input dialog that is shown (its text is set 100 ms after it opens) and confirms. */
    private static void type(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        // Idling 150 ms lets the dialog's own delayed text assignment run first. Text typed before
        // it would be overwritten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        ((EditText) input.findViewById(R.id.height_et_yy)).setText(text);
        input.findViewById(R.id.sure).performClick();
    }

    /** Opens the three-dot menu of a template row and taps the entry with this text. */
    private void templateMenu(int row, int entry) {
        // AppStart.row waits for the row to be laid out before its dot is tapped. entry is a
        // string resource id, which menu resolves.
        AppStart.row(templates(), row).findViewById(R.id.iv_dot).performClick();
        menu(entry);
    }

    private void folderMenu(int row, int entry) {
        AppStart.row(folders(), row).findViewById(R.id.iv_folder_dot).performClick();
        menu(entry);
    }

    private void menu(int entry) {
        // Each menu entry is waited for and compared by its text with the resolved string. The
        // first match is clicked; if nothing matches, the test fails.
        ThreeDotClickPopup menu = AppStart.popup(main, ThreeDotClickPopup.class);
        RecyclerView entries = menu.findViewById(R.id.recyclerView);
        String want = main.getString(entry);
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View v = AppStart.row(entries, i);
            if (want.contentEquals(((android.widget.TextView) v.findViewById(R.id.tv_folder_pot_window)).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + want);
    }

    private JSONObject cloudTemplate(String name) {
        // Looks the template up by name among the user's series "1" templates on the server, so
        // the check reads cloud state rather than the page.
        for (JSONObject t : user.templates("1")) if (name.equals(t.getString("template_name"))) return t;
        throw new AssertionError("no cloud template " + name);
    }

    @Test
    public void aNewFolderTakesAMovedTemplateAndListsIt() {
        openMine();
        newFolder();
        type("Shop");
        // The default folder comes first and the new folder second. The server's folder list holds
        // only the user's own folder, which is why index 0 there is Shop below.
        Backend.await(() -> folderNames().equals(List.of(main.getString(R.string.default_folder), "Shop")));

        String moved = names().get(0);
        templateMenu(0, R.string.move_to);
        MoveCategoryFolderDialog move = AppStart.popup(main, MoveCategoryFolderDialog.class);
        // Row 1 of the dialog's folder list is Shop, in the same order as on the page; tv_right
        // confirms the move.
        AppStart.row(move.findViewById(R.id.recycler_view_folder), 1).performClick();
        move.findViewById(R.id.tv_right).performClick();

        // The page still shows the default folder, so the moved template leaves it and only one of
        // the two remains.
        Backend.await(() -> names().size() == 1 && !names().contains(moved));
        String shopId = CloudUser.call(user.session, "templateFolder.list", "seriesId", "1").getJSONArray("data").getJSONObject(0).getString("id");
        assertEquals(shopId, cloudTemplate(moved).getString("folderId"));

        // Opening Shop lists exactly the moved template.
        AppStart.row(folders(), 1).performClick();
        Backend.await(() -> names().equals(List.of(moved)));
    }

    @Test
    public void theServersFolderLimitStopsANewFolder() {
        CloudUser early = CloudUser.register("13800000009");
        // Ten folders are made on the server before login, so the page starts at the limit: 11
        // entries counting the default folder.
        for (int i = 0; i < 10; i++) CloudUser.call(early.session, "templateFolder.upload", "seriesId", "1", "folderName", "F" + i);
        user = early.logIn();
        main = AppStart.toMain("PT-50 series");
        PublicTemplatesTest.templateTab(main);
        main.findViewById(R.id.rb_private).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = mineFragment().getView();
        Backend.await(() -> folderNames().size() == 11);

        // The expected toast is the limit message formatted with 10. The tap repeats on each poll
        // because the limit reaches the page after the list does.
        String full = String.format(main.getString(R.string.the_maximum_number_of_folders_created), 10);
        Backend.await(() -> {
            page.findViewById(R.id.rl_new_folder).performClick();
            return full.equals(AppStart.toast());
        });
        // The server still holds ten folders, so the refused tap created nothing.
        assertEquals(10, CloudUser.call(user.session, "templateFolder.list", "seriesId", "1").getJSONArray("data").size());
    }

    @Test
    public void renamingATemplateRenamesItInTheCloudButAFolderMayNotTakeATakenName() {
        openMine();
        templateMenu(0, R.string.rename);
        type("Counter label");
        Backend.await(() -> names().get(0).equals("Counter label"));
        assertEquals("Counter label", cloudTemplate("Counter label").getString("template_name"));

        newFolder();
        type("Shop");
        Backend.await(() -> folderNames().size() == 2);
        folderMenu(1, R.string.rename);
        // Renaming Shop to the default folder's name is refused with folder_name_already_exists,
        // and the server keeps the name Shop.
        type(main.getString(R.string.default_folder));
        assertEquals(main.getString(R.string.folder_name_already_exists), AppStart.toast());
        assertEquals("Shop", CloudUser.call(user.session, "templateFolder.list", "seriesId", "1").getJSONArray("data").getJSONObject(0).getString("folderName"));
    }

    @Test
    public void deletingAFolderOrABatchOfTemplatesReachesTheCloud() {
        openMine();
        newFolder();
        type("Shop");
        Backend.await(() -> folderNames().size() == 2);
        folderMenu(1, R.string.folder_delete);
        // Confirming the deletion of the empty Shop folder leaves one folder with both templates
        // still listed, and the server's folder list becomes empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> folderNames().size() == 1 && names().size() == 2);
        assertTrue(CloudUser.call(user.session, "templateFolder.list", "seriesId", "1").getJSONArray("data").isEmpty());

        // In administration mode, the one check box in rl_edit_list followed by delete and confirm
        // removes both templates, from the server and from the page.
        main.findViewById(R.id.tvAdministration).performClick();
        page.findViewById(R.id.rl_edit_list).findViewById(R.id.cb_check_box).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        Backend.await(() -> user.templates("1").isEmpty());
        Backend.await(() -> names().isEmpty());
    }

    @Test
    public void withoutLoginTheOfflineTemplatesAreListedAndRenamedOnThePhone() {
        SelectMachineSeriesActivity series = AppStart.pickSeries("PT-50 series");
        // An offline template is saved through TemplateCache before MainActivity opens, with no
        // user logged in. Its thumbnail is a blank bitmap of the same 40 × 30 as its size.
        LabelTemplateModel saved = new LabelTemplateModel();
        saved.lid = "new_puty7";
        saved.template_name = "Offline label";
        saved.width = 40;
        saved.height = 30;
        saved.content = "[]";
        saved.series = "1";
        saved.updateTime = "2024-05-01 10:00:00";
        saved.base64 = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        assertTrue(TemplateCache.saveTemplate(new Gson().toJson(saved), saved.lid));
        main = AppStart.open(MainActivity.class, AppStart.next(series));
        PublicTemplatesTest.templateTab(main);
        main.findViewById(R.id.rb_private).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = mineFragment().getView();
        Backend.await(() -> names().equals(List.of("Offline label")));
        // Without a login, the new-folder entry is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_new_folder).getVisibility());

        templateMenu(0, R.string.rename);
        type("Shelf 3");

        // Checked without waiting: once the dialog is confirmed, both the list and the cached JSON
        // carry the new name.
        assertEquals(List.of("Shelf 3"), names());
        assertTrue(TemplateCache.loadTemplate("new_puty7").toString().contains("\"template_name\":\"Shelf 3\""));
    }
}
