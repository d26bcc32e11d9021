/*
 * Gives typed references to the views of the activity_new layout, built either by inflating that
 * layout or by binding a root view that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order. For included sub-layouts, bind wraps
 * the found view in that layout's own binding object, then hands every result to the private
 * constructor. Lookup stops at the first absent view and throws a NullPointerException carrying
 * that id's resource name. The root must be a LinearLayout, and homeNew refers to that root itself
 * rather than to a child.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.SlidingViewPager;
import com.telrovex.app.view.stv2.HVScrollView;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout to fill this field, so it is the
   * same object as homeNew.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnMirror;

  @NonNull
  public final ImageButton ceshi;

  @NonNull
  public final ShapeTextView constructionTemplate;

  @NonNull
  public final FrameLayout faTab;

  /**
   * Not found by id. bind fills it with the cast root, so it and rootView always hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout homeNew;

  @NonNull
  public final HVScrollView hvScrollView;

  @NonNull
  public final Button imgLayerDown;

  @NonNull
  public final Button imgLayerUp;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivLabelHorizontalImage;

  @NonNull
  public final ImageView ivLabelVerticalImage;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final RelativeLayout jiantou;

  /**
   * Holds a nested binding, not a view. bind finds the view under R.id.layoutAlignAttribute and
   * passes it to LayoutAttrAlignBinding.bind, so this class never holds the included view itself.
   * The other layout...Attribute fields and titleLayout follow the same pattern.
   */
  @NonNull
  public final LayoutAttrAlignBinding layoutAlignAttribute;

  @NonNull
  public final YiLayoutBinding layoutBarCodeAttribute;

  @NonNull
  public final LinearLayout layoutElementMenu;

  @NonNull
  public final ImagLayoutBinding layoutImageAttribute;

  /**
   * Unlike most layout-prefixed fields here, this is a direct view lookup, not a nested binding.
   */
  @NonNull
  public final IndustryLabelViewContainer layoutLabelViewContainer;

  @NonNull
  public final LineLayoutBinding layoutLineAttribute;

  @NonNull
  public final LogoLayoutBinding layoutLogoAttribute;

  @NonNull
  public final MirrorImageLayoutBinding layoutMirrorImageAttribute;

  @NonNull
  public final ErLayoutBinding layoutQrCodeAttribute;

  @NonNull
  public final SerialNumberLayoutBinding layoutSerialAttribute;

  @NonNull
  public final RectangerLayoutBinding layoutShapeAttribute;

  @NonNull
  public final FormLayoutBinding layoutTableAttribute;

  @NonNull
  public final TextLayoutBinding layoutTextAttribute;

  @NonNull
  public final TimeLayoutBinding layoutTimeAttribute;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout llConsumableInfo;

  /**
   * Typed as plain View, so a view of any class carrying R.id.ll_line satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View llLine;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RelativeLayout rlExcelNavigation;

  @NonNull
  public final ScaleX sxScaleX;

  @NonNull
  public final ScaleY syScaleY;

  @NonNull
  public final Button tab2;

  @NonNull
  public final Button tab4;

  /**
   * A nested binding built by NewTopControlBinding.bind from the view found under
   * R.id.titleLayout.
   */
  @NonNull
  public final NewTopControlBinding titleLayout;

  @NonNull
  public final Button topivLock;

  @NonNull
  public final Button topivMultselect;

  @NonNull
  public final ShapeButton topivPrint;

  @NonNull
  public final TextView tvConsumableId;

  @NonNull
  public final TextView tvConsumableInfo;

  @NonNull
  public final Button tvCopy;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final Button tvRotate;

  @NonNull
  public final ShapeButton tvSave;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final SlidingViewPager vpElement;

  private ActivityNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnMirror, @NonNull ImageButton ceshi,
      @NonNull ShapeTextView constructionTemplate, @NonNull FrameLayout faTab,
      @NonNull LinearLayout homeNew, @NonNull HVScrollView hvScrollView,
      @NonNull Button imgLayerDown, @NonNull Button imgLayerUp, @NonNull CircleIndicator indicator,
      @NonNull ImageView ivBegin, @NonNull ImageView ivLabelHorizontalImage,
      @NonNull ImageView ivLabelVerticalImage, @NonNull ImageView ivShadowe,
      @NonNull RelativeLayout jiantou, @NonNull LayoutAttrAlignBinding layoutAlignAttribute,
      @NonNull YiLayoutBinding layoutBarCodeAttribute, @NonNull LinearLayout layoutElementMenu,
      @NonNull ImagLayoutBinding layoutImageAttribute,
      @NonNull IndustryLabelViewContainer layoutLabelViewContainer,
      @NonNull LineLayoutBinding layoutLineAttribute, @NonNull LogoLayoutBinding layoutLogoAttribute,
      @NonNull MirrorImageLayoutBinding layoutMirrorImageAttribute,
      @NonNull ErLayoutBinding layoutQrCodeAttribute,
      @NonNull SerialNumberLayoutBinding layoutSerialAttribute,
      @NonNull RectangerLayoutBinding layoutShapeAttribute,
      @NonNull FormLayoutBinding layoutTableAttribute,
      @NonNull TextLayoutBinding layoutTextAttribute,
      @NonNull TimeLayoutBinding layoutTimeAttribute, @NonNull LinearLayout lin2,
      @NonNull LinearLayout llConsumableInfo, @NonNull View llLine, @NonNull ImageView next,
      @NonNull RelativeLayout pageFram, @NonNull RelativeLayout pageFramParent,
      @NonNull ImageView previous, @NonNull RelativeLayout rlExcelNavigation,
      @NonNull ScaleX sxScaleX, @NonNull ScaleY syScaleY, @NonNull Button tab2,
      @NonNull Button tab4, @NonNull NewTopControlBinding titleLayout, @NonNull Button topivLock,
      @NonNull Button topivMultselect, @NonNull ShapeButton topivPrint,
      @NonNull TextView tvConsumableId, @NonNull TextView tvConsumableInfo, @NonNull Button tvCopy,
      @NonNull TextView tvDatapages, @NonNull Button tvRotate, @NonNull ShapeButton tvSave,
      @NonNull TextView tvTipContent, @NonNull SlidingViewPager vpElement) {
    // Plain assignments: the fields are final and are never reassigned after construction.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMirror = btnMirror;
    this.ceshi = ceshi;
    this.constructionTemplate = constructionTemplate;
    this.faTab = faTab;
    this.homeNew = homeNew;
    this.hvScrollView = hvScrollView;
    this.imgLayerDown = imgLayerDown;
    this.imgLayerUp = imgLayerUp;
    this.indicator = indicator;
    this.ivBegin = ivBegin;
    this.ivLabelHorizontalImage = ivLabelHorizontalImage;
    this.ivLabelVerticalImage = ivLabelVerticalImage;
    this.ivShadowe = ivShadowe;
    this.jiantou = jiantou;
    this.layoutAlignAttribute = layoutAlignAttribute;
    this.layoutBarCodeAttribute = layoutBarCodeAttribute;
    this.layoutElementMenu = layoutElementMenu;
    this.layoutImageAttribute = layoutImageAttribute;
    this.layoutLabelViewContainer = layoutLabelViewContainer;
    this.layoutLineAttribute = layoutLineAttribute;
    this.layoutLogoAttribute = layoutLogoAttribute;
    this.layoutMirrorImageAttribute = layoutMirrorImageAttribute;
    this.layoutQrCodeAttribute = layoutQrCodeAttribute;
    this.layoutSerialAttribute = layoutSerialAttribute;
    this.layoutShapeAttribute = layoutShapeAttribute;
    this.layoutTableAttribute = layoutTableAttribute;
    this.layoutTextAttribute = layoutTextAttribute;
    this.layoutTimeAttribute = layoutTimeAttribute;
    this.lin2 = lin2;
    this.llConsumableInfo = llConsumableInfo;
    this.llLine = llLine;
    this.next = next;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.previous = previous;
    this.rlExcelNavigation = rlExcelNavigation;
    this.sxScaleX = sxScaleX;
    this.syScaleY = syScaleY;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.titleLayout = titleLayout;
    this.topivLock = topivLock;
    this.topivMultselect = topivMultselect;
    this.topivPrint = topivPrint;
    this.tvConsumableId = tvConsumableId;
    this.tvConsumableInfo = tvConsumableInfo;
    this.tvCopy = tvCopy;
    this.tvDatapages = tvDatapages;
    this.tvRotate = tvRotate;
    this.tvSave = tvSave;
    this.tvTipContent = tvTipContent;
    this.vpElement = vpElement;
  }

  /**
   * Meets the ViewBinding contract. The type is narrowed to LinearLayout because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same reference as homeNew.
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the parent is null, the inflater has no parent from
   * which to build layout params for the XML root element.
   */
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false. Passing null with true would reach parent.addView on a
    // null parent in the other overload.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params and the optional add. With attachToParent true,
   * parent must be non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself, not
    // the parent. That is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_new, parent, false);
    // Attaching is done here by hand, after inflation, so the root keeps the layout params built
    // from the parent either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both branches, so whether the root is attached does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the last id looked up.
    int id;
    // A labelled block. The only normal exit is the return inside it; every failed check breaks
    // out to the throw after the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if btnMirror is absent, the btnDelete check passes, id becomes R.id.btnMirror,
      // the null check breaks, and the message names that id.
      id = R.id.btnDelete;
      // ViewBindings.findChildViewById returns null when rootView has no matching child. That
      // null, not an exception, is what triggers the break.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMirror;
      Button btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.ceshi;
      ImageButton ceshi = ViewBindings.findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

      // The Java name constructionTemplate maps to the layout id construction_template. Renaming
      // either side breaks this lookup.
      id = R.id.construction_template;
      ShapeTextView constructionTemplate = ViewBindings.findChildViewById(rootView, id);
      if (constructionTemplate == null) {
        break missingId;
      }

      id = R.id.fa_tab;
      FrameLayout faTab = ViewBindings.findChildViewById(rootView, id);
      if (faTab == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root that is not a LinearLayout
      // fails here with a ClassCastException, and only after btnDelete through faTab were found.
      LinearLayout homeNew = (LinearLayout) rootView;

      // Lookups resume after the cast. Missing views from here on still produce the
      // NullPointerException below, not a cast failure.
      id = R.id.hvScrollView;
      HVScrollView hvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvScrollView == null) {
        break missingId;
      }

      id = R.id.imgLayerDown;
      Button imgLayerDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLayerDown == null) {
        break missingId;
      }

      id = R.id.imgLayerUp;
      Button imgLayerUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLayerUp == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_begin;
      ImageView ivBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.iv_label_horizontal_image;
      ImageView ivLabelHorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelHorizontalImage == null) {
        break missingId;
      }

      id = R.id.iv_label_vertical_image;
      ImageView ivLabelVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelVerticalImage == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.jiantou;
      RelativeLayout jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.layoutAlignAttribute;
      // Included layouts are fetched as plain View. Their specific type is checked by the nested
      // binding, not here.
      View layoutAlignAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlignAttribute == null) {
        break missingId;
      }
      // The nested bind runs right away, before later ids are checked. Anything it throws leaves
      // this method directly and skips the missingId message below.
      LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

      id = R.id.layoutBarCodeAttribute;
      View layoutBarCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarCodeAttribute == null) {
        break missingId;
      }
      // Built by YiLayoutBinding.bind from the view under R.id.layoutBarCodeAttribute. Field name
      // and binding class name differ, so match them by id, not by name.
      YiLayoutBinding binding_layoutBarCodeAttribute = YiLayoutBinding.bind(layoutBarCodeAttribute);

      id = R.id.layoutElementMenu;
      LinearLayout layoutElementMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutElementMenu == null) {
        break missingId;
      }

      id = R.id.layoutImageAttribute;
      View layoutImageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAttribute == null) {
        break missingId;
      }
      ImagLayoutBinding binding_layoutImageAttribute = ImagLayoutBinding.bind(layoutImageAttribute);

      id = R.id.layoutLabelViewContainer;
      // The found view is returned as IndustryLabelViewContainer. A view of another class under
      // this id would fail at this assignment, not at the null check.
      IndustryLabelViewContainer layoutLabelViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelViewContainer == null) {
        break missingId;
      }

      id = R.id.layoutLineAttribute;
      View layoutLineAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineAttribute == null) {
        break missingId;
      }
      LineLayoutBinding binding_layoutLineAttribute = LineLayoutBinding.bind(layoutLineAttribute);

      id = R.id.layoutLogoAttribute;
      View layoutLogoAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoAttribute == null) {
        break missingId;
      }
      LogoLayoutBinding binding_layoutLogoAttribute = LogoLayoutBinding.bind(layoutLogoAttribute);

      id = R.id.layoutMirrorImageAttribute;
      View layoutMirrorImageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMirrorImageAttribute == null) {
        break missingId;
      }
      MirrorImageLayoutBinding binding_layoutMirrorImageAttribute = MirrorImageLayoutBinding.bind(layoutMirrorImageAttribute);

      id = R.id.layoutQrCodeAttribute;
      View layoutQrCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeAttribute == null) {
        break missingId;
      }
      // Built by ErLayoutBinding.bind from the view under R.id.layoutQrCodeAttribute.
      ErLayoutBinding binding_layoutQrCodeAttribute = ErLayoutBinding.bind(layoutQrCodeAttribute);

      id = R.id.layoutSerialAttribute;
      View layoutSerialAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialAttribute == null) {
        break missingId;
      }
      SerialNumberLayoutBinding binding_layoutSerialAttribute = SerialNumberLayoutBinding.bind(layoutSerialAttribute);

      id = R.id.layoutShapeAttribute;
      View layoutShapeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutShapeAttribute == null) {
        break missingId;
      }
      // Built by RectangerLayoutBinding.bind from the view under R.id.layoutShapeAttribute.
      RectangerLayoutBinding binding_layoutShapeAttribute = RectangerLayoutBinding.bind(layoutShapeAttribute);

      id = R.id.layoutTableAttribute;
      View layoutTableAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableAttribute == null) {
        break missingId;
      }
      // Built by FormLayoutBinding.bind from the view under R.id.layoutTableAttribute.
      FormLayoutBinding binding_layoutTableAttribute = FormLayoutBinding.bind(layoutTableAttribute);

      id = R.id.layoutTextAttribute;
      View layoutTextAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAttribute == null) {
        break missingId;
      }
      TextLayoutBinding binding_layoutTextAttribute = TextLayoutBinding.bind(layoutTextAttribute);

      id = R.id.layoutTimeAttribute;
      View layoutTimeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAttribute == null) {
        break missingId;
      }
      TimeLayoutBinding binding_layoutTimeAttribute = TimeLayoutBinding.bind(layoutTimeAttribute);

      // The layout id lin_2 becomes lin2 in Java. The underscore before a digit is dropped in the
      // field name.
      id = R.id.lin_2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.llConsumableInfo;
      LinearLayout llConsumableInfo = ViewBindings.findChildViewById(rootView, id);
      if (llConsumableInfo == null) {
        break missingId;
      }

      // Fetched as View, matching the field type, so no narrower cast takes place for this id.
      id = R.id.ll_line;
      View llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_fram;
      RelativeLayout pageFram = ViewBindings.findChildViewById(rootView, id);
      if (pageFram == null) {
        break missingId;
      }

      id = R.id.page_fram_parent;
      RelativeLayout pageFramParent = ViewBindings.findChildViewById(rootView, id);
      if (pageFramParent == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rl_excel_navigation;
      RelativeLayout rlExcelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlExcelNavigation == null) {
        break missingId;
      }

      // The custom ScaleX and ScaleY views are looked up like any other view. Their own setup
      // happens outside this method.
      id = R.id.sx_scale_x;
      ScaleX sxScaleX = ViewBindings.findChildViewById(rootView, id);
      if (sxScaleX == null) {
        break missingId;
      }

      id = R.id.sy_scale_y;
      ScaleY syScaleY = ViewBindings.findChildViewById(rootView, id);
      if (syScaleY == null) {
        break missingId;
      }

      id = R.id.tab_2;
      Button tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      Button tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // The last included layout looked up. Its nested binding is built before the remaining
      // buttons and text views are checked.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // As with the other nested bindings, a failure inside this call propagates directly out of
      // bind.
      NewTopControlBinding binding_titleLayout = NewTopControlBinding.bind(titleLayout);

      id = R.id.topiv_lock;
      Button topivLock = ViewBindings.findChildViewById(rootView, id);
      if (topivLock == null) {
        break missingId;
      }

      id = R.id.topiv_multselect;
      Button topivMultselect = ViewBindings.findChildViewById(rootView, id);
      if (topivMultselect == null) {
        break missingId;
      }

      id = R.id.topiv_print;
      ShapeButton topivPrint = ViewBindings.findChildViewById(rootView, id);
      if (topivPrint == null) {
        break missingId;
      }

      id = R.id.tvConsumableId;
      TextView tvConsumableId = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumableId == null) {
        break missingId;
      }

      id = R.id.tvConsumableInfo;
      TextView tvConsumableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumableInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      Button tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_datapages;
      TextView tvDatapages = ViewBindings.findChildViewById(rootView, id);
      if (tvDatapages == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      Button tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The final lookup. Reaching past its check means every required view and nested binding was
      // found.
      id = R.id.vpElement;
      SlidingViewPager vpElement = ViewBindings.findChildViewById(rootView, id);
      if (vpElement == null) {
        break missingId;
      }

      // Passes rootView cast again as the root, and homeNew from the earlier cast. Both refer to
      // one object. The argument order must match the constructor's parameter list exactly,
      // because many parameters share the same type.
      return new ActivityNewBinding((LinearLayout) rootView, btnDelete, btnMirror, ceshi,
          constructionTemplate, faTab, homeNew, hvScrollView, imgLayerDown, imgLayerUp, indicator,
          ivBegin, ivLabelHorizontalImage, ivLabelVerticalImage, ivShadowe, jiantou,
          binding_layoutAlignAttribute, binding_layoutBarCodeAttribute, layoutElementMenu,
          binding_layoutImageAttribute, layoutLabelViewContainer, binding_layoutLineAttribute,
          binding_layoutLogoAttribute, binding_layoutMirrorImageAttribute,
          binding_layoutQrCodeAttribute, binding_layoutSerialAttribute, binding_layoutShapeAttribute,
          binding_layoutTableAttribute, binding_layoutTextAttribute, binding_layoutTimeAttribute,
          lin2, llConsumableInfo, llLine, next, pageFram, pageFramParent, previous,
          rlExcelNavigation, sxScaleX, syScaleY, tab2, tab4, binding_titleLayout, topivLock,
          topivMultselect, topivPrint, tvConsumableId, tvConsumableInfo, tvCopy, tvDatapages,
          tvRotate, tvSave, tvTipContent, vpElement);
    }
    // Reached only by a break from the block above. getResourceName turns the int id into its
    // package:type/entry form, for example com.telrovex.app:id/btnMirror, so the message names the
    // view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to the fixed prefix. The
    // activity or fragment calling inflate or bind sees this as its failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
