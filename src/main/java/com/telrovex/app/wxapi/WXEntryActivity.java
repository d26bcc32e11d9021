/*
 * Receives the WeChat SDK callbacks for this app and turns a login answer into an app event.
 * onCreate and onNewIntent both pass the intent to the SDK's handleIntent, which calls back onReq
 * or onResp; every path ends by finishing the screen.
 */
package com.telrovex.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telrovex.app.R;
import com.telrovex.app.databinding.ActivityWxentryBinding;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat returns to after a login request. A granted SendAuth answer hands its code to
 * LoginActivity as event WEI_XIN_CODE (11); a refused or failed one shows a toast. It closes
 * itself either way.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWxentryBinding.inflate(getLayoutInflater()).getRoot());
        // The app id comes from the string resources; the API object must exist before
        // handleIntent uses it.
        wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent for the rest of the screen's life.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * An intent that is not a WeChat answer would leave the screen open, so it closes here.
     */
    private void handleIntent(Intent intent) {
        if (!wxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventMessage(EventMessage.WEI_XIN_CODE, ((SendAuth.Resp) baseResp).code));
            } else if (baseResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                TubeToast.show(R.string.wx_login_failed_try_again);
            }
        }
        finish();
    }
}
