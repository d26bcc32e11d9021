/*
 * Binds the RFID screen's layout to typed view references. The inflate overloads build the tree
 * from R.layout.activity_rfid and pass its root to bind. bind looks up six children by ID, uses
 * the root itself as llRfid, and hands all of them to the private constructor. Any missing child
 * makes bind throw, so a returned instance has every field set.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Only bind creates instances, and the final references never change after construction.
 */
public final class ActivityRfidBinding implements ViewBinding {
    /**
     * Same object as llRfid; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView jiaXDibian;

    @NonNull
    public final ImageView jianXDibian;

    @NonNull
    public final LinearLayout llRfid;

    /**
     * Declared as LinearLayout despite its prefix; if the view with this ID is another class, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlFeedDistance;

    @NonNull
    public final TextView textXDibian;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvToAntenna;

    /**
     * Reachable only from bind, which passes only non-null views, in this exact parameter order.
     */
    private ActivityRfidBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
            @NonNull ImageView jianXDibian, @NonNull LinearLayout llRfid, @NonNull LinearLayout rlFeedDistance,
            @NonNull TextView textXDibian, @NonNull TextView tvSend, @NonNull TextView tvToAntenna) {
        this.rootView = rootView;
        this.jiaXDibian = jiaXDibian;
        this.jianXDibian = jianXDibian;
        this.llRfid = llRfid;
        this.rlFeedDistance = rlFeedDistance;
        this.textXDibian = textXDibian;
        this.tvSend = tvSend;
        this.tvToAntenna = tvToAntenna;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment turned off, then attaches by hand if asked. The root is therefore
     * added to parent before bind runs and stays there even if bind throws.
     */
    @NonNull
    public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rfid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRfidBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first null, leaving that ID in id for the
        // error below.
        missingId: {
            id = R.id.jia_x_dibian;
            ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jiaXDibian == null) {
                break missingId;
            }

            id = R.id.jian_x_dibian;
            ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jianXDibian == null) {
                break missingId;
            }

            // The root is llRfid itself, cast rather than searched for, so rootView must be a
            // LinearLayout.
            LinearLayout llRfid = (LinearLayout) rootView;

            id = R.id.rl_feed_distance;
            LinearLayout rlFeedDistance = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedDistance == null) {
                break missingId;
            }

            id = R.id.text_x_dibian;
            TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
            if (textXDibian == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_to_antenna;
            TextView tvToAntenna = ViewBindings.findChildViewById(rootView, id);
            if (tvToAntenna == null) {
                break missingId;
            }

            return new ActivityRfidBinding((LinearLayout) rootView, jiaXDibian, jianXDibian, llRfid, rlFeedDistance,
                    textXDibian, tvSend, tvToAntenna);
        }
        // Example: with jia_x_dibian present but jian_x_dibian absent, the exception names
        // jian_x_dibian, and none of the later IDs are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
