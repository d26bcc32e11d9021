/*
 * Gives typed, non-null access to six children of the listview_item_print_and_history layout under
 * its LinearLayout root: a ShapeButton, two CheckBoxes, a ShapeImageView, a ShapeLinearLayout and
 * a TextView. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the six ids in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id. The final fields keep the references captured
 * at bind time.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

/**
 * ListviewItemPrintAndHistoryBinding 是一个 Android Jetpack ViewBinding 生成的类，用于绑定 listview_item_print_and_history.xml 布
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
public final class ListviewItemPrintAndHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnPrint;

    @NonNull
    public final CheckBox cbCheckBox;

    @NonNull
    public final CheckBox cbCheckBoxRight;

    @NonNull
    public final ShapeImageView ivItemImg;

    /**
     * bind assigns the view found under rl_image to ShapeLinearLayout, so if the layout declares
     * another class for that id the assignment throws ClassCastException rather than reaching the
     * missing-id path.
     */
    @NonNull
    public final ShapeLinearLayout rlImage;

    @NonNull
    public final TextView tvLabelName;

    private ListviewItemPrintAndHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btnPrint, @NonNull CheckBox cbCheckBox,
            @NonNull CheckBox cbCheckBoxRight, @NonNull ShapeImageView ivItemImg,
            @NonNull ShapeLinearLayout rlImage, @NonNull TextView tvLabelName) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.cbCheckBox = cbCheckBox;
        this.cbCheckBoxRight = cbCheckBoxRight;
        this.ivItemImg = ivItemImg;
        this.rlImage = rlImage;
        this.tvLabelName = tvLabelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemPrintAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes yield no layout params and the row is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemPrintAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives parent-based layout params while
        // still returning the row itself for bind.
        View root = inflater.inflate(R.layout.listview_item_print_and_history, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemPrintAndHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run btn_print, cb_check_box, cb_check_box_right, iv_item_img, rl_image,
        // tv_label_name; when several are absent, the error names whichever comes first in this
        // order.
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

            id = R.id.cb_check_box_right;
            CheckBox cbCheckBoxRight = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBoxRight == null) {
                break missingId;
            }

            id = R.id.iv_item_img;
            ShapeImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImg == null) {
                break missingId;
            }

            id = R.id.rl_image;
            ShapeLinearLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv_label_name;
            TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ListviewItemPrintAndHistoryBinding((LinearLayout) rootView, btnPrint,
                    cbCheckBox, cbCheckBoxRight, ivItemImg, rlImage, tvLabelName);
        }
        // Example: with btn_print and both check boxes found but iv_item_img absent, id still
        // equals R.id.iv_item_img and the message ends in :id/iv_item_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
