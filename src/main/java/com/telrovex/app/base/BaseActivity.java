/*
 * Base for activities that fixes a start-up order: onCreate applies the saved theme, sets the
 * subclass layout, registers with FinishActivityManager and as a printer callback, binds views,
 * styles the status bar, then calls initViews and initData. onDestroy clears isActivitySurvival
 * and removes the printer callback added in onCreate, and the two Bluetooth callbacks do nothing
 * unless a subclass overrides them.
 */
package com.telrovex.app.base;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.PutySppCallbacksImp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements PutySppCallbacksImp {

    /**
     * Uses Class.toString, so it reads "class " followed by the runtime subclass's full name, not
     * the simple name.
     */
    protected String className = getClass().toString();
    protected Context mContext;
    protected boolean isActivitySurvival;
    public Gson gson;

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout is inflated with the chosen theme.
        setTheme();


        setContentView(getLayoutResID());
        FinishActivityManager.getManager().addActivity(this);
        PrinterInstance.getInstance().addPutySppCallbacksImp(this);

        // Needs the content view set just above, since the bound views are looked up in it.
        ButterKnife.bind(this);
        initStatusBar();

        mContext = this;

        isActivitySurvival = true;

        gson = new Gson();

        // Called last, so subclass setup can rely on bound views, mContext and gson already being
        // in place.
        initViews();
        initData();
    }

    protected void setTheme() {
        int theme = SharePreUtil.getTheme();
        setTheme(theme);

    }

    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, R.color.white);
    }

    public int setStatusBarColor() {
        // Compares the stored theme with a string resource id; only an exact match gets the first
        // value, and every other theme gets the second.
        if (SharePreUtil.getTheme() == R.string.Default_2D_code_attributes) {
            return -12752664;
        } else {
            return -3355444;
        }
    }

    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage messages) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivitySurvival = false;
        PrinterInstance.getInstance().removePutySppCallbacksImp(this);
    }

    protected void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void sppConnected(BluetoothDevice device) {

    }

    @Override
    public void sppDisconnected(String from) {

    }

    protected Activity getActivity() {
        return this;
    }

}
