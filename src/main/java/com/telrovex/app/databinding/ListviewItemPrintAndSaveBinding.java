/*
 * Gives typed, non-null access to nine children of the listview_item_print_and_save layout under
 * its LinearLayout root: a ShapeButton, a CheckBox, two ImageViews, a ShapeImageView, two
 * LinearLayouts and two TextViews. Inflation and direct binding both end in bind. bind looks up
 * the nine ids one after another and hands them to the private constructor only if none is
 * missing; a missing child raises a NullPointerException carrying that id's resource name. All
 * fields are final, so the binding reflects the view tree as found at bind time.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

/**
 * ListviewItemPrintAndSaveBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定 listview_item_print_and_save.xml 布
 * 局中的视图。
 * <p>
 * 该类实现了 ViewBinding 接口，提供了对布局中视图组件的直接访问，避免了繁琐的 findViewById 调用。
 * 主要功能包括：
 * - 绑定布局：将 XML 布局文件绑定到对应的 Java 类中
 * - 提供视图访问：通过公共字段直接访问布局中的各个视图组件
 * - 生命周期管理：提供视图的根容器获取方法
 *
 * @see ViewBinding
 * @see androidx.viewbinding.ViewBindings
 */
public final class ListviewItemPrintAndSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnPrint;

    @NonNull
    public final CheckBox cbCheckBox;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ShapeImageView ivItemImg;

    @NonNull
    public final ImageView ivPrintSaveUpload;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout rlImage;

    @NonNull
    public final TextView tvLabelName;

    @NonNull
    public final TextView tvLabelSize;

    private ListviewItemPrintAndSaveBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btnPrint, @NonNull CheckBox cbCheckBox, @NonNull ImageView ivDot,
            @NonNull ShapeImageView ivItemImg, @NonNull ImageView ivPrintSaveUpload,
            @NonNull LinearLayout llContent, @NonNull LinearLayout rlImage,
            @NonNull TextView tvLabelName, @NonNull TextView tvLabelSize) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.cbCheckBox = cbCheckBox;
        this.ivDot = ivDot;
        this.ivItemImg = ivItemImg;
        this.ivPrintSaveUpload = ivPrintSaveUpload;
        this.llContent = llContent;
        this.rlImage = rlImage;
        this.tvLabelName = tvLabelName;
        this.tvLabelSize = tvLabelSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the row's root gets no layout params from its
        // XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the row, not the parent; the parent is
        // still used to build layout params for it.
        View root = inflater.inflate(R.layout.listview_item_print_and_save, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, which needs a non-null parent to call addView on.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemPrintAndSaveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored in id before its lookup, so a break leaves id on the first absent
        // child in the order btn_print, cb_check_box, iv_dot, iv_item_img, iv_print_save_upload,
        // ll_content, rl_image, tv_label_name, tv_label_size.
        missingId: {
            id = R.id.btn_print;
            ShapeButton btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.cb_check_box;
            CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_dot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_item_img;
            ShapeImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImg == null) {
                break missingId;
            }

            id = R.id.iv_print_save_upload;
            ImageView ivPrintSaveUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivPrintSaveUpload == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_image;
            // The found view is assigned as a LinearLayout; a view of another class under rl_image
            // throws ClassCastException here instead of taking the missing-id path.
            LinearLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv_label_name;
            TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            id = R.id.tv_label_size;
            TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSize == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new ListviewItemPrintAndSaveBinding((LinearLayout) rootView, btnPrint, cbCheckBox,
                    ivDot, ivItemImg, ivPrintSaveUpload, llContent, rlImage, tvLabelName,
                    tvLabelSize);
        }
        // Example: if the first eight views are found but tv_label_size is absent, id equals
        // R.id.tv_label_size and the message ends in :id/tv_label_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
