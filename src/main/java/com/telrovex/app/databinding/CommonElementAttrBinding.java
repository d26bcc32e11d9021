/*
 * Holds typed references to every view of the common_element_attr layout, so callers can reach its
 * buttons, mirror and rotate icons, shape layouts and filter preview list without looking them up
 * by id. Both inflate overloads build the view tree and pass its root to bind. bind resolves each
 * required child in a fixed order and either returns a fully populated instance or throws, naming
 * the first id it could not find. The nested llAdjust section is wrapped by
 * LayoutAdjustPopupBinding.bind, so its own children are checked at the same time.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class CommonElementAttrBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind stores the same object again in
   * llCommonElementAttr.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btCrop;

  @NonNull
  public final Button btImageAdjust;

  @NonNull
  public final Button btImageFilter;

  @NonNull
  public final Button btReplaceImage;

  @NonNull
  public final Button btRotate;

  @NonNull
  public final ImageView ivAnticlockwise;

  @NonNull
  public final ImageView ivClockwise;

  @NonNull
  public final ImageView ivLabelGroup;

  @NonNull
  public final ImageView ivLeftRightMirror;

  @NonNull
  public final ImageView ivTopDownMirror;

  /**
   * A child binding rather than a plain view: when bind built this, it had already resolved the
   * children of the adjust section.
   */
  @NonNull
  public final LayoutAdjustPopupBinding llAdjust;

  /**
   * Not looked up by id; bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayoutCompat llCommonElementAttr;

  @NonNull
  public final ShapeLinearLayout llElement;

  @NonNull
  public final ShapeLinearLayout llFilter;

  @NonNull
  public final ShapeLinearLayout llImage;

  @NonNull
  public final ShapeLinearLayout llRotate;

  @NonNull
  public final RecyclerView rvFilterPreview;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and every field is filled with a non-null
   * view by then.
   */
  private CommonElementAttrBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btCrop,
      @NonNull Button btImageAdjust, @NonNull Button btImageFilter, @NonNull Button btReplaceImage,
      @NonNull Button btRotate, @NonNull ImageView ivAnticlockwise, @NonNull ImageView ivClockwise,
      @NonNull ImageView ivLabelGroup, @NonNull ImageView ivLeftRightMirror,
      @NonNull ImageView ivTopDownMirror, @NonNull LayoutAdjustPopupBinding llAdjust,
      @NonNull LinearLayoutCompat llCommonElementAttr, @NonNull ShapeLinearLayout llElement,
      @NonNull ShapeLinearLayout llFilter, @NonNull ShapeLinearLayout llImage,
      @NonNull ShapeLinearLayout llRotate, @NonNull RecyclerView rvFilterPreview,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btCrop = btCrop;
    this.btImageAdjust = btImageAdjust;
    this.btImageFilter = btImageFilter;
    this.btReplaceImage = btReplaceImage;
    this.btRotate = btRotate;
    this.ivAnticlockwise = ivAnticlockwise;
    this.ivClockwise = ivClockwise;
    this.ivLabelGroup = ivLabelGroup;
    this.ivLeftRightMirror = ivLeftRightMirror;
    this.ivTopDownMirror = ivTopDownMirror;
    this.llAdjust = llAdjust;
    this.llCommonElementAttr = llCommonElementAttr;
    this.llElement = llElement;
    this.llFilter = llFilter;
    this.llImage = llImage;
    this.llRotate = llRotate;
    this.rvFilterPreview = rvFilterPreview;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonElementAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not resolved against any container, and
    // the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonElementAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.common_element_attr, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonElementAttrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any missing view breaks out of this labelled block and skips the return. At that point id
    // holds the lookup that failed, so the code below can name it.
    missingId: {
      id = R.id.btCrop;
      Button btCrop = ViewBindings.findChildViewById(rootView, id);
      if (btCrop == null) {
        break missingId;
      }

      id = R.id.btImageAdjust;
      Button btImageAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btImageAdjust == null) {
        break missingId;
      }

      id = R.id.btImageFilter;
      Button btImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (btImageFilter == null) {
        break missingId;
      }

      id = R.id.btReplaceImage;
      Button btReplaceImage = ViewBindings.findChildViewById(rootView, id);
      if (btReplaceImage == null) {
        break missingId;
      }

      id = R.id.btRotate;
      Button btRotate = ViewBindings.findChildViewById(rootView, id);
      if (btRotate == null) {
        break missingId;
      }

      id = R.id.ivAnticlockwise;
      ImageView ivAnticlockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivAnticlockwise == null) {
        break missingId;
      }

      id = R.id.ivClockwise;
      ImageView ivClockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivClockwise == null) {
        break missingId;
      }

      id = R.id.ivLabelGroup;
      ImageView ivLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelGroup == null) {
        break missingId;
      }

      id = R.id.ivLeftRightMirror;
      ImageView ivLeftRightMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRightMirror == null) {
        break missingId;
      }

      id = R.id.ivTopDownMirror;
      ImageView ivTopDownMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDownMirror == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      View llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; a missing child inside it is reported by that
      // binding's bind, using that child's id.
      LayoutAdjustPopupBinding binding_llAdjust = LayoutAdjustPopupBinding.bind(llAdjust);

      // The root is expected to be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException before any later lookup runs.
      LinearLayoutCompat llCommonElementAttr = (LinearLayoutCompat) rootView;

      id = R.id.llElement;
      ShapeLinearLayout llElement = ViewBindings.findChildViewById(rootView, id);
      if (llElement == null) {
        break missingId;
      }

      id = R.id.llFilter;
      ShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llImage;
      ShapeLinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llRotate;
      ShapeLinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.rvFilterPreview;
      RecyclerView rvFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterPreview == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and llCommonElementAttr end up as the
      // same object.
      return new CommonElementAttrBinding((LinearLayoutCompat) rootView, btCrop, btImageAdjust,
          btImageFilter, btReplaceImage, btRotate, ivAnticlockwise, ivClockwise, ivLabelGroup,
          ivLeftRightMirror, ivTopDownMirror, binding_llAdjust, llCommonElementAttr, llElement,
          llFilter, llImage, llRotate, rvFilterPreview, viewLine);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so that the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a required id is not found under rootView, for example when the layout
    // file and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
