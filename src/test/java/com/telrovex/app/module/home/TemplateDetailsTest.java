/*
 * Tests TemplateDetailsActivity, which reads its template from the static templateData and its
 * mode from the actionType extra. The public path (actionType 1) comes from a Template-tab tap,
 * and there btn_print_label adds the template to the logged-in user's cloud. In private mode
 * (actionType 0), the same button prints, iv_update_template edits and sharing sends a copy to
 * another account. Scanning fills the template's elements from a product code and opens
 * NewActivity exactly once. templateData must be set before each screen opens.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** A template's details: add to my templates, print, edit, delete, share to a phone number, fill it from a scanned product code. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailsTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** Details of the first public template of the Template tab, as a tap opens them. */
    private static TemplateDetailsActivity publicDetails() {
        MainActivity main = AppStart.toMain("PT-50 series");
        RecyclerView list = PublicTemplatesTest.templateTab(main);
        AppStart.row(list, 0).performClick();
        Backend.await(() -> AppStart.peek(main) != null);
        // Opens details with the intent started by tapping row 0, so templateData holds "Price tag
        // 40x30".
        return AppStart.open(TemplateDetailsActivity.class, AppStart.next(main));
    }

    @Test
    public void addToMyTemplatesCopiesThePublicTemplateToTheUsersCloud() {
        CloudUser user = CloudUser.register("13800000001").logIn();
        TemplateDetailsActivity details = publicDetails();

        // In public mode this button copies the template to the user's templates. The screen
        // finishes once the copy is made, which is the signal the test waits for.
        details.findViewById(R.id.btn_print_label).performClick();

        Backend.await(details::isFinishing);
        List<JSONObject> mine = user.templates("1");
        assertEquals(1, mine.size());
        assertEquals("Price tag 40x30", mine.get(0).getString("template_name"));
    }

    @Test
    public void addingWithoutLoginAsksForItAndCopiesNothing() {
        TemplateDetailsActivity details = publicDetails();

        details.findViewById(R.id.btn_print_label).performClick();

        // The toast is read without waiting, so the login check runs during the click itself, and
        // the screen stays open.
        assertEquals(details.getString(R.string.user_not_logged_in), AppStart.toast());
        assertFalse(details.isFinishing());
    }

    @Test
    public void sharingAPrivateTemplateGivesTheOtherUserACopy() {
        CloudUser friend = CloudUser.register("13800000002");
        CloudUser user = CloudUser.register("13800000001").logIn();
        // The user first gets a cloud copy of public template 9002. That copy, not 9002 itself, is
        // what gets shared.
        CloudUser.call(user.session, "template.copyPublicTemplateData", "template_id", "9002", "series", "1");
        AppStart.pickSeries("PT-50 series");
        // The static must be filled before the screen opens. actionType 0 is the mode these
        // private-template tests use.
        TemplateDetailsActivity.templateData = user.templates("1").get(0).toJSONString();
        TemplateDetailsActivity details = AppStart.open(TemplateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", 0));

        details.findViewById(R.id.iv_share_template).performClick();
        // The share dialog is taken as the latest Dialog shown. Its phone field receives the
        // friend's mobile.
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.et_phone_number)).setText(friend.mobile);
        share.findViewById(R.id.btn_confirm).performClick();

        // Waits until the friend owns exactly one template, the shared copy.
        Backend.await(() -> friend.templates("").size() == 1);
        assertEquals("Shelf label 50x30", friend.templates("").get(0).getString("template_name"));
    }

    @Test
    public void printAndEditOpenTheEditor() {
        AppStart.next(AppStart.pickSeries("PT-50 series"));
        // The template JSON is written by hand with width "50". The print intent must carry it as
        // the float 50f, and template_id becomes the lid extra.
        TemplateDetailsActivity.templateData = "{\"template_id\":\"9002\",\"template_name\":\"Shelf label 50x30\",\"width\":\"50\",\"height\":\"30\",\"content\":\"[]\",\"preview_image\":\"/seed/templates/9002.png\",\"client_type\":\"1\"}";
        TemplateDetailsActivity details = AppStart.open(TemplateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", 0));

        details.findViewById(R.id.btn_print_label).performClick();
        Intent print = AppStart.next(details);
        assertEquals(NewActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getBooleanExtra("isShowPrintPage", false));
        assertEquals("9002", print.getStringExtra("lid"));
        assertEquals(50f, print.getFloatExtra("templateWidthInt", 0), 0);

        // Idling lets work posted by the first click run before the second click, so the two
        // started intents are read in order.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.iv_update_template).performClick();
        // The default passed here is true, so only an explicit false extra from the edit button
        // passes.
        assertFalse(AppStart.next(details).getBooleanExtra("isShowPrintPage", true));
    }

    @Test
    public void scanningAProductCodeFillsEveryElementAndOpensTheEditorOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStart.next(AppStart.pickSeries("PT-50 series"));
        JSONObject template = JSON.parseObject("{\"template_id\":\"9004\",\"template_name\":\"Cable flag\",\"width\":\"50\",\"height\":\"30\",\"client_type\":\"1\"}");
        // Four elements: a type 2 element with _content "0", then three empty type 1 texts tagged
        // name, brand and originplace. The scan must fill each one.
        template.put("content", "[{\"type\":2,\"_content\":\"0\"},{\"type\":1,\"_content\":\"\",\"textType\":\"name\"},"
                + "{\"type\":1,\"_content\":\"\",\"textType\":\"brand\"},{\"type\":1,\"_content\":\"\",\"textType\":\"originplace\"}]");
        TemplateDetailsActivity.templateData = template.toJSONString();
        TemplateDetailsActivity details = AppStart.open(TemplateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", 1));

        // In this mode the iv_details_delete button starts the scan screen, as the next started
        // intent shows.
        details.findViewById(R.id.iv_details_delete).performClick();
        Intent scanIntent = AppStart.next(details);
        ScanCodeModelingActivity scan = AppStart.open(ScanCodeModelingActivity.class, scanIntent);
        ((ZBarView) scan.findViewById(R.id.zx_zxing_view)).onPreviewFrame(ScanModeTest.frame(BarcodeFormat.EAN_13, "6901234567892"));
        Backend.await(scan::isFinishing);
        // Robolectric does not route activity results between activities, so the scanner's result
        // code and intent go back to details by hand, paired with the request intent.
        shadowOf(details).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Backend.await(() -> AppStart.peek(details) != null);

        List<Intent> started = new ArrayList<>();
        // Drains every started intent, so a second launch of the editor would show up as a size of
        // 2.
        for (Intent i = AppStart.next(details); i != null; i = AppStart.next(details)) started.add(i);
        assertEquals(1, started.size());
        assertEquals(NewActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The filled array keeps element order: index 0 gets the scanned digits, and 1 to 3 get
        // the product's name, brand and origin.
        JSONArray content = JSON.parseArray(NewActivity.templateData);
        assertEquals("6901234567892", content.getJSONObject(0).getString("_content"));
        assertEquals("Mineral water 550ml", content.getJSONObject(1).getString("_content"));
        assertEquals("Example", content.getJSONObject(2).getString("_content"));
        assertEquals("Zhejiang", content.getJSONObject(3).getString("_content"));
    }

    @Test
    public void scanButtonOfADetailsScreenWithoutItsTemplateSaysItCannotScan() {
        AppStart.next(AppStart.pickSeries("PT-50 series"));
        // With no template, the scan button must only show the template_does_not_support toast.
        TemplateDetailsActivity.templateData = null;
        TemplateDetailsActivity details = AppStart.open(TemplateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", 1));

        details.findViewById(R.id.iv_details_delete).performClick();

        assertEquals(details.getString(R.string.template_does_not_support), AppStart.toast());
    }
}
