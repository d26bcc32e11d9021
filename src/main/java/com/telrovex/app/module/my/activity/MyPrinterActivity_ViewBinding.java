/*
 * Connects MyPrinterActivity's annotated fields to views found under a source view and routes
 * clicks on btn_feed and iv_back to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. The two View fields keep the clickable views so that unbind
 * can detach their listeners. unbind can succeed only once, because a second call throws.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class MyPrinterActivity_ViewBinding implements Unbinder {
    private MyPrinterActivity target;

    private View view7f09037b;
    private View view7f090117;

    public MyPrinterActivity_ViewBinding(MyPrinterActivity target) {
        // Delegates with the decor view, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MyPrinterActivity_ViewBinding(final MyPrinterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or has another view type. A layout change therefore fails here, at bind time.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tvConnectTip, "field 'tvConnectTip'", TextView.class);
        // btn_feed is looked up once and used both for the field and for the click listener, so
        // btnFeed and view7f090117 hold the same view.
        view = Utils.findRequiredView(source, R.id.btn_feed, "field 'btnFeed' and method 'onViewClicked'");
        target.btnFeed = Utils.castView(view, R.id.btn_feed, "field 'btnFeed'", Button.class);
        view7f090117 = view;
        // DebouncingOnClickListener forwards through doClick and drops rapid repeated clicks
        // before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgConnectionType = Utils.findRequiredViewAsType(source, R.id.rg_connection_type, "field 'rgConnectionType'", RadioGroup.class);
        target.rbBluetooth = Utils.findRequiredViewAsType(source, R.id.rb_bluetooth, "field 'rbBluetooth'", RadioButton.class);
        target.rbWiFi = Utils.findRequiredViewAsType(source, R.id.rb_wifi, "field 'rbWiFi'", RadioButton.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPrinterActivity target = this.target;
        // Clearing target before nulling the fields makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;
        target.tvConnectTip = null;
        target.btnFeed = null;
        target.rgConnectionType = null;
        target.rbBluetooth = null;
        target.rbWiFi = null;
        target.tvTip = null;

        // Removing the listeners drops their references to target along with the views.
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
    }
}
