/*
 * Connects NewActivityYY's view fields to its layout and routes clicks from many toolbar, paging,
 * move, alignment and canvas views to the single target.onViewClicked. The constructor looks up
 * each id under the source view, stores typed views on the target, and for each clickable view
 * keeps the raw view in a private field and attaches a debounced listener. unbind nulls every
 * target field, then removes each listener and drops the raw views; a second call throws. Ids,
 * field names and listener views have to stay in step across the constructor and unbind, so a view
 * added to one must be added to the other.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.stv2.HVScrollView;

/**
 * Binds the activity's views by id and routes every listed click to target.onViewClicked; unbind()
 * reverses both steps.
 */
public class NewActivityYY_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as used.
   */
  private NewActivityYY target;

  /**
   * Each *View field below keeps a clickable view so unbind can clear its listener; some of these
   * views also back a target field, others are held only here.
   */
  private View clearAllView;

  private View hvScrollViewView;

  private View rlScrollView;

  private View pageFramParentView;

  private View pageFramView;

  private View tvHeightView;

  private View tvWidthView;

  private View tvPrintSetView;

  private View tvSaveView;

  private View tvMenuResetZoomView;

  private View ivRotateElementView;

  private View ivDeviceListView;

  private View ivDeleteElementView;

  private View ivAmplificationView;

  private View ivZoomOutView;

  private View imgMoveTopView;

  private View imgMoveBottomView;

  private View imgMoveLeftView;

  private View imgMoveRightView;

  private View imgAlignTopView;

  private View imgAlignBottomView;

  private View imgAlignLeftView;

  private View imgAlignRightView;

  private View imgAlignVerticalCenterView;

  private View imgAlignHorizontalCenterView;

  private View tvPrintView;

  private View ivAlignLeftView;

  private View ivAlignCenterView;

  private View ivAlignRightView;

  private View ivAlignTopView;

  private View ivAlignBottomView;

  private View ivAlignMiddleView;

  private View ivNextPageView;

  private View ivPreviousPageView;

  private View ivCopyElementView;

  private View ivBackView;

  private View layoutLayerBgColorView;

  private View ivSwitchDirectionView;

  private View topivRevokeView;

  private View topivRedoView;

  /**
   * Searches from the window's decor view, so setContentView must have run before this
   * constructor, or the required lookups throw.
   */
  public NewActivityYY_ViewBinding(NewActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewActivityYY_ViewBinding(final NewActivityYY target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast and stored.
    View view;
    // The width and height labels are both fields and click targets, and each fails at bind time
    // if its id is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_width, "field 'tvWidth' and method 'onViewClicked'");
    target.tvWidth = Utils.castView(view, R.id.tv_width, "field 'tvWidth'", TextView.class);
    tvWidthView = view;
    // Debounced: after one click, others are ignored until the main thread lets clicks through
    // again, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged, so one handler serves every view bound
        // here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listeners; some field names differ from their ids, as btn_align binds
    // to llBtnAlign.
    target.llBtnAlign = Utils.findRequiredViewAsType(source, R.id.btn_align, "field 'llBtnAlign'", LinearLayout.class);
    target.ivAlignButton = Utils.findRequiredViewAsType(source, R.id.iv_align_button, "field 'ivAlignButton'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    // Only the lookup happens here; the adapter and layout manager are not set by this class.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // The page arrows are stored on the target, so the activity can change them, and both also
    // report clicks.
    view = Utils.findRequiredView(source, R.id.iv_previous_page, "field 'ivPreviousPage' and method 'onViewClicked'");
    target.ivPreviousPage = Utils.castView(view, R.id.iv_previous_page, "field 'ivPreviousPage'", ImageView.class);
    ivPreviousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'ivNextPage' and method 'onViewClicked'");
    target.ivNextPage = Utils.castView(view, R.id.iv_next_page, "field 'ivNextPage'", ImageView.class);
    ivNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The device list button follows the same find, cast, store and listen pattern.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    ivDeviceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four move arrows are bound in the order top, right, bottom, left; with a missing id, the
    // first one in this order is the one reported.
    view = Utils.findRequiredView(source, R.id.imgMoveTop, "field 'imgMoveTop' and method 'onViewClicked'");
    target.imgMoveTop = Utils.castView(view, R.id.imgMoveTop, "field 'imgMoveTop'", ImageView.class);
    imgMoveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMoveRight, "field 'imgMoveRight' and method 'onViewClicked'");
    target.imgMoveRight = Utils.castView(view, R.id.imgMoveRight, "field 'imgMoveRight'", ImageView.class);
    imgMoveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMoveBottom, "field 'imgMoveBottom' and method 'onViewClicked'");
    target.imgMoveBottom = Utils.castView(view, R.id.imgMoveBottom, "field 'imgMoveBottom'", ImageView.class);
    imgMoveBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMoveLeft, "field 'imgMoveLeft' and method 'onViewClicked'");
    target.imgMoveLeft = Utils.castView(view, R.id.imgMoveLeft, "field 'imgMoveLeft'", ImageView.class);
    imgMoveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMenuResetZoom is bound as a TextView and also takes clicks.
    view = Utils.findRequiredView(source, R.id.tvMenuResetZoom, "field 'tvMenuResetZoom' and method 'onViewClicked'");
    target.tvMenuResetZoom = Utils.castView(view, R.id.tvMenuResetZoom, "field 'tvMenuResetZoom'", TextView.class);
    tvMenuResetZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // align_close binds to ivAlignClose and gets no click listener here.
    target.ivAlignClose = Utils.findRequiredViewAsType(source, R.id.align_close, "field 'ivAlignClose'", ImageView.class);
    // The copy, delete and rotate element buttons each get a field on the target and a listener.
    view = Utils.findRequiredView(source, R.id.iv_copy_element, "field 'ivCopyElement' and method 'onViewClicked'");
    target.ivCopyElement = Utils.castView(view, R.id.iv_copy_element, "field 'ivCopyElement'", ImageView.class);
    ivCopyElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_element, "field 'ivDeleteElement' and method 'onViewClicked'");
    target.ivDeleteElement = Utils.castView(view, R.id.iv_delete_element, "field 'ivDeleteElement'", ImageView.class);
    ivDeleteElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_element, "field 'ivRotateElement' and method 'onViewClicked'");
    target.ivRotateElement = Utils.castView(view, R.id.iv_rotate_element, "field 'ivRotateElement'", ImageView.class);
    ivRotateElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Redo and revoke use topiv_ ids but the target fields ivRedo and ivRevoke, while the private
    // fields keep the id-based names.
    view = Utils.findRequiredView(source, R.id.topiv_redo, "field 'ivRedo' and method 'onViewClicked'");
    target.ivRedo = Utils.castView(view, R.id.topiv_redo, "field 'ivRedo'", ImageView.class);
    topivRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topiv_revoke, "field 'ivRevoke' and method 'onViewClicked'");
    target.ivRevoke = Utils.castView(view, R.id.topiv_revoke, "field 'ivRevoke'", ImageView.class);
    topivRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The direction switch is the last button in this group to get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_direction, "field 'ivSwitchDirection' and method 'onViewClicked'");
    target.ivSwitchDirection = Utils.castView(view, R.id.iv_switch_direction, "field 'ivSwitchDirection'", ImageView.class);
    ivSwitchDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // home_new_yy binds to rootView; the panel layouts that follow are typed as LinearLayout, so
    // turning one into another container type in the layout makes its cast throw.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.home_new_yy, "field 'rootView'", LinearLayout.class);
    target.llAttributes = Utils.findRequiredViewAsType(source, R.id.ll_attributes, "field 'llAttributes'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llSetTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_set_template_width, "field 'llSetTemplateWidth'", LinearLayout.class);
    target.llSetTemplateHeight = Utils.findRequiredViewAsType(source, R.id.ll_set_template_height, "field 'llSetTemplateHeight'", LinearLayout.class);
    target.llSelectTemplate = Utils.findRequiredViewAsType(source, R.id.ll_select_template, "field 'llSelectTemplate'", LinearLayout.class);
    target.llTextLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_text_layout_yy, "field 'llTextLayoutYY'", LinearLayout.class);
    // er_layout_yy1 binds to llQrCodeLayoutYY, and below, rectanger_layout_yy binds to restLayout;
    // these ids and field names do not match.
    target.llQrCodeLayoutYY = Utils.findRequiredViewAsType(source, R.id.er_layout_yy1, "field 'llQrCodeLayoutYY'", LinearLayout.class);
    target.yiLayoutYY1 = Utils.findRequiredViewAsType(source, R.id.yi_layout_yy1, "field 'yiLayoutYY1'", LinearLayout.class);
    target.llLogoLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_logo_layout_yy, "field 'llLogoLayoutYY'", LinearLayout.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
    target.llBackgroundLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_background_layout_yy, "field 'llBackgroundLayoutYY'", LinearLayout.class);
    target.llTimeLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_time_layout_yy, "field 'llTimeLayoutYY'", LinearLayout.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rectanger_layout_yy, "field 'restLayout'", LinearLayout.class);
    target.imageLayoutYY = Utils.findRequiredViewAsType(source, R.id.image_layout_yy, "field 'imageLayoutYY'", LinearLayout.class);
    // The consumable id and info views are looked up without listeners.
    target.tvConsumableId = Utils.findRequiredViewAsType(source, R.id.tvConsumableId, "field 'tvConsumableId'", TextView.class);
    target.llConsumableInfo = Utils.findRequiredViewAsType(source, R.id.llConsumableInfo, "field 'llConsumableInfo'", LinearLayout.class);
    target.tvConsumableInfo = Utils.findRequiredViewAsType(source, R.id.tvConsumableInfo, "field 'tvConsumableInfo'", TextView.class);
    // buttonToHide is the only field typed as RelativeLayout.
    target.buttonToHide = Utils.findRequiredViewAsType(source, R.id.button_to_hide, "field 'buttonToHide'", RelativeLayout.class);
    // The HVScrollView is both a field and a click target; its cast fails if the layout holds
    // another class at this id.
    view = Utils.findRequiredView(source, R.id.hv_scroll_view, "field 'hvScrollView' and method 'onViewClicked'");
    target.hvScrollView = Utils.castView(view, R.id.hv_scroll_view, "field 'hvScrollView'", HVScrollView.class);
    hvScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutLayerBgColor binds to the target field layoutBgColor, while the private view field
    // keeps the id's name.
    view = Utils.findRequiredView(source, R.id.layoutLayerBgColor, "field 'layoutBgColor' and method 'onViewClicked'");
    target.layoutBgColor = Utils.castView(view, R.id.layoutLayerBgColor, "field 'layoutBgColor'", LinearLayout.class);
    layoutLayerBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get listeners only; the target has no field for them and receives
    // them only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'onViewClicked'");
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_scroll is click-only, separate from hv_scroll_view above.
    view = Utils.findRequiredView(source, R.id.rl_scroll, "method 'onViewClicked'");
    rlScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The page frame and its parent both report clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.page_fram_parent, "method 'onViewClicked'");
    pageFramParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_fram, "method 'onViewClicked'");
    pageFramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_print_set and tv_save are click-only; renaming either id in the layout needs the same
    // change here, since a lookup by a missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_print_set, "method 'onViewClicked'");
    tvPrintSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_amplification and iv_zoom_out are click-only.
    view = Utils.findRequiredView(source, R.id.iv_amplification, "method 'onViewClicked'");
    ivAmplificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "method 'onViewClicked'");
    ivZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six imgAlign* views and the six iv_align_* views further down are separate ids, each
    // with its own listener, all sent to the same handler.
    view = Utils.findRequiredView(source, R.id.imgAlignTop, "method 'onViewClicked'");
    imgAlignTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlignBottom, "method 'onViewClicked'");
    imgAlignBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlignLeft, "method 'onViewClicked'");
    imgAlignLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlignRight, "method 'onViewClicked'");
    imgAlignRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlignVerticalCenter, "method 'onViewClicked'");
    imgAlignVerticalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlignHorizontalCenter, "method 'onViewClicked'");
    imgAlignHorizontalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_print is click-only and distinct from tv_print_set above.
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_left, "method 'onViewClicked'");
    ivAlignLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_center, "method 'onViewClicked'");
    ivAlignCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_right, "method 'onViewClicked'");
    ivAlignRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second row of the iv_align_* set begins here with top, then bottom and middle.
    view = Utils.findRequiredView(source, R.id.iv_align_top, "method 'onViewClicked'");
    ivAlignTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_bottom, "method 'onViewClicked'");
    ivAlignBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_middle, "method 'onViewClicked'");
    ivAlignMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound last; since every listener calls the same method, onViewClicked has to tell
    // the views apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared before any view is touched.
    NewActivityYY target = this.target;
    // A second call finds target null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned; activity code that reads these after unbind gets
    // null.
    target.tvWidth = null;
    target.tvHeight = null;
    target.llBtnAlign = null;
    target.ivAlignButton = null;
    target.layoutRoot = null;
    target.rvRecyclerView = null;
    target.ivPreviousPage = null;
    target.ivNextPage = null;
    target.ivDeviceList = null;
    target.imgMoveTop = null;
    target.imgMoveRight = null;
    target.imgMoveBottom = null;
    target.imgMoveLeft = null;
    target.tvMenuResetZoom = null;
    target.ivAlignClose = null;
    target.ivCopyElement = null;
    target.ivDeleteElement = null;
    target.ivRotateElement = null;
    target.ivRedo = null;
    target.ivRevoke = null;
    target.ivSwitchDirection = null;
    target.rootView = null;
    target.llAttributes = null;
    target.llTab = null;
    target.llSetTemplateWidth = null;
    target.llSetTemplateHeight = null;
    target.llSelectTemplate = null;
    target.llTextLayoutYY = null;
    target.llQrCodeLayoutYY = null;
    target.yiLayoutYY1 = null;
    target.llLogoLayoutYY = null;
    target.formLayout = null;
    target.llBackgroundLayoutYY = null;
    target.llTimeLayoutYY = null;
    target.lineLayout = null;
    target.restLayout = null;
    target.imageLayoutYY = null;
    target.tvConsumableId = null;
    target.llConsumableInfo = null;
    target.tvConsumableInfo = null;
    target.buttonToHide = null;
    target.hvScrollView = null;
    target.layoutBgColor = null;

    // Removes each stored listener so the views stop holding the activity, then drops the
    // reference; the order differs from the constructor, but every stored view appears once.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    hvScrollViewView.setOnClickListener(null);
    hvScrollViewView = null;
    rlScrollView.setOnClickListener(null);
    rlScrollView = null;
    pageFramParentView.setOnClickListener(null);
    pageFramParentView = null;
    pageFramView.setOnClickListener(null);
    pageFramView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvWidthView.setOnClickListener(null);
    tvWidthView = null;
    tvPrintSetView.setOnClickListener(null);
    tvPrintSetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvMenuResetZoomView.setOnClickListener(null);
    tvMenuResetZoomView = null;
    ivRotateElementView.setOnClickListener(null);
    ivRotateElementView = null;
    ivDeviceListView.setOnClickListener(null);
    ivDeviceListView = null;
    ivDeleteElementView.setOnClickListener(null);
    ivDeleteElementView = null;
    ivAmplificationView.setOnClickListener(null);
    ivAmplificationView = null;
    ivZoomOutView.setOnClickListener(null);
    ivZoomOutView = null;
    imgMoveTopView.setOnClickListener(null);
    imgMoveTopView = null;
    imgMoveBottomView.setOnClickListener(null);
    imgMoveBottomView = null;
    imgMoveLeftView.setOnClickListener(null);
    imgMoveLeftView = null;
    imgMoveRightView.setOnClickListener(null);
    imgMoveRightView = null;
    imgAlignTopView.setOnClickListener(null);
    imgAlignTopView = null;
    imgAlignBottomView.setOnClickListener(null);
    imgAlignBottomView = null;
    imgAlignLeftView.setOnClickListener(null);
    imgAlignLeftView = null;
    imgAlignRightView.setOnClickListener(null);
    imgAlignRightView = null;
    imgAlignVerticalCenterView.setOnClickListener(null);
    imgAlignVerticalCenterView = null;
    imgAlignHorizontalCenterView.setOnClickListener(null);
    imgAlignHorizontalCenterView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    ivAlignLeftView.setOnClickListener(null);
    ivAlignLeftView = null;
    ivAlignCenterView.setOnClickListener(null);
    ivAlignCenterView = null;
    ivAlignRightView.setOnClickListener(null);
    ivAlignRightView = null;
    ivAlignTopView.setOnClickListener(null);
    ivAlignTopView = null;
    ivAlignBottomView.setOnClickListener(null);
    ivAlignBottomView = null;
    ivAlignMiddleView.setOnClickListener(null);
    ivAlignMiddleView = null;
    ivNextPageView.setOnClickListener(null);
    ivNextPageView = null;
    ivPreviousPageView.setOnClickListener(null);
    ivPreviousPageView = null;
    ivCopyElementView.setOnClickListener(null);
    ivCopyElementView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutLayerBgColorView.setOnClickListener(null);
    layoutLayerBgColorView = null;
    ivSwitchDirectionView.setOnClickListener(null);
    ivSwitchDirectionView = null;
    topivRevokeView.setOnClickListener(null);
    topivRevokeView = null;
    // The last pair; any *View field added in the constructor needs a matching pair here, or its
    // listener stays attached.
    topivRedoView.setOnClickListener(null);
    topivRedoView = null;
  }
}
