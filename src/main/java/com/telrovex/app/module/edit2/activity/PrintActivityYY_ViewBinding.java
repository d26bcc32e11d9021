/*
 * Connects PrintActivityYY's view fields and click handling to the views under a root view, and
 * undoes that link when asked. The constructor looks up each id, checks the view's type and stores
 * it in the matching field of the activity. Eighteen of the views also get a debouncing click
 * listener that forwards to the activity's single onViewClicked method. Those clickable views are
 * kept in this object's own fields so that unbind, which can succeed only once, can detach the
 * listeners and null every reference on both sides.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Implements ButterKnife's Unbinder, so a holder of the plain Unbinder type can release these
 * bindings without knowing the activity class.
 */
public class PrintActivityYY_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; unbind sets it to null, and a null value here is
     * how a second unbind call is detected.
     */
    private PrintActivityYY target;
    /**
     * Each of these keeps a view that got a click listener in the constructor. From ivBackView on,
     * the activity has no field for the view, so these references are the only way unbind can
     * reach those views to remove their listeners.
     */
    private View ivJiaCountView;
    private View ivJiaIncrementView;
    private View ivJiaIncrementCountView;
    private View ivJianCountView;
    private View ivJianIncrementView;
    private View ivJianIncrementCountView;
    private View tvNextPageView;
    private View ivBackView;
    private View printLabelView;
    private View rlMachineConnectionView;
    private View jianNView;
    private View jiaNView;
    private View ivLessOffsetXView;
    private View ivAddOffsetXView;
    private View ivLessOffsetYView;
    private View ivAddOffsetYView;
    private View ivSubtractPrintSpeedView;
    private View ivAddPrintSpeedView;

    /**
     * Uses the activity window's decor view as the search root, so every id below must already be
     * present in the activity's content view when this runs.
     */
    public PrintActivityYY_ViewBinding(PrintActivityYY target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source or the view is not of the
     * requested class, and the quoted text names the field or method in the error message. A
     * layout change that removes or retypes any of these ids therefore fails here rather than
     * leaving a null field.
     */
    public PrintActivityYY_ViewBinding(final PrintActivityYY target, View source) {
        this.target = target;

        // The target's fields are assigned directly, which requires them to be non-private and
        // this class to sit in the activity's package.
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.etIncrement = Utils.findRequiredViewAsType(source, R.id.et_increment, "field 'etIncrement'", EditText.class);
        target.etIncrementCount = Utils.findRequiredViewAsType(source, R.id.et_increment_count, "field 'etIncrementCount'", EditText.class);
        target.etSelectPaging = Utils.findRequiredViewAsType(source, R.id.et_select_paging, "field 'etSelectPaging'", EditText.class);
        target.llSelectPaging = Utils.findRequiredViewAsType(source, R.id.ll_select_paging, "field 'llSelectPaging'", LinearLayout.class);
        target.tvPrintDensity = Utils.findRequiredViewAsType(source, R.id.tv_print_density, "field 'tvPrintDensity'", TextView.class);
        target.llDensity = Utils.findRequiredViewAsType(source, R.id.ll_density, "field 'llDensity'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvIncrementCount = Utils.findRequiredViewAsType(source, R.id.tv_increment_count, "field 'tvIncrementCount'", TextView.class);
        target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
        target.tvTitleIncrement = Utils.findRequiredViewAsType(source, R.id.tv_title_increment, "field 'tvTitleIncrement'", TextView.class);
        target.tvTitleIncrementCount = Utils.findRequiredViewAsType(source, R.id.tv_title_increment_count, "field 'tvTitleIncrementCount'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView fetches the view
        // once, castView checks it against ImageView before the field is set, and the untyped
        // reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_jia_count, "field 'ivJiaCount' and method 'onViewClicked'");
        target.ivJiaCount = Utils.castView(view, R.id.iv_jia_count, "field 'ivJiaCount'", ImageView.class);
        ivJiaCountView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread has finished with the previous debounced click, so a quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so onViewClicked has to tell the buttons apart by that view's id.
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for every clickable lookup, and each value is copied
        // into its own field before it is overwritten. unbind relies on those copies.
        view = Utils.findRequiredView(source, R.id.iv_jia_increment, "field 'ivJiaIncrement' and method 'onViewClicked'");
        target.ivJiaIncrement = Utils.castView(view, R.id.iv_jia_increment, "field 'ivJiaIncrement'", ImageView.class);
        ivJiaIncrementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jia_increment_count, "field 'ivJiaIncrementCount' and method 'onViewClicked'");
        target.ivJiaIncrementCount = Utils.castView(view, R.id.iv_jia_increment_count, "field 'ivJiaIncrementCount'", ImageView.class);
        ivJiaIncrementCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jian_count, "field 'ivJianCount' and method 'onViewClicked'");
        target.ivJianCount = Utils.castView(view, R.id.iv_jian_count, "field 'ivJianCount'", ImageView.class);
        ivJianCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jian_increment, "field 'ivJianIncrement' and method 'onViewClicked'");
        target.ivJianIncrement = Utils.castView(view, R.id.iv_jian_increment, "field 'ivJianIncrement'", ImageView.class);
        ivJianIncrementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jian_increment_count, "field 'ivJianIncrementCount' and method 'onViewClicked'");
        target.ivJianIncrementCount = Utils.castView(view, R.id.iv_jian_increment_count, "field 'ivJianIncrementCount'", ImageView.class);
        ivJianIncrementCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvNextPage is cast to TextView rather than ImageView, but it is wired the same way as
        // the icons above.
        view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
        target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
        tvNextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener here; only their field on the activity is set.
        target.rgSF = Utils.findRequiredViewAsType(source, R.id.rg_sf, "field 'rgSF'", RadioGroup.class);
        // tvOffsetX and tvOffsetY are checked against EditText, not TextView, so the layout must
        // provide editable views under these ids.
        target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
        target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
        // rlIncrement is checked against LinearLayout, and changing that container's type in the
        // layout makes this line throw.
        target.rlIncrement = Utils.findRequiredViewAsType(source, R.id.rl_increment, "field 'rlIncrement'", LinearLayout.class);
        target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
        target.ll_graffiti_yy = Utils.findRequiredViewAsType(source, R.id.ll_graffiti_yy, "field 'll_graffiti_yy'", LinearLayout.class);
        target.rlCutMode = Utils.findRequiredViewAsType(source, R.id.rl_cut_mode, "field 'rlCutMode'", RelativeLayout.class);
        target.rlLabelBlank = Utils.findRequiredViewAsType(source, R.id.rl_label_blank, "field 'rlLabelBlank'", RelativeLayout.class);
        target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
        // The Switch is found under R.id.switchHighlight and stored as rgPrintingCutter; the id is
        // what must exist in the layout.
        target.rgPrintingCutter = Utils.findRequiredViewAsType(source, R.id.switchHighlight, "field 'rgPrintingCutter'", Switch.class);
        target.llPrintSpeed = Utils.findRequiredViewAsType(source, R.id.ll_print_speed, "field 'llPrintSpeed'", LinearLayout.class);
        target.tvPrintSpeed = Utils.findRequiredViewAsType(source, R.id.tv_print_speed, "field 'tvPrintSpeed'", TextView.class);
        // From here on the views are bound for clicks only. The description names just the method,
        // the activity gets no field for them, and the view is not cast, so any View type is
        // accepted.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.printLabel, "method 'onViewClicked'");
        printLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_machine_connection, "method 'onViewClicked'");
        rlMachineConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jian_n, "method 'onViewClicked'");
        jianNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jia_n, "method 'onViewClicked'");
        jiaNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four offset buttons and the two speed buttons after them follow the same click-only
        // pattern, and their views are held only by this object.
        view = Utils.findRequiredView(source, R.id.iv_less_offset_x, "method 'onViewClicked'");
        ivLessOffsetXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
        ivAddOffsetXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_less_offset_y, "method 'onViewClicked'");
        ivLessOffsetYView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
        ivAddOffsetYView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_subtract_print_speed, "method 'onViewClicked'");
        ivSubtractPrintSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_print_speed, "method 'onViewClicked'");
        ivAddPrintSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor bound, leaving the activity's view fields null and the
     * clickable views without listeners.
     */
    @Override
    public void unbind() {
        PrintActivityYY target = this.target;
        // A second call finds target already null and throws, so callers must make sure unbind
        // runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the activity's fields be nulled after this.target has been cleared.
        this.target = null;

        // After this point, any activity code that reads these fields gets null, so it must not
        // touch these views once unbind has run.
        target.tvPrint = null;
        target.etCount = null;
        target.etIncrement = null;
        target.etIncrementCount = null;
        target.etSelectPaging = null;
        target.llSelectPaging = null;
        target.tvPrintDensity = null;
        target.llDensity = null;
        target.tvCount = null;
        target.tvIncrementCount = null;
        target.tvTitleCount = null;
        target.tvTitleIncrement = null;
        target.tvTitleIncrementCount = null;
        target.ivJiaCount = null;
        target.ivJiaIncrement = null;
        target.ivJiaIncrementCount = null;
        target.ivJianCount = null;
        target.ivJianIncrement = null;
        target.ivJianIncrementCount = null;
        target.tvNextPage = null;
        target.rgSF = null;
        target.tvOffsetX = null;
        target.tvOffsetY = null;
        target.rlIncrement = null;
        target.ivPreviewImage = null;
        target.ll_graffiti_yy = null;
        target.rlCutMode = null;
        target.rlLabelBlank = null;
        target.rgBlankArea = null;
        target.rgPrintingCutter = null;
        target.llPrintSpeed = null;
        target.tvPrintSpeed = null;

        // Each listener is an anonymous class that holds the final target, so removing it breaks
        // the view's path back to the activity. Nulling the field then releases the view from this
        // object.
        ivJiaCountView.setOnClickListener(null);
        ivJiaCountView = null;
        ivJiaIncrementView.setOnClickListener(null);
        ivJiaIncrementView = null;
        ivJiaIncrementCountView.setOnClickListener(null);
        ivJiaIncrementCountView = null;
        ivJianCountView.setOnClickListener(null);
        ivJianCountView = null;
        ivJianIncrementView.setOnClickListener(null);
        ivJianIncrementView = null;
        ivJianIncrementCountView.setOnClickListener(null);
        ivJianIncrementCountView = null;
        tvNextPageView.setOnClickListener(null);
        tvNextPageView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        printLabelView.setOnClickListener(null);
        printLabelView = null;
        rlMachineConnectionView.setOnClickListener(null);
        rlMachineConnectionView = null;
        jianNView.setOnClickListener(null);
        jianNView = null;
        jiaNView.setOnClickListener(null);
        jiaNView = null;
        ivLessOffsetXView.setOnClickListener(null);
        ivLessOffsetXView = null;
        ivAddOffsetXView.setOnClickListener(null);
        ivAddOffsetXView = null;
        ivLessOffsetYView.setOnClickListener(null);
        ivLessOffsetYView = null;
        ivAddOffsetYView.setOnClickListener(null);
        ivAddOffsetYView = null;
        ivSubtractPrintSpeedView.setOnClickListener(null);
        ivSubtractPrintSpeedView = null;
        ivAddPrintSpeedView.setOnClickListener(null);
        ivAddPrintSpeedView = null;
    }
}
