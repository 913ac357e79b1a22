/*
 * Wraps an inflated check-box layout so callers reach its background, frame image, selected-state
 * image and label through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, as does a caller holding an existing view. bind looks up each required child by id and
 * stops at the first one it cannot find. The root doubles as the background field, so one object
 * is held twice.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class CustomViewCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvCheckboxBg;

  @NonNull
  public final ImageView cvCheckboxFrame;

  @NonNull
  public final ImageView cvCheckboxSelected;

  @NonNull
  public final TextView cvCheckboxText;

  private CustomViewCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvCheckboxBg, @NonNull ImageView cvCheckboxFrame,
      @NonNull ImageView cvCheckboxSelected, @NonNull TextView cvCheckboxText) {
    this.rootView = rootView;
    this.cvCheckboxBg = cvCheckboxBg;
    this.cvCheckboxFrame = cvCheckboxFrame;
    this.cvCheckboxSelected = cvCheckboxSelected;
    this.cvCheckboxText = cvCheckboxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root, which bind needs, while
    // the parent only supplies layout parameters; attachment is then done by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCheckBoxBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The root itself is the background view, so bind requires a ConstraintLayout root; any
      // other type fails this cast before any child is checked.
      ConstraintLayout cvCheckboxBg = (ConstraintLayout) rootView;

      id = R.id.cv_checkbox_frame;
      ImageView cvCheckboxFrame = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckboxFrame == null) {
        break missingId;
      }

      id = R.id.cv_checkbox_selected;
      ImageView cvCheckboxSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckboxSelected == null) {
        break missingId;
      }

      id = R.id.cv_checkbox_text;
      TextView cvCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckboxText == null) {
        break missingId;
      }

      return new CustomViewCheckBoxBinding((ConstraintLayout) rootView, cvCheckboxBg,
          cvCheckboxFrame, cvCheckboxSelected, cvCheckboxText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
