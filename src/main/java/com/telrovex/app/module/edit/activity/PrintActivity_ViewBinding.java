/*
 * Wires the print settings screen: it puts 20 widgets into the activity's fields and sends taps on
 * 18 buttons and rows to the activity's click handler. The constructor looks each view up in the
 * given root and fails at once if any id is missing or has the wrong widget type. Every clickable
 * view is also kept in a private field here, not in the activity, only so unbind can later detach
 * its listener. unbind clears the activity's fields, then every listener, and treats a second call
 * as an error.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private PrintActivity target;

  /**
   * This and the following View fields hold only the clickable views, each stored so unbind can
   * reach it after construction; the activity never receives them.
   */
  private View rlName;

  private View jianN;

  private View jiaN;

  private View jianS;

  private View jiaS;

  private View jianD;

  private View jiaD;

  private View jianX;

  private View jiaX;

  private View ivBack;

  private View printLabel;

  private View llTidFile;

  private View ivLessOffsetX;

  private View ivAddOffsetX;

  private View ivLessOffsetY;

  private View ivAddOffsetY;

  private View jiaGap;

  private View jianGap;

  /**
   * Convenience form that searches the whole window via its decor view; call it only after the
   * activity's content view is set, or the lookups find nothing and throw.
   */
  public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from the layout or the widget is not
    // the stated class, so the layout must supply all 20 of these ids with matching types.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.textN = Utils.findRequiredViewAsType(source, R.id.text_n, "field 'textN'", TextView.class);
    target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
    // textN and textS are cast to TextView while textD and textX are cast to EditText; changing
    // the widget type behind any of these ids in the layout must be mirrored here or the type
    // check throws.
    target.textD = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'textD'", EditText.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", EditText.class);
    target.llNumberOfCopies = Utils.findRequiredViewAsType(source, R.id.ll_number_of_copies, "field 'llNumberOfCopies'", LinearLayout.class);
    target.etSelectPaging = Utils.findRequiredViewAsType(source, R.id.et_select_paging, "field 'etSelectPaging'", EditText.class);
    target.llSelectPaging = Utils.findRequiredViewAsType(source, R.id.ll_select_paging, "field 'llSelectPaging'", LinearLayout.class);
    target.llSaveTid = Utils.findRequiredViewAsType(source, R.id.ll_save_tid, "field 'llSaveTid'", LinearLayout.class);
    target.homePrint = Utils.findRequiredViewAsType(source, R.id.home_print, "field 'homePrint'", LinearLayout.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    // rgSaveTid is cast to Switch, not RadioGroup, so the layout widget behind rg_save_tid must be
    // a Switch.
    target.rgSaveTid = Utils.findRequiredViewAsType(source, R.id.rg_save_tid, "field 'rgSaveTid'", Switch.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    target.llFold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
    // The field name and id differ here (printSpeed and ll_print_speed), as they do for redTip and
    // red_tip_content and for tvGapSetting and text_gap; searching by one name will not find the
    // other.
    target.printSpeed = Utils.findRequiredViewAsType(source, R.id.ll_print_speed, "field 'printSpeed'", LinearLayout.class);
    target.llGapSetting = Utils.findRequiredViewAsType(source, R.id.ll_gap_setting, "field 'llGapSetting'", LinearLayout.class);
    target.redTip = Utils.findRequiredViewAsType(source, R.id.red_tip_content, "field 'redTip'", TextView.class);
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
    target.tvGapSetting = Utils.findRequiredViewAsType(source, R.id.text_gap, "field 'tvGapSetting'", EditText.class);
    // One local variable is reused for every lookup; each result is copied into its own field
    // before the listener is attached, which is what lets unbind detach it later.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus and plus buttons for N, S, D and X all call the same onViewClicked(View), so the
    // activity must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.jian_n, "method 'onViewClicked'");
    jianN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_n, "method 'onViewClicked'");
    jiaN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_s, "method 'onViewClicked'");
    jianS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_s, "method 'onViewClicked'");
    jiaS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_d, "method 'onViewClicked'");
    jianD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_d, "method 'onViewClicked'");
    jiaD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_x, "method 'onViewClicked'");
    jianX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_x, "method 'onViewClicked'");
    jiaX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is the only view tied to two handlers, and its description string names both
    // for the missing-view error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked' and method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs the View overload first and the no-argument overload second, so anything the first
        // one does, such as finishing the activity, has already happened when the second runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // The printLabel id has no underscores, unlike the ids around it, so renaming it in the layout
    // needs the same spelling here.
    view = Utils.findRequiredView(source, R.id.printLabel, "method 'onViewClicked'");
    printLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tid_file, "method 'onViewClicked'");
    llTidFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four offset buttons lower or raise the X and Y offsets that the activity shows in
    // tvOffsetX and tvOffsetY; here they only share the common click handler.
    view = Utils.findRequiredView(source, R.id.iv_less_offset_x, "method 'onViewClicked'");
    ivLessOffsetX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
    ivAddOffsetX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_offset_y, "method 'onViewClicked'");
    ivLessOffsetY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
    ivAddOffsetY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gap buttons are looked up plus first, then minus, the reverse of the counter pairs
    // above; each lookup is independent, so the order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.jia_gap, "method 'onViewClicked'");
    jiaGap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_gap, "method 'onViewClicked'");
    jianGap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below can still reach
    // the activity after this binding has let go of it.
    PrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 20 view fields in the activity, so a later use of them there raises
    // NullPointerException instead of reaching a view from a dead layout.
    target.tvPrint = null;
    target.textN = null;
    target.textS = null;
    target.textD = null;
    target.textX = null;
    target.llNumberOfCopies = null;
    target.etSelectPaging = null;
    target.llSelectPaging = null;
    target.llSaveTid = null;
    target.homePrint = null;
    target.rgPrintingDirection = null;
    target.rgSaveTid = null;
    target.ivPreviewImage = null;
    target.llFold = null;
    target.printSpeed = null;
    target.llGapSetting = null;
    target.redTip = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;
    target.tvGapSetting = null;

    // Each anonymous listener holds the activity, so detaching all 18 breaks the link from the
    // views back to it; every view is then dropped from this binding.
    rlName.setOnClickListener(null);
    rlName = null;
    jianN.setOnClickListener(null);
    jianN = null;
    jiaN.setOnClickListener(null);
    jiaN = null;
    jianS.setOnClickListener(null);
    jianS = null;
    jiaS.setOnClickListener(null);
    jiaS = null;
    jianD.setOnClickListener(null);
    jianD = null;
    jiaD.setOnClickListener(null);
    jiaD = null;
    jianX.setOnClickListener(null);
    jianX = null;
    jiaX.setOnClickListener(null);
    jiaX = null;
    // Detaches the combined listener, so neither of the two back handlers can run after unbind.
    ivBack.setOnClickListener(null);
    ivBack = null;
    printLabel.setOnClickListener(null);
    printLabel = null;
    llTidFile.setOnClickListener(null);
    llTidFile = null;
    ivLessOffsetX.setOnClickListener(null);
    ivLessOffsetX = null;
    ivAddOffsetX.setOnClickListener(null);
    ivAddOffsetX = null;
    ivLessOffsetY.setOnClickListener(null);
    ivLessOffsetY = null;
    ivAddOffsetY.setOnClickListener(null);
    ivAddOffsetY = null;
    jiaGap.setOnClickListener(null);
    jiaGap = null;
    jianGap.setOnClickListener(null);
    jianGap = null;
  }
}
