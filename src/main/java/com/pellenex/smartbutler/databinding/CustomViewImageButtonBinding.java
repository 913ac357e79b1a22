/*
 * Gives typed access to an image-button layout: its background, icon, caption and a view named
 * disableView, all held as final fields set once in the private constructor. Both inflate
 * overloads hand the new root to bind, the only path to a new instance. bind resolves each child
 * by id in a fixed order and aborts on the first one missing.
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

public final class CustomViewImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvImageButtonBg;

  @NonNull
  public final ImageView cvImageButtonImg;

  @NonNull
  public final TextView cvImageButtonTxt;

  @NonNull
  public final View disableView;

  private CustomViewImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvImageButtonBg, @NonNull ImageView cvImageButtonImg,
      @NonNull TextView cvImageButtonTxt, @NonNull View disableView) {
    this.rootView = rootView;
    this.cvImageButtonBg = cvImageButtonBg;
    this.cvImageButtonImg = cvImageButtonImg;
    this.cvImageButtonTxt = cvImageButtonTxt;
    this.disableView = disableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of the parent;
    // attachment, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewImageButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, and the same object is stored both as the root and as
      // cvImageButtonBg.
      ConstraintLayout cvImageButtonBg = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both the text and disable views were absent, the
      // exception names only cv_image_button_txt, since the break happens there before
      // disable_view is tried.
      id = R.id.cv_image_button_img;
      ImageView cvImageButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImageButtonImg == null) {
        break missingId;
      }

      id = R.id.cv_image_button_txt;
      TextView cvImageButtonTxt = ViewBindings.findChildViewById(rootView, id);
      if (cvImageButtonTxt == null) {
        break missingId;
      }

      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      return new CustomViewImageButtonBinding((ConstraintLayout) rootView, cvImageButtonBg,
          cvImageButtonImg, cvImageButtonTxt, disableView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
