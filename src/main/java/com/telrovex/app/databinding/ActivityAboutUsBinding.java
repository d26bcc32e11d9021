/*
 * Holds typed references to the views of the activity_about_us layout, so callers reach them
 * without repeating id lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and passes the root to bind, or by calling bind on a root that is already
 * inflated. bind resolves the required ids in a fixed order. It then either builds the binding
 * with every view or throws, naming the first id it could not find. The instance holds nothing
 * beyond these final view references, so it stays tied to the view tree it was bound from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.telrovex.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext1;

  /**
   * Bound to R.id.iv_next_7, while ivNext71 below is bound to R.id.iv_next7. The two ids differ
   * only by an underscore, so swapping them in the layout would silently swap which view each
   * field holds.
   */
  @NonNull
  public final ImageView ivNext7;

  @NonNull
  public final ImageView ivNext71;

  /**
   * Not found by id: bind stores the root view itself here, so llAboutUs and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final ShapeView remindRed;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlLicense1;

  @NonNull
  public final RelativeLayout rlLicense2;

  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Declared as a plain View, so bind accepts a view of any class under v_upgrade_tip, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View vUpgradeTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext7, @NonNull ImageView ivNext71, @NonNull LinearLayout llAboutUs,
      @NonNull ShapeView remindRed, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlFirmwareUpgrade,
      @NonNull RelativeLayout rlLicense1, @NonNull RelativeLayout rlLicense2,
      @NonNull RelativeLayout rlOfficialWebsite, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvClearCache, @NonNull TextView tvFirmwareUpgrade,
      @NonNull TextView tvVersion, @NonNull View vUpgradeTip) {
    this.rootView = rootView;
    this.ivNext1 = ivNext1;
    this.ivNext7 = ivNext7;
    this.ivNext71 = ivNext71;
    this.llAboutUs = llAboutUs;
    this.remindRed = remindRed;
    this.rlClearCache = rlClearCache;
    this.rlContactUs = rlContactUs;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlLicense1 = rlLicense1;
    this.rlLicense2 = rlLicense2;
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlVersion = rlVersion;
    this.tvClearCache = tvClearCache;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvVersion = tvVersion;
    this.vUpgradeTip = vUpgradeTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * apply to. The caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root comes back rather than the
    // parent. A non-null parent still lets the root's layout params be generated, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it still holds the id whose lookup failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Reaching the return
    // at its end means every required view was found.
    missingId: {
      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next_7;
      ImageView ivNext7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext7 == null) {
        break missingId;
      }

      id = R.id.iv_next7;
      ImageView ivNext71 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext71 == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout root is not a LinearLayout, this throws
      // ClassCastException before any later id is checked.
      LinearLayout llAboutUs = (LinearLayout) rootView;

      id = R.id.remind_red;
      ShapeView remindRed = ViewBindings.findChildViewById(rootView, id);
      if (remindRed == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_firmware_upgrade;
      RelativeLayout rlFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_license1;
      RelativeLayout rlLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLicense1 == null) {
        break missingId;
      }

      id = R.id.rl_license2;
      RelativeLayout rlLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLicense2 == null) {
        break missingId;
      }

      id = R.id.rl_official_website;
      RelativeLayout rlOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_firmware_upgrade;
      TextView tvFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_upgrade_tip;
      View vUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (vUpgradeTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llAboutUs are the same
      // object.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivNext1, ivNext7, ivNext71,
          llAboutUs, remindRed, rlClearCache, rlContactUs, rlFirmwareUpgrade, rlLicense1, rlLicense2,
          rlOfficialWebsite, rlVersion, tvClearCache, tvFirmwareUpgrade, tvVersion, vUpgradeTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if only remind_red is absent, the three lookups before
    // it pass, id equals R.id.remind_red, and the message ends in id/remind_red.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
