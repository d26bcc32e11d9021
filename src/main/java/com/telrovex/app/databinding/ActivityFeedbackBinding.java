/*
 * Binds the activity_feedback layout: two EditTexts, a submit Button, four TextViews, a
 * RecyclerView and two container layouts, each found by id under a LinearLayout root, plus
 * feedbackSet, which is that root. inflate creates the tree and passes it to bind. bind checks
 * every required id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing one. The instance holds only these final
 * references and never changes the views.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained by an id lookup, unlike feedbackSet, which is the root itself.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhoneOrEmail;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout selectModel;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvProblemSuggestion;

  @NonNull
  public final TextView tvSelectModel;

  /**
   * Private; bind passes rootView twice, once as the private root and once as feedbackSet, so both
   * fields name the same LinearLayout.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button btnSubmit,
      @NonNull EditText etPhoneOrEmail, @NonNull EditText etText, @NonNull LinearLayout feedbackSet,
      @NonNull TextView modelName, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout selectModel, @NonNull TextView textNumber,
      @NonNull TextView tvProblemSuggestion, @NonNull TextView tvSelectModel) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnSubmit = btnSubmit;
    this.etPhoneOrEmail = etPhoneOrEmail;
    this.etText = etText;
    this.feedbackSet = feedbackSet;
    this.modelName = modelName;
    this.recycler = recycler;
    this.selectModel = selectModel;
    this.textNumber = textNumber;
    this.tvProblemSuggestion = tvProblemSuggestion;
    this.tvSelectModel = tvSelectModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned; the parent, if any, only provides its
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten ids are looked up; feedbackSet comes from a cast between et_text and modelName and
    // cannot cause a break. Example: if activity_main through et_text are found but modelName is
    // absent, id holds R.id.modelName and the message names it.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPhoneOrEmail;
      EditText etPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after the first
      // four lookups have already passed.
      LinearLayout feedbackSet = (LinearLayout) rootView;

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectModel;
      RelativeLayout selectModel = ViewBindings.findChildViewById(rootView, id);
      if (selectModel == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tv_problem_suggestion;
      TextView tvProblemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_select_model;
      TextView tvSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModel == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, activityMain, btnSubmit,
          etPhoneOrEmail, etText, feedbackSet, modelName, recycler, selectModel, textNumber,
          tvProblemSuggestion, tvSelectModel);
    }
    // The int id becomes its resource name for the message; an id these resources do not know
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
