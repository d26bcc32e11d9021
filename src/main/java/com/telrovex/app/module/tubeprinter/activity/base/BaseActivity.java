/*
 * Base for activities that build their screen through ViewBinding and register with
 * FinishActivityManager. onCreate registers the instance, asks the subclass for its binding, shows
 * the binding's root and creates a Handler. It then runs initStatusBar, initView, initListener and
 * initData in that fixed order, so every hook can already use binding and handler. onDestroy
 * undoes the registration and drops pending Handler work, and the startActivity overloads build
 * explicit Intents from a target class.
 */
package com.telrovex.app.module.tubeprinter.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.action.ClickAction;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.StatusBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 这里采用ViewBinding的方式
 */
public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements ClickAction {

    /**
     * Set once in onCreate from onCreateViewBinding and null until then, so a subclass must not
     * use it before super.onCreate returns.
     */
    protected VB binding;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread running
     * onCreate, which is the main thread.
     */
    protected Handler handler;
    protected String mTag = this.getClass().getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Activity加入管理的Stack，通过FinishActivityManager来管理Activity,方便退出一个Activity或者退出APP
        FinishActivityManager.getManager().addActivity(this);
        // The hook must return a non-null binding, because the next line reads its root.
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new Handler();
        // Runs before initView, so a subclass that overrides initStatusBar styles the bar before
        // its views are set up.
        initStatusBar();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * 初始化状态栏的样式，某些界面可能不要求状态栏的样式一样
     */
    protected void initStatusBar() {
        // 状态栏颜色的资源id
        StatusBarUtils.setStatusBar(this, R.color.white);
    }


    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 这里采用viewbinding的方式
     */
    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    /**
     * 显式意图启动目标Activity
     */
    public void startActivity(Class targetActivityClass) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        startActivity(intent);
    }

    /**
     * 显式意图启动目标Activity，并携带Bundle数据
     */
    public void startActivity(Class targetActivityClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显式意图启动目标Activity
     */
    public void startActivityForResult(Class targetActivityClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显式意图启动目标Activity，并携带Bundle数据
     */
    public void startActivityForResult(Class targetActivityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        FinishActivityManager.getManager().removeActivity(this); //Activity退出后，将此实例从管理的Stack中移除
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing a subclass
            // posted runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void showDLog(String msg) {
    }

    /**
     * 打印详细的log信息
     */
    protected void showLog(String msg) {
        Logger.d(msg);
    }
}
