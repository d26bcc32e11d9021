/*
 * Holds typed references to the printer screen's feed button, Bluetooth and Wi-Fi radio buttons,
 * connection-type group, list and two text views. Both inflate overloads load activity_my_printer
 * and hand the view to bind. bind checks each required view one at a time in a fixed order and
 * throws on the first one absent. The binding object is built only when all seven lookups succeed.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

/**
 * 我的打印机页面 ViewBinding
 * 对应 activity_my_printer.xml 布局
 */
public final class ActivityMyPrinterBinding implements ViewBinding {

    // Root view (LinearLayout)
    private final LinearLayout rootView;

    // Buttons
    @NonNull
    public final Button btnFeed;

    // Layouts
    @NonNull
    public final LinearLayout llMyPrinter;
    @NonNull
    public final RadioGroup rgConnectionType;

    // Radio buttons
    @NonNull
    public final ShapeRadioButton rbBluetooth;
    @NonNull
    public final ShapeRadioButton rbWifi;

    // RecyclerView
    @NonNull
    public final RecyclerView rvRecyclerView;

    // TextViews
    @NonNull
    public final TextView tvConnectTip;
    @NonNull
    public final TextView tvTip;

    /**
     * Arguments are matched by position, and the rootView and llMyPrinter parameters receive the
     * same object from bind, so adding a view means inserting it at the matching slot in both this
     * signature and the call in bind.
     */
    private ActivityMyPrinterBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnFeed,
            @NonNull LinearLayout llMyPrinter,
            @NonNull ShapeRadioButton rbBluetooth,
            @NonNull ShapeRadioButton rbWifi,
            @NonNull RadioGroup rgConnectionType,
            @NonNull RecyclerView rvRecyclerView,
            @NonNull TextView tvConnectTip,
            @NonNull TextView tvTip
    ) {
        this.rootView = rootView;
        this.btnFeed = btnFeed;
        this.llMyPrinter = llMyPrinter;
        this.rbBluetooth = rbBluetooth;
        this.rbWifi = rbWifi;
        this.rgConnectionType = rgConnectionType;
        this.rvRecyclerView = rvRecyclerView;
        this.tvConnectTip = tvConnectTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPrinterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached so the returned view is the layout root rather than
        // parent; when attachToParent is true a null parent makes addView throw.
        final View root = inflater.inflate(R.layout.activity_my_printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPrinterBinding bind(@NonNull View rootView) {
        // Each lookup throws as soon as it fails, so the message names the first missing view in
        // this sequence even when later ones are missing too.
        int id = R.id.btn_feed;
        Button btnFeed = ViewBindings.findChildViewById(rootView, id);
        if (btnFeed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast comes after btn_feed is found, so a layout lacking that button reports the
        // missing ID before a wrong root type could raise a ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        // llMyPrinter is not looked up: it is the root itself, so this field and getRoot() refer
        // to the same LinearLayout.
        LinearLayout llMyPrinter = root;

        id = R.id.rb_bluetooth;
        ShapeRadioButton rbBluetooth = ViewBindings.findChildViewById(rootView, id);
        if (rbBluetooth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rb_wifi;
        ShapeRadioButton rbWifi = ViewBindings.findChildViewById(rootView, id);
        if (rbWifi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rg_connection_type;
        RadioGroup rgConnectionType = ViewBindings.findChildViewById(rootView, id);
        if (rgConnectionType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rv_recycler_view;
        RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (rvRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This ID is camel-cased unlike its neighbours, so a rename in the layout must keep the
        // exact spelling used here.
        id = R.id.tvConnectTip;
        TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
        if (tvConnectTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root appears twice in this call, once as the root and once as llMyPrinter.
        return new ActivityMyPrinterBinding(
                root,
                btnFeed,
                llMyPrinter,
                rbBluetooth,
                rbWifi,
                rgConnectionType,
                rvRecyclerView,
                tvConnectTip,
                tvTip
        );
    }

}
