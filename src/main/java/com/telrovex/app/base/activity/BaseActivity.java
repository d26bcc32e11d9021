/*
 * Shared base for the app's screens. onCreate runs a fixed setup order: the subclass layout, the
 * keep-screen-on flag, the status bar, a main-thread Handler, registration with
 * FinishActivityManager and with the BluetoothUtil callback list, the subclass hooks initView,
 * initListener and initData, and finally EventBus. doRecycle undoes those registrations, and
 * onRecycle makes sure it runs only once, whether it is reached from onPause while finishing or
 * from onDestroy. Subclasses get Handler messages through handleMessage, EventBus events through
 * onBaseEvent and connection events through the empty CommunicationCallback overrides.
 */
package com.telrovex.app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.action.ClickAction;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.utils.LogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * base of activity
 */

public abstract class BaseActivity extends RxAppCompatActivity implements
        CommunicationCallback, ClickAction {
    protected String mTag = getClass().getSimpleName();
    /**
     * Set after the first teardown so that the second trigger (onPause while finishing, then
     * onDestroy) does not unregister everything again.
     */
    private boolean isRecycled = false;
    /**
     * Created in onCreate on the main looper; doRecycle drops its pending callbacks and messages
     * so none reach a screen that is going away.
     */
    protected Handler            handler;
    /**
     * Built by the first showLoading call and reused afterwards, which works because it is
     * configured not to be destroyed on dismiss.
     */
    protected LoadingPopupView   loadingView;

    protected BaseActivity getActivity() {
        return this;
    }

    /**
     * Called first in onCreate, before any window flags, the status bar or views are set up, so
     * subclasses inflate their layout here.
     */
    protected abstract void setContentView();

    /**
     * Runs after handler exists and the Bluetooth callback is registered, so view setup may
     * already post to handler.
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Receives every message sent to handler, on the main thread. It does nothing unless a
     * subclass overrides it.
     */
    protected void handleMessage(Message message) {

    }

    /**
     * Reverses each registration made in onCreate and clears the keep-screen-on flag. Subclasses
     * that override it should call super, or the screen stays registered with the manager,
     * BluetoothUtil and EventBus.
     */
    protected void doRecycle() {
        LogUtils.d("ActivityLife", "onDestroy");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FinishActivityManager.getManager().removeActivity(this);
        BluetoothUtil.getInstance().removeCommunicationCallback(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Guard that lets doRecycle run at most once per instance, because both onPause and onDestroy
     * can reach this method.
     */
    private void onRecycle() {
        if (isRecycled) {
            return;
        }
        doRecycle();
        isRecycled = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tearing down as soon as a finishing screen pauses stops its Bluetooth and EventBus
        // callbacks before onDestroy, which the system may call later.
        if (isFinishing()) {
            onRecycle();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction that did not go through a finishing onPause. If onPause already
        // recycled the screen, this call returns at once.
        onRecycle();
        super.onDestroy();
    }

    /**
     * False once finish() has been called or the activity is destroyed; callbacks can use it
     * before touching views.
     */
    protected boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("onCreate," + getClass().getName());
        setContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStatusBar();
        // The anonymous Handler only forwards to the overridable handleMessage, so subclasses
        // never create their own Handler.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseActivity.this.getActivity().handleMessage(msg);
            }
        };
        FinishActivityManager.getManager().addActivity(this);
        // Registered before initView and initData so that connection events arriving during setup
        // reach this screen.
        BluetoothUtil.getInstance().addCommunicationCallback(this);
        initView(savedInstanceState);
        initListener();
        initData();
        // The check avoids EventBus rejecting a second registration. The onBaseEvent @Subscribe
        // method gives every subclass at least one subscriber method, which register needs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * onEventBus ,need child override this
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(EventMessage event) {

    }

    /**
     * Reuses the single dialog. A later call only changes the title and shows the dialog again if
     * it is hidden.
     */
    protected void showLoading(String msg) {
        if (loadingView == null) {
            loadingView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asLoading(msg);
        } else {
            loadingView.setTitle(msg);
        }
        // Clears any callback left by an earlier showLoading(msg, callback) call, so that old
        // callback does not fire when this showing is dismissed.
        loadingView.popupInfo.xPopupCallback = null;
        if (!loadingView.isShow()) {
            loadingView.show();
        }
    }

    protected void showLoading(String msg, XPopupCallback xPopupCallback) {
        showLoading(msg);
        // Set after the base overload has cleared the callback, so it applies only to this showing
        // of the dialog.
        loadingView.popupInfo.xPopupCallback = xPopupCallback;
    }

    protected void showLoading() {
        showLoading("");
        loadingView.popupInfo.xPopupCallback = null;
    }

    /**
     * Does nothing if the dialog was never created or is already dismissed, so it can be called
     * freely.
     */
    protected void hideLoading() {
        if (loadingView != null) {
            if (!loadingView.isDismiss()) {
                loadingView.dismiss();
            }
        }
    }

    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, R.color.white);
    }

    public void startActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * The bundle's entries are copied into the Intent extras before launch. The ForResult variants
     * below build the Intent the same way.
     */
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private boolean shouldHandleFirmwareUpdate() {
        return true;
    }

    @Override
    public void sppConnected(String macAddress) {

    }

    @Override
    public void sppDisconnected(String macAddress) {

    }

    @Override
    public void wifiConnected(String ipAddress) {

    }

    @Override
    public void wifiDisconnected(String ipAddress) {

    }
}
