/*
 * Binds the element_text_yy layout, whose root must be a LinearLayout, to the one required
 * TextView with id tv_text. Both inflate overloads end in bind, which throws if that view is
 * absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ElementTextYyBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView tvText;

   private ElementTextYyBinding(LinearLayout rootView, TextView tvText) {
      this.rootView = rootView;
      this.tvText = tvText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ElementTextYyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ElementTextYyBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // Attaching is left to addView, so the inflater only uses parent for layout params. A null
      // parent with attachToParent true throws at addView.
      View root = inflater.inflate(R.layout.element_text_yy, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ElementTextYyBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.tv_text;
         TextView tvText = ViewBindings.findChildViewById(rootView, id);
         if (tvText == null) {
           break missingId;
         }

         return new ElementTextYyBinding((LinearLayout) rootView, tvText);
      }
      // Reached only when tv_text is missing, so the message reads Missing required view with ID:
      // followed by a name such as com.telrovex.app:id/tv_text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
