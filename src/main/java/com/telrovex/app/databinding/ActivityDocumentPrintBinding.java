/*
 * Binds the activity_document_print layout, rooted in a LinearLayoutCompat, to seventeen typed
 * child views: buttons, a check box, a text field, icons, layouts, a TabLayout and a ViewPager2.
 * inflate builds the tree and passes its root to bind. bind finds each child by resource id in a
 * fixed order, then casts the root and calls the private constructor. If any child is missing,
 * bind throws a NullPointerException carrying that child's resource name.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public final class ActivityDocumentPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four fields of type Button are plain Buttons, while btnDelete is a ShapeButton. Each
   * declared type must match the view class in the layout, or the unchecked assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button btDingDing;

  @NonNull
  public final Button btLocal;

  @NonNull
  public final Button btQQ;

  @NonNull
  public final Button btWeChat;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final EditText editTextSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTextWhy;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  /**
   * llBottom is declared as a LinearLayoutCompat and llEditList as a plain LinearLayout. Changing
   * either tag in the layout means changing the type here too.
   */
  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayout llEditList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the reference is held. This binding sets no adapter and does not link the pager to
   * tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityDocumentPrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btDingDing, @NonNull Button btLocal, @NonNull Button btQQ,
      @NonNull Button btWeChat, @NonNull ShapeButton btnDelete, @NonNull CheckBox cbCheckBox,
      @NonNull EditText editTextSelect, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivTextWhy, @NonNull ShapeLinearLayout layoutSearch,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayout llEditList,
      @NonNull TabLayout tabLayout, @NonNull TextView tvManage, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btDingDing = btDingDing;
    this.btLocal = btLocal;
    this.btQQ = btQQ;
    this.btWeChat = btWeChat;
    this.btnDelete = btnDelete;
    this.cbCheckBox = cbCheckBox;
    this.editTextSelect = editTextSelect;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivTextWhy = ivTextWhy;
    this.layoutSearch = layoutSearch;
    this.llBottom = llBottom;
    this.llEditList = llEditList;
    this.tabLayout = tabLayout;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is not added twice. parent is still
    // passed so that the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_document_print, parent, false);
    // parent is @Nullable, but a null parent combined with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPrintBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    // Any break leaves the block and skips the constructor call, falling through to the exception
    // below.
    missingId: {
      id = R.id.btDingDing;
      Button btDingDing = ViewBindings.findChildViewById(rootView, id);
      if (btDingDing == null) {
        break missingId;
      }

      id = R.id.btLocal;
      Button btLocal = ViewBindings.findChildViewById(rootView, id);
      if (btLocal == null) {
        break missingId;
      }

      id = R.id.btQQ;
      Button btQQ = ViewBindings.findChildViewById(rootView, id);
      if (btQQ == null) {
        break missingId;
      }

      id = R.id.btWeChat;
      Button btWeChat = ViewBindings.findChildViewById(rootView, id);
      if (btWeChat == null) {
        break missingId;
      }

      // The resource id is btn_delete while the field is btnDelete. Error messages use the
      // resource name, so a missing view shows up as btn_delete. The same split applies to
      // cb_check_box, iv_delete, layout_search, ll_bottom, ll_edit_list and tv_title.
      id = R.id.btn_delete;
      ShapeButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.editTextSelect;
      EditText editTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivTextWhy;
      ImageView ivTextWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTextWhy == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ShapeLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit_list;
      LinearLayout llEditList = ViewBindings.findChildViewById(rootView, id);
      if (llEditList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout and viewPager are found independently of each other; neither lookup depends on
      // the other succeeding except through the fixed order.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass, so a root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new ActivityDocumentPrintBinding((LinearLayoutCompat) rootView, btDingDing, btLocal,
          btQQ, btWeChat, btnDelete, cbCheckBox, editTextSelect, ivBack, ivDelete, ivTextWhy,
          layoutSearch, llBottom, llEditList, tabLayout, tvManage, tvTitle, viewPager);
    }
    // getResourceName maps the int id back to its full package:type/entry name, which gives the
    // exception a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
