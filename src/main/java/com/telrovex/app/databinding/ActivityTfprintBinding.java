/*
 * Holds typed references to the views of the activity_tfprint layout so callers do not repeat
 * lookups by id. A caller gets an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or calls bind directly on a tree that is already inflated.
 * bind looks up each required id under the root. It throws a NullPointerException naming the first
 * id it cannot find; otherwise it passes every view to the private constructor, so each public
 * field of a returned instance is non-null. The header section is exposed as its own
 * IncludeHeaderWhiteBinding rather than as a raw view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

/**
 * Instances do not change after creation: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityTfprintBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is the same object as layoutRoot,
   * because bind passes the root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  /**
   * Input for the print count. Its add and subtract images are separate fields, and this class
   * sets no listeners on any of these views, so the caller wires them up.
   */
  @NonNull
  public final EditText editPrintCount;

  @NonNull
  public final ImageView imgLeftRightPrintPositionAdd;

  @NonNull
  public final ImageView imgLeftRightPrintPositionSub;

  @NonNull
  public final ImageView imgPrintCountAdd;

  @NonNull
  public final ImageView imgPrintCountSub;

  @NonNull
  public final ImageView imgPrintDensityAdd;

  @NonNull
  public final ImageView imgPrintDensitySub;

  @NonNull
  public final ImageView imgUpLowPrintPositionAdd;

  @NonNull
  public final ImageView imgUpLowPrintPositionSub;

  @NonNull
  public final LinearLayout layoutEndParagraph;

  /**
   * Nested binding for the included header, built by bind from the view with id layoutHeader.
   * Callers reach the header's children through this binding, not through this class.
   */
  @NonNull
  public final IncludeHeaderWhiteBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutParagraphChoose;

  /**
   * Not looked up by id: bind casts the root view itself, so this field always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutStartParagraph;

  /**
   * Resource ids written with underscores, such as layout_tc860b and layout_tf980s, map to
   * camel-case field names here.
   */
  @NonNull
  public final LinearLayout layoutTc860b;

  @NonNull
  public final LinearLayout layoutTf980s;

  @NonNull
  public final RadioButton rdbAllNothing;

  @NonNull
  public final RadioButton rdbHalfCut;

  /**
   * Unlike the other radio buttons, this field and rdbRepeatPriority are ShapeRadioButton
   * instances, so callers that need that type can use them without a cast.
   */
  @NonNull
  public final ShapeRadioButton rdbOrderPriority;

  @NonNull
  public final ShapeRadioButton rdbRepeatPriority;

  @NonNull
  public final RadioButton rdbfullCut;

  @NonNull
  public final RadioGroup rgHalfCutMethod;

  /**
   * Despite its rg prefix this field is a Switch, found under id rg_mirror_label. rgShearLabel is
   * likewise a Switch, found under rg_shear_label.
   */
  @NonNull
  public final Switch rgMirrorLabel;

  @NonNull
  public final RadioGroup rgRepeatMethod;

  @NonNull
  public final Switch rgShearLabel;

  @NonNull
  public final TextView tvChoosePrinter;

  @NonNull
  public final TextView tvEndParagraph;

  @NonNull
  public final TextView tvLeftRightPrintPosition;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvStartParagraph;

  @NonNull
  public final TextView tvUpLowPrintPosition;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private ActivityTfprintBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull EditText editPrintCount, @NonNull ImageView imgLeftRightPrintPositionAdd,
      @NonNull ImageView imgLeftRightPrintPositionSub, @NonNull ImageView imgPrintCountAdd,
      @NonNull ImageView imgPrintCountSub, @NonNull ImageView imgPrintDensityAdd,
      @NonNull ImageView imgPrintDensitySub, @NonNull ImageView imgUpLowPrintPositionAdd,
      @NonNull ImageView imgUpLowPrintPositionSub, @NonNull LinearLayout layoutEndParagraph,
      @NonNull IncludeHeaderWhiteBinding layoutHeader,
      @NonNull LinearLayout layoutParagraphChoose, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutStartParagraph, @NonNull LinearLayout layoutTc860b,
      @NonNull LinearLayout layoutTf980s, @NonNull RadioButton rdbAllNothing,
      @NonNull RadioButton rdbHalfCut, @NonNull ShapeRadioButton rdbOrderPriority,
      @NonNull ShapeRadioButton rdbRepeatPriority, @NonNull RadioButton rdbfullCut,
      @NonNull RadioGroup rgHalfCutMethod, @NonNull Switch rgMirrorLabel,
      @NonNull RadioGroup rgRepeatMethod, @NonNull Switch rgShearLabel,
      @NonNull TextView tvChoosePrinter, @NonNull TextView tvEndParagraph,
      @NonNull TextView tvLeftRightPrintPosition, @NonNull TextView tvPrintDensity,
      @NonNull TextView tvStartParagraph, @NonNull TextView tvUpLowPrintPosition) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.editPrintCount = editPrintCount;
    this.imgLeftRightPrintPositionAdd = imgLeftRightPrintPositionAdd;
    this.imgLeftRightPrintPositionSub = imgLeftRightPrintPositionSub;
    this.imgPrintCountAdd = imgPrintCountAdd;
    this.imgPrintCountSub = imgPrintCountSub;
    this.imgPrintDensityAdd = imgPrintDensityAdd;
    this.imgPrintDensitySub = imgPrintDensitySub;
    this.imgUpLowPrintPositionAdd = imgUpLowPrintPositionAdd;
    this.imgUpLowPrintPositionSub = imgUpLowPrintPositionSub;
    this.layoutEndParagraph = layoutEndParagraph;
    this.layoutHeader = layoutHeader;
    this.layoutParagraphChoose = layoutParagraphChoose;
    this.layoutRoot = layoutRoot;
    this.layoutStartParagraph = layoutStartParagraph;
    this.layoutTc860b = layoutTc860b;
    this.layoutTf980s = layoutTf980s;
    this.rdbAllNothing = rdbAllNothing;
    this.rdbHalfCut = rdbHalfCut;
    this.rdbOrderPriority = rdbOrderPriority;
    this.rdbRepeatPriority = rdbRepeatPriority;
    this.rdbfullCut = rdbfullCut;
    this.rgHalfCutMethod = rgHalfCutMethod;
    this.rgMirrorLabel = rgMirrorLabel;
    this.rgRepeatMethod = rgRepeatMethod;
    this.rgShearLabel = rgShearLabel;
    this.tvChoosePrinter = tvChoosePrinter;
    this.tvEndParagraph = tvEndParagraph;
    this.tvLeftRightPrintPosition = tvLeftRightPrintPosition;
    this.tvPrintDensity = tvPrintDensity;
    this.tvStartParagraph = tvStartParagraph;
    this.tvUpLowPrintPosition = tvUpLowPrintPosition;
  }

  /**
   * Returns the stored root, fulfilling ViewBinding with the narrower LinearLayout return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params from
    // a parent, and the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attachment under this method's control.
    // When parent is non-null, the inflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_tfprint, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required child is missing, the root is already in the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityTfprintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the view
    // that was not found. Lookups run in field order, so only the earliest missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.editPrintCount;
      EditText editPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (editPrintCount == null) {
        break missingId;
      }

      id = R.id.imgLeftRightPrintPositionAdd;
      ImageView imgLeftRightPrintPositionAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftRightPrintPositionAdd == null) {
        break missingId;
      }

      id = R.id.imgLeftRightPrintPositionSub;
      ImageView imgLeftRightPrintPositionSub = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftRightPrintPositionSub == null) {
        break missingId;
      }

      id = R.id.imgPrintCountAdd;
      ImageView imgPrintCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintCountAdd == null) {
        break missingId;
      }

      id = R.id.imgPrintCountSub;
      ImageView imgPrintCountSub = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintCountSub == null) {
        break missingId;
      }

      id = R.id.imgPrintDensityAdd;
      ImageView imgPrintDensityAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintDensityAdd == null) {
        break missingId;
      }

      id = R.id.imgPrintDensitySub;
      ImageView imgPrintDensitySub = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintDensitySub == null) {
        break missingId;
      }

      id = R.id.imgUpLowPrintPositionAdd;
      ImageView imgUpLowPrintPositionAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgUpLowPrintPositionAdd == null) {
        break missingId;
      }

      id = R.id.imgUpLowPrintPositionSub;
      ImageView imgUpLowPrintPositionSub = ViewBindings.findChildViewById(rootView, id);
      if (imgUpLowPrintPositionSub == null) {
        break missingId;
      }

      id = R.id.layoutEndParagraph;
      LinearLayout layoutEndParagraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndParagraph == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Looked up as a plain View because IncludeHeaderWhiteBinding.bind resolves its children and
      // applies its own checks to the included layout. A failure there is therefore reported by
      // that binding, not by the break below.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeHeaderWhiteBinding binding_layoutHeader = IncludeHeaderWhiteBinding.bind(layoutHeader);

      id = R.id.layoutParagraphChoose;
      LinearLayout layoutParagraphChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutParagraphChoose == null) {
        break missingId;
      }

      // The root is this view, so no lookup or null check is needed. A root that is not a
      // LinearLayout makes this cast throw ClassCastException before the remaining lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutStartParagraph;
      LinearLayout layoutStartParagraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartParagraph == null) {
        break missingId;
      }

      id = R.id.layout_tc860b;
      LinearLayout layoutTc860b = ViewBindings.findChildViewById(rootView, id);
      if (layoutTc860b == null) {
        break missingId;
      }

      id = R.id.layout_tf980s;
      LinearLayout layoutTf980s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTf980s == null) {
        break missingId;
      }

      id = R.id.rdbAllNothing;
      RadioButton rdbAllNothing = ViewBindings.findChildViewById(rootView, id);
      if (rdbAllNothing == null) {
        break missingId;
      }

      id = R.id.rdbHalfCut;
      RadioButton rdbHalfCut = ViewBindings.findChildViewById(rootView, id);
      if (rdbHalfCut == null) {
        break missingId;
      }

      id = R.id.rdbOrderPriority;
      ShapeRadioButton rdbOrderPriority = ViewBindings.findChildViewById(rootView, id);
      if (rdbOrderPriority == null) {
        break missingId;
      }

      id = R.id.rdbRepeatPriority;
      ShapeRadioButton rdbRepeatPriority = ViewBindings.findChildViewById(rootView, id);
      if (rdbRepeatPriority == null) {
        break missingId;
      }

      id = R.id.rdbfullCut;
      RadioButton rdbfullCut = ViewBindings.findChildViewById(rootView, id);
      if (rdbfullCut == null) {
        break missingId;
      }

      id = R.id.rgHalfCutMethod;
      RadioGroup rgHalfCutMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgHalfCutMethod == null) {
        break missingId;
      }

      id = R.id.rg_mirror_label;
      Switch rgMirrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (rgMirrorLabel == null) {
        break missingId;
      }

      id = R.id.rgRepeatMethod;
      RadioGroup rgRepeatMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgRepeatMethod == null) {
        break missingId;
      }

      id = R.id.rg_shear_label;
      Switch rgShearLabel = ViewBindings.findChildViewById(rootView, id);
      if (rgShearLabel == null) {
        break missingId;
      }

      id = R.id.tvChoosePrinter;
      TextView tvChoosePrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePrinter == null) {
        break missingId;
      }

      id = R.id.tvEndParagraph;
      TextView tvEndParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvEndParagraph == null) {
        break missingId;
      }

      id = R.id.tvLeftRightPrintPosition;
      TextView tvLeftRightPrintPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRightPrintPosition == null) {
        break missingId;
      }

      id = R.id.tvPrintDensity;
      TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tvStartParagraph;
      TextView tvStartParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvStartParagraph == null) {
        break missingId;
      }

      id = R.id.tvUpLowPrintPosition;
      TextView tvUpLowPrintPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLowPrintPosition == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The root is cast
      // again for the rootView parameter and is the same object as layoutRoot.
      return new ActivityTfprintBinding((LinearLayout) rootView, btnPrint, editPrintCount,
          imgLeftRightPrintPositionAdd, imgLeftRightPrintPositionSub, imgPrintCountAdd,
          imgPrintCountSub, imgPrintDensityAdd, imgPrintDensitySub, imgUpLowPrintPositionAdd,
          imgUpLowPrintPositionSub, layoutEndParagraph, binding_layoutHeader,
          layoutParagraphChoose, layoutRoot, layoutStartParagraph, layoutTc860b, layoutTf980s,
          rdbAllNothing, rdbHalfCut, rdbOrderPriority, rdbRepeatPriority, rdbfullCut,
          rgHalfCutMethod, rgMirrorLabel, rgRepeatMethod, rgShearLabel, tvChoosePrinter,
          tvEndParagraph, tvLeftRightPrintPosition, tvPrintDensity, tvStartParagraph,
          tvUpLowPrintPosition);
    }
    // Turns the numeric id left by the break into its resource name for the message. For example,
    // a missing print button gives a name ending in id/btnPrint.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods, since both inflate methods return bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
