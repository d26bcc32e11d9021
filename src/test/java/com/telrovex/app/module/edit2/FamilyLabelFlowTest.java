/*
 * End-to-end Robolectric tests of the family label editor NewActivityYY, reached the way a user
 * gets there. toMain passes the splash and series selection, newLabel goes through Home's
 * new-label entry and the attribute screen, and openEditor waits until DrawAreaYY.dragView holds a
 * label. Tests then tap the element bar, template panel, save and print controls. They assert on
 * the static DrawAreaYY.dragView.lb, TemplateCache, backend queries made through call(), or
 * BasePrinter's current printer. Native graphics mode lets text drawing and print-image creation
 * render into real bitmaps. Each test starts from reset app and backend state, and the print tests
 * re-create the printer link for "Q1".
 */
package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.PrintActivityYY;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.printer.PrinterQ1;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.edit2.adapter.SelectTemplateAdapter;
import com.telrovex.app.module.edit2.fragment.SelectTemplateFragment;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.DrawtableYYUtil;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import printerstandin.StandInPrinter;
import stubserver.StubServer;

/** The family label editor reached from the app's start: Splash → series → Home "New label" → size → editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyLabelFlowTest {

    @Before
    public void fresh() {
        // This gives every test an empty cache, no session and a freshly configured printer link,
        // since the statics read by the assertions persist across tests otherwise.
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-210E");
    }

    static Intent next(Activity from) {
        // The assertion names the source activity, so a missing start fails here and not later as
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The component is checked before building, so a start of the wrong screen fails with both
        // class names shown.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Splash with consent given → series selection → the series named → MainActivity. */
    static MainActivity toMain(String seriesName) {
        // Consent is stored before the splash is built. The 1100 ms of virtual time then lets the
        // splash's delayed work run before next() reads what it started.
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SelectMachineSeriesActivity series = open(SelectMachineSeriesActivity.class, next(splash));
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // More than one adapter item and child view means the series list has both loaded and laid
        // out.
        Backend.await(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        tapSeries(list, seriesName);
        MainActivity main = open(MainActivity.class, next(series));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tapSeries(RecyclerView list, String seriesName) {
        // The loop checks every position except the last adapter item. Each position is scrolled
        // to and idled so its holder exists, then the first exact name match gets its
        // layoutSerialMachine clicked.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.tvSerialName);
            if (seriesName.contentEquals(name.getText())) {
                holder.itemView.findViewById(R.id.layoutSerialMachine).performClick();
                return;
            }
        }
        throw new AssertionError("no series named " + seriesName);
    }

    /**
     * The last editor's controller is kept so a test can recreate that same activity.
     */
    private static ActivityController<NewActivityYY> editorController;

    /** Opens the editor with the intent the attribute screen built and lets it build its label. */
    static NewActivityYY openEditor(Intent intent) {
        ActivityController<NewActivityYY> controller = editorController = Robolectric.buildActivity(NewActivityYY.class, intent).setup();
        // Reporting window focus comes after setup. The wait then covers label building that
        // completes only after setup has returned.
        controller.windowFocusChanged(true);
        Backend.await(() -> DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null);
        return controller.get();
    }

    /** From the app's start through Home "New label" and the attribute screen into the editor with a label of this size. */
    static NewActivityYY newLabel(String seriesName, String width, String height) {
        // Width and height are passed as the typed strings, in millimetres as the tests read them
        // back, for example "40" giving lb.Width 40.
        MainActivity main = toMain(seriesName);
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        ((EditText) attributes.findViewById(R.id.et_template_width)).setText(width);
        ((EditText) attributes.findViewById(R.id.et_template_height)).setText(height);
        attributes.findViewById(R.id.btn_sure).performClick();
        return openEditor(next(attributes));
    }

    /** Taps the entry at position in the editor's element bar (0 templates, 1 text, ... as GrideviewList orders them). */
    static void tapElementBar(NewActivityYY editor, int position) {
        // The bar counts as hidden when button_to_hide is not visible, and tapping hv_scroll_view
        // shows it first. The holder is awaited after scrolling because binding happens on a later
        // layout.
        if (editor.findViewById(R.id.button_to_hide).getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.hv_scroll_view).performClick();
        }
        RecyclerView bar = editor.findViewById(R.id.rv_recycler_view);
        bar.scrollToPosition(position);
        Backend.await(() -> bar.findViewHolderForAdapterPosition(position) != null);
        bar.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sizeMatchedPublicTemplateReplacesTheLabel() {
        NewActivityYY editor = newLabel("Q20 series", "40", "30");
        tapElementBar(editor, 0);
        ViewPager pager = editor.findViewById(R.id.viewPagerSelectTemplate);
        // Pager page 1 corresponds to fragment index 1, whose list holds the size-matched public
        // templates.
        pager.setCurrentItem(1);
        RecyclerView list = ((SelectTemplateFragment) editor.getSupportFragmentManager().getFragments().get(1))
                .getView().findViewById(R.id.rv_recycler_view_select_template);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(0) != null);
        List<String> names = new ArrayList<>();
        for (TemplateGet.DataBean bean : ((SelectTemplateAdapter) list.getAdapter()).getData()) names.add(bean.getTemplate_name());
        // The LinkedHashSet drops repeated names but keeps first-seen order. So the check compares
        // the distinct template names in adapter order.
        assertEquals(Arrays.asList("Price tag 40x30", "Plain 40x30"), new ArrayList<>(new java.util.LinkedHashSet<>(names)));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.await(() -> "Price tag 40x30".equals(DrawAreaYY.dragView.lb.LabelName));
        // Picking a template replaces the label, so the name and width come from the template.
        assertEquals(40f, DrawAreaYY.dragView.lb.Width, 0.01);
    }

    @Test
    public void templatePanelStillPicksATemplateAfterTheEditorIsRecreated() {
        tapElementBar(newLabel("Q20 series", "40", "30"), 0);
        // After recreate() the panel and its fragments are new instances, and picking a template
        // must still reach the static dragView.
        NewActivityYY editor = editorController.recreate().get();
        tapElementBar(editor, 0);
        ((ViewPager) editor.findViewById(R.id.viewPagerSelectTemplate)).setCurrentItem(1);
        RecyclerView list = ((SelectTemplateFragment) editor.getSupportFragmentManager().getFragments().get(1))
                .getView().findViewById(R.id.rv_recycler_view_select_template);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.await(() -> "Price tag 40x30".equals(DrawAreaYY.dragView.lb.LabelName));
    }

    private static List<Integer> elementTypes() {
        List<Integer> types = new ArrayList<>();
        // Types are collected in element order, so the list shows both which elements exist and
        // the order they were added.
        for (Element element : DrawAreaYY.dragView.lb.elements) types.add(element.type);
        return types;
    }

    @Test
    public void designAddsTextTimeCodesShapesAndTable() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // Each tap adds one element. The seven taps give seven types in the same order, which also
        // shows which bar position yields which type, for example position 10 giving type 3.
        for (int position : new int[]{1, 7, 9, 10, 4, 6, 11}) {
            tapElementBar(editor, position);
        }
        assertEquals(Arrays.asList(1, 9, 2, 3, 6, 7, 5), elementTypes());
    }

    /** Taps the first picture of the shown grid (material or frame) in the panel. */
    private static void tapFirstPicture(View panel) {
        // Position 1 is waited for and tapped, so the grid must hold more than one item and be
        // shown.
        Backend.await(() -> {
            RecyclerView grid = panel.findViewById(R.id.rv_recycler_view_yy);
            return grid != null && grid.isShown() && grid.getAdapter().getItemCount() > 1 && grid.findViewHolderForAdapterPosition(1) != null;
        });
        ((RecyclerView) panel.findViewById(R.id.rv_recycler_view_yy)).findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void designAddsStickerFromMaterialsAndFrameAsBackground() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 2);
        tapFirstPicture(editor.findViewById(R.id.ll_logo_layout_yy));
        // The sticker is added asynchronously, so the test waits for its type to appear instead of
        // checking at once.
        Backend.await(() -> elementTypes().contains(8));

        tapElementBar(editor, 3);
        tapFirstPicture(editor.findViewById(R.id.ll_background_layout_yy));
        Backend.await(() -> elementTypes().contains(16));
        // The frame is applied as the label's background image URL, which points at the seeded
        // frame.
        assertEquals("/seed/frames/line.png", DrawAreaYY.dragView.lb.backGroundImageUrl);
    }

    @Test
    public void savedWhileLoggedOutGoesToTheLocalTemplateCache() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // From designAddsTextTimeCodesShapesAndTable, bar positions 1 and 10 give types 1 and 3.
        // The saved content is checked for exactly these.
        tapElementBar(editor, 1);
        tapElementBar(editor, 10);
        editor.findViewById(R.id.tv_save).performClick();
        // The name dialog is the latest dialog shown after tapping save.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.height_et_yy)).setText("Jam jar");
        nameDialog.findViewById(R.id.sure).performClick();

        // With no session, saving writes to the local TemplateCache, and entry 0 is parsed back as
        // a LabelTemplateModel.
        Backend.await(() -> TemplateCache.getTemplateDataList() != null && !TemplateCache.getTemplateDataList().isEmpty());
        LabelTemplateModel saved = new Gson().fromJson(TemplateCache.getTemplateDataList().get(0), LabelTemplateModel.class);
        assertEquals("Jam jar", saved.getTemplate_name());
        assertTrue(saved.getContent(), saved.getContent().contains("\"type\":1") && saved.getContent().contains("\"type\":3"));
    }

    /** Registers and logs in against the backend as the login screen does, keeping the session. */
    private static void logIn(String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        // The three calls must run in this order: send a code, register with the SMS code the stub
        // server last issued for this number, then log in. The session and user id from the login
        // are stored where the app reads them.
        call(context, params("method", "code.send", "mobile", mobile, "regions", "+86", "type", "2"), Object.class);
        call(context, params("method", "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86"), Object.class);
        UsernameLogin login = (UsernameLogin) call(context, params("method", "username.login", "mobile", mobile,
                "password", "secret1", "regions", "+86", "client_type", "1"), UsernameLogin.class).getData();
        SharePreUtil.setSessionId(login.getSession());
        SharePreUtil.setUserId(login.getUser_id());
    }

    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static SimpleResponse call(Context context, HashMap<String, String> params, Class<?> type) {
        // The answer holds either the SimpleResponse or the failure string. The closing assertion
        // prints it, so a failed call shows the backend's message.
        AtomicReference<Object> answer = new AtomicReference<>();
        // The callback's type argument is picked from the requested class: UsernameLogin for the
        // login, a list of TemplateGet.DataBean for template queries, and Object for everything
        // else.
        HttpCallBack callBack = type == UsernameLogin.class ? new HttpCallBack<UsernameLogin>() {
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> r) { answer.set(r); }
            public void callBackWhenFail(String e) { answer.set(e); }
        } : type == TemplateGet.DataBean.class ? new HttpCallBack<List<TemplateGet.DataBean>>() {
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> r) { answer.set(r); }
            public void callBackWhenFail(String e) { answer.set(e); }
        } : new HttpCallBack<Object>() {
            public void callBackWhenSuccess(SimpleResponse<Object> r) { answer.set(r); }
            public void callBackWhenFail(String e) { answer.set(e); }
        };
        HttpUtil.post(context, params, callBack);
        Backend.await(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof SimpleResponse && ((SimpleResponse) answer.get()).isSuccess());
        return (SimpleResponse) answer.get();
    }

    @Test
    public void savedWhileLoggedInGoesToTheCloud() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // The login happens after the editor is open, so the session exists only at save time.
        logIn("13800000021");
        tapElementBar(editor, 1);
        editor.findViewById(R.id.tv_save).performClick();
        // Once logged in, save opens its name field inside the editor window, not as the latest
        // dialog, so the decor view is searched instead.
        Backend.await(() -> editor.getWindow().getDecorView().findViewById(R.id.height_et_yy) != null);
        View folderDialog = editor.getWindow().getDecorView();
        ((EditText) folderDialog.findViewById(R.id.height_et_yy)).setText("Cloud jar");
        folderDialog.findViewById(R.id.sure).performClick();

        List<String> names = new ArrayList<>();
        // The cloud query is repeated until it returns templates. names is cleared on each attempt
        // so only the last response is counted.
        Backend.await(() -> {
            names.clear();
            SimpleResponse mine = call(RuntimeEnvironment.getApplication(), params("method", "templateTube.get", "is_public", "0",
                    "page_no", "1", "page_size", "10", "series", "6", "folderId", "0"), TemplateGet.DataBean.class);
            for (Object bean : (List<?>) mine.getData()) names.add(((TemplateGet.DataBean) bean).getTemplate_name());
            return !names.isEmpty();
        });
        assertEquals(Arrays.asList("Cloud jar"), names);
    }

    @Test
    public void printOpensThePrintScreenWithTheLabelForTheConnectedQ1() {
        PrintActivityYY print = printScreenOfANewLabelForTheConnectedQ1();
        // The new label holds only the single element added by bar position 1.
        assertEquals(Arrays.asList(1), elementTypes());
        // The print screen works on the very label object from the editor, not a copy.
        assertSame(DrawAreaYY.dragView.lb, PrintActivityYY.printLabelInfo);
        assertEquals("Q1", ((TextView) print.findViewById(R.id.tv_print)).getText().toString());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterQ1);
    }

    @Test
    public void newLabelOfTypedSizeOpensTheEditorWithThatLabel() {
        MainActivity main = toMain("Q20 series");
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        ((EditText) attributes.findViewById(R.id.et_template_name)).setText("Shelf");
        ((EditText) attributes.findViewById(R.id.et_template_width)).setText("40");
        ((EditText) attributes.findViewById(R.id.et_template_height)).setText("30");
        attributes.findViewById(R.id.btn_sure).performClick();

        // The name typed on the attribute screen travels to the editor as the templateNameString
        // extra, which becomes the label's name.
        Intent edit = next(attributes);
        assertEquals(NewActivityYY.class.getName(), edit.getComponent().getClassName());
        assertEquals("Shelf", edit.getStringExtra("templateNameString"));
        openEditor(edit);
        assertEquals(40f, DrawAreaYY.dragView.lb.Width, 0.01);
        assertEquals(30f, DrawAreaYY.dragView.lb.Height, 0.01);
        assertEquals("Shelf", DrawAreaYY.dragView.lb.LabelName);
    }

    @Test
    public void printWithTheSpeedFollowingTheSystemPrintsTheLabel() {
        PrintActivityYY print = printScreenOfANewLabelForTheConnectedQ1();
        TextView speed = print.findViewById(R.id.tv_print_speed);
        String followTheSystem = print.getString(R.string.follow_the_system);
        // Speed is lowered one step at a time until the label reads follow_the_system. The cap of
        // 10 presses keeps the loop finite if that text never appears.
        for (int i = 0; i < 10 && !followTheSystem.contentEquals(speed.getText()); i++) {
            print.findViewById(R.id.iv_subtract_print_speed).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The history size before printing is the baseline for detecting the finished job.
        int historyBefore = TemplateCache.getHistoryTemplateDataList().size();

        print.findViewById(R.id.printLabel).performClick();

        // The finished job is kept in the print history.
        Backend.await(() -> TemplateCache.getHistoryTemplateDataList().size() > historyBefore);
        // Following the system leaves the label's PrintSpeed at 0.
        assertEquals(0, DrawAreaYY.dragView.lb.printInfo.PrintSpeed);
    }

    @Test
    public void aTablesColumnWidthsAreKeptWhenTheLabelIsSavedAndLoaded() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 11);
        TableFamilyElement table = (TableFamilyElement) DrawAreaYY.dragView.lb.elements.get(0);
        // Column 0 is made three times its width. If the first two columns start equal, before
        // becomes 3, and the reloaded widths must keep that ratio.
        table.setColumWidth(0, table.columWidths.get(0) * 3, null);
        float before = table.columWidths.get(0) / table.columWidths.get(1);

        // The widths are round-tripped through the same JSON conversion used for saving and
        // loading, not through the save screens.
        String saved = UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.elements);
        TableFamilyElement loaded = (TableFamilyElement) UtilYY.convertJson2Elements(editor, DrawAreaYY.dragView.lb, saved, 0).get(0);

        assertEquals(before, loaded.columWidths.get(0) / loaded.columWidths.get(1), 0.0001);
    }

    @Test
    public void mergingTwoRowsKeepsTheTextInTheMergedCell() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 11);
        TableFamilyElement table = (TableFamilyElement) DrawAreaYY.dragView.lb.elements.get(0);
        // This sets up a multi-selection of cells (1,1) and (2,1), with text "B" only in the lower
        // cell.
        table.contentmap.put("2,1", "B");
        table.isMunSelect = 1;
        table.callarray = "|(1,1)|(2,1)";

        editor.tableAttrYY.contentView.findViewById(R.id.iv_table_merge).performClick();

        // After merging, the text has moved into the top-left cell of the merged range.
        assertEquals("B", table.contentmap.get("1,1"));
        assertTrue(DrawtableYYUtil.currentSelectAllMerged(table));
    }

    /** A template saved before template versions, with two lines of text in the old vertical orientation, converted on its first draw. */
    @Test
    public void anOldTemplatesVerticalTextKeepsItsLinesApartWhenFirstDrawn() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // A null templateVersion makes the label count as an old template for the conversion on
        // first draw.
        DrawAreaYY.dragView.lb.templateVersion = null;
        String saved = "[{\"type\":1,\"_content\":\"AB\\nCD\",\"width\":8,\"height\":16,\"left\":2,\"top\":2,\"orientation\":1}]";
        TextFamilyElement text = (TextFamilyElement) UtilYY.convertJson2Elements(editor, DrawAreaYY.dragView.lb, saved, 0).get(0);

        // Drawing into a 400x300 bitmap triggers the conversion. Each of the two lines "AB" and
        // "CD" becomes one character per line, and the two stay separate.
        text.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)), false);

        assertEquals("A\nB\nC\nD", text.splitedContent);
    }

    /** The letter "A" fitted to its box, turned to direction 1 and given the widest word spacing, as the text panel does: its print image is made. */
    @Test
    public void aLetterWithTheWidestWordSpacingStillPrints() throws Exception {
        printScreenOfANewLabelForTheConnectedQ1();
        // Element 0 is the text that printScreenOfANewLabelForTheConnectedQ1 added through bar
        // position 1.
        TextFamilyElement text = (TextFamilyElement) DrawAreaYY.dragView.lb.elements.get(0);
        // These steps run in the panel's order: set the content, fit the width, turn to direction
        // 1, refit height and width, then apply word spacing 5.
        text._content = "A";
        text.contentChanged();
        text.tryResetWidth();
        text.textDirection = 1;
        text.resetHeight();
        text.tryResetWidth(false);
        text.changeWordSpace(5);

        // The print image is built on a daemon thread with a 60 s limit. A hang then fails the
        // test without keeping the JVM alive.
        Future<?> image = Executors.newSingleThreadExecutor(job -> {
            Thread thread = new Thread(job);
            thread.setDaemon(true);
            return thread;
        }).submit(() -> ((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).createPrintBitmap(PrintActivityYY.printLabelInfo));
        assertNotNull(image.get(60, TimeUnit.SECONDS));
    }

    /** A new 40 x 12 mm Q1 label with one text, printed to the connected Q1: the print screen it opens. */
    private PrintActivityYY printScreenOfANewLabelForTheConnectedQ1() {
        // The link is re-created for Q1 before the app starts, and the label is made in the Q1
        // series at 40 x 12.
        PrinterLink.fresh("Q1");
        NewActivityYY editor = newLabel("Q1 series", "40", "12");
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        // The current printer is reset after connecting, so it is chosen again for the connected
        // device and becomes a PrinterQ1.
        BasePrinter.resetCurrentPrinter();
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
        tapElementBar(editor, 1);
        // Print runs only once the connection is up, and the screen it starts is checked to be
        // PrintActivityYY.
        editor.findViewById(R.id.tv_print).performClick();
        return open(PrintActivityYY.class, next(editor));
    }
}
