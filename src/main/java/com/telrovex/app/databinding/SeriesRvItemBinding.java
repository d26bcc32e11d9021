/*
 * Holds typed references to the views of the series_rv_item layout, whose LinearLayout root
 * contains a LinearLayout, one image view and two text views. inflate creates the item and passes
 * it to bind. bind finds the four required children by id in order and returns a binding only if
 * every one is present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class SeriesRvItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll50Series;

    @NonNull
    public final ImageView seriesRvItemIv;

    @NonNull
    public final TextView seriesRvItemTv1;

    @NonNull
    public final TextView seriesRvItemTv2;

    private SeriesRvItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll50Series,
            @NonNull ImageView seriesRvItemIv, @NonNull TextView seriesRvItemTv1,
            @NonNull TextView seriesRvItemTv2) {
        this.rootView = rootView;
        this.ll50Series = ll50Series;
        this.seriesRvItemIv = seriesRvItemIv;
        this.seriesRvItemTv1 = seriesRvItemTv1;
        this.seriesRvItemTv2 = seriesRvItemTv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.series_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesRvItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // id always holds the lookup in progress, so a break reports that view; for example, if
        // series_rv_item_tv1 is absent, ll_50_series and series_rv_item_iv have already been found
        // and the message ends with id/series_rv_item_tv1.
        missingId: {
            id = R.id.ll_50_series;
            LinearLayout ll50Series = ViewBindings.findChildViewById(rootView, id);
            if (ll50Series == null) {
                break missingId;
            }

            id = R.id.series_rv_item_iv;
            ImageView seriesRvItemIv = ViewBindings.findChildViewById(rootView, id);
            if (seriesRvItemIv == null) {
                break missingId;
            }

            id = R.id.series_rv_item_tv1;
            TextView seriesRvItemTv1 = ViewBindings.findChildViewById(rootView, id);
            if (seriesRvItemTv1 == null) {
                break missingId;
            }

            id = R.id.series_rv_item_tv2;
            TextView seriesRvItemTv2 = ViewBindings.findChildViewById(rootView, id);
            if (seriesRvItemTv2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a root of another
            // type throws ClassCastException rather than the missing-view error.
            return new SeriesRvItemBinding((LinearLayout) rootView, ll50Series, seriesRvItemIv,
                    seriesRvItemTv1, seriesRvItemTv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
