/*
 * Binds the element_mirror_layout resource to typed fields. Both inflate overloads build the tree
 * and pass its root to bind. bind finds the two radio buttons, the radio group and the inner
 * LinearLayout by id, so a layout missing any of them fails as soon as the binding is made.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ElementMirrorLayoutBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final RadioButton rbMirror1;

   public final RadioButton rbMirror2;

   public final RadioGroup rgMirror;

   public final LinearLayout rgmirrorLinearLayout;

   private ElementMirrorLayoutBinding(LinearLayout rootView, RadioButton rbMirror1,
       RadioButton rbMirror2, RadioGroup rgMirror, LinearLayout rgmirrorLinearLayout) {
      this.rootView = rootView;
      this.rbMirror1 = rbMirror1;
      this.rbMirror2 = rbMirror2;
      this.rgMirror = rgMirror;
      this.rgmirrorLinearLayout = rgmirrorLinearLayout;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ElementMirrorLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ElementMirrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // The inflater takes parent only for layout params and does not attach the root. Attaching
      // happens in addView below, so parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.element_mirror_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ElementMirrorLayoutBinding bind(View rootView) {
      int id;
      // id is set before each lookup, so after a break it still holds the id of the first view
      // that was not found. No later ids are checked.
      missingId: {
         id = R.id.rb_mirror1;
         RadioButton rbMirror1 = ViewBindings.findChildViewById(rootView, id);
         if (rbMirror1 == null) {
           break missingId;
         }

         id = R.id.rb_mirror2;
         RadioButton rbMirror2 = ViewBindings.findChildViewById(rootView, id);
         if (rbMirror2 == null) {
           break missingId;
         }

         id = R.id.rg_mirror;
         RadioGroup rgMirror = ViewBindings.findChildViewById(rootView, id);
         if (rgMirror == null) {
           break missingId;
         }

         id = R.id.rgmirror_linear_layout;
         LinearLayout rgmirrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
         if (rgmirrorLinearLayout == null) {
           break missingId;
         }

         // The cast throws ClassCastException if the layout's root is not a LinearLayout.
         return new ElementMirrorLayoutBinding((LinearLayout) rootView, rbMirror1, rbMirror2,
             rgMirror, rgmirrorLinearLayout);
      }
      // Turns the numeric id into its full resource name, such as com.telrovex.app:id/rg_mirror,
      // so the message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
