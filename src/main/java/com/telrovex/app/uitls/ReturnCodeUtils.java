/*
 * Turns a server return code, passed as a String, into a localized toast message. Code "-6"
 * instead logs the user out: it clears the saved login, clears caches, broadcasts a refresh event
 * on EventBus, and offers a dialog that restarts the app from the splash screen. Codes with no
 * case show the server's own msg text.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import org.greenrobot.eventbus.EventBus;

public class ReturnCodeUtils {

    /**
     * Defaults to code "-2", the request-timeout message; the empty msg is not shown, because "-2"
     * has its own case.
     */
    public static void show(Context content) {
        show(content, "-2", "");
    }
    /**
     * code must be non-null, since a switch on a null String throws NullPointerException. content
     * is used for every string lookup, and in case "-6" it must also be an Activity.
     */
    public static void show(Context content, String code, String msg) {
        switch (code) {
            case "-1":
                TubeToast.show(content.getString(R.string.illegal_parameter));
                break;
            case "-2":
                TubeToast.show(content.getString(R.string.request_overtime));
                break;
            case "-3":
                TubeToast.show(content.getString(R.string.signature_error));
                break;
            case "-4":
                TubeToast.show(content.getString(R.string.incorrect_time));
                break;
            case "-5":
                TubeToast.show(content.getString(R.string.incorrect_language));
                break;
            case "-6":
                // Logout runs only while a session id is stored. A repeated "-6" after the first
                // has cleared the session does nothing, so no second dialog appears.
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    SharePreUtil.clearLoginStatus();
                    CacheKey.logoutClearCache();
                    // Posted before the dialog, so listening screens update their login state
                    // right away, whatever the user then does in the dialog.
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                    new ShowTipDialog(content, "", content.getString(R.string.please_login_again), content.getString(R.string.the_account_has_been_logged_in_or_logged_in_on_another_device), new ShowTipDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            // new Handler() binds to the Looper of the thread running this click
                            // callback; after 500 ms the remaining screens are closed and the app
                            // restarts from SplashActivity.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit(content);
                                    content.startActivity(new Intent(content, SplashActivity.class));
                                    ((Activity) content).finish();
                                }
                            }, 500);
                        }
                    });
                }
                break;
            case "-7":
                TubeToast.show(content.getString(R.string.login_failed));
                break;
            case "-8":
                TubeToast.show(content.getString(R.string.verification_code_invalidation));
                break;
            case "-9":
                TubeToast.show(content.getString(R.string.image_does_not_exist));
                break;
            case "-10":
                TubeToast.show(content.getString(R.string.username_already_exists));
                break;
            case "-11":
                TubeToast.show(content.getString(R.string.the_mailbox_already_exists));
                break;
            case "-12":
                TubeToast.show(content.getString(R.string.the_phone_number_already_exists));
                break;
            case "-13":
                TubeToast.show(content.getString(R.string.verification_code_error));
                break;
            case "-14":
                TubeToast.show(content.getString(R.string.the_number_private_templates_exceeds_the_number));
                break;
            case "-15":
                TubeToast.show(content.getString(R.string.username_does_not_exist));
                break;
            case "-16":
                TubeToast.show(content.getString(R.string.user_is_locked));
                break;
            case "-17":
                TubeToast.show(content.getString(R.string.user_has_been_voided));
                break;
            case "-18":
                TubeToast.show(content.getString(R.string.wrong_password));
                break;
            case "-19":
                TubeToast.show(content.getString(R.string.two_passwords_are_different));
                break;
            case "-20":
                TubeToast.show(content.getString(R.string.file_already_exists));
                break;
            case "-21":
                TubeToast.show(content.getString(R.string.old_and_new_passwords_cannot_consistent));
                break;
            // Codes "-22" through "-41" map one-to-one onto return_codeN strings with the same
            // number.
            case "-22":
                TubeToast.show(content.getString(R.string.return_code22));
                break;
            case "-23":
                TubeToast.show(content.getString(R.string.return_code23));
                break;
            case "-24":
                TubeToast.show(content.getString(R.string.return_code24));
                break;
            case "-25":
                TubeToast.show(content.getString(R.string.return_code25));
                break;
            case "-26":
                TubeToast.show(content.getString(R.string.return_code26));
                break;
            case "-27":
                TubeToast.show(content.getString(R.string.return_code27));
                break;
            case "-28":
                TubeToast.show(content.getString(R.string.return_code28));
                break;
            case "-29":
                TubeToast.show(content.getString(R.string.return_code29));
                break;
            case "-30":
                TubeToast.show(content.getString(R.string.return_code30));
                break;
            case "-31":
                TubeToast.show(content.getString(R.string.return_code31));
                break;
            case "-32":
                TubeToast.show(content.getString(R.string.return_code32));
                break;
            case "-33":
                TubeToast.show(content.getString(R.string.return_code33));
                break;
            case "-34":
                TubeToast.show(content.getString(R.string.return_code34));
                break;
            case "-35":
                TubeToast.show(content.getString(R.string.return_code35));
                break;
            case "-36":
                TubeToast.show(content.getString(R.string.return_code36));
                break;
            case "-37":
                TubeToast.show(content.getString(R.string.return_code37));
                break;
            case "-38":
                TubeToast.show(content.getString(R.string.return_code38));
                break;
            case "-39":
                TubeToast.show(content.getString(R.string.return_code39));
                break;
            case "-40":
                TubeToast.show(content.getString(R.string.return_code40));
                break;
            case "-41":
                TubeToast.show(content.getString(R.string.return_code41));
                break;
            case "-403":
                TubeToast.show(content.getString(R.string.the_phone_number_verification_code_cannot_empty));
                break;
            case "-404":
                TubeToast.show(content.getString(R.string.this_number_is_not_registered));
                break;
            case "-405":
                TubeToast.show(content.getString(R.string.the_phone_number_already_registered));
                break;
            case "-406":
                TubeToast.show(content.getString(R.string.the_phone_number_wrong));
                break;
            case "-407":
                TubeToast.show(content.getString(R.string.the_number_verification_codes_has_exceeded_the_limit_of_the_day));
                break;
            // Any code without a case, including positive ones, shows msg exactly as given.
            default:
                TubeToast.show(msg);
        }
    }

    /**
     * context is not used; every activity tracked by FinishActivityManager is finished.
     */
    private static void exit(Context context) {
        FinishActivityManager.getManager().finishAllActivity();
    }
}
