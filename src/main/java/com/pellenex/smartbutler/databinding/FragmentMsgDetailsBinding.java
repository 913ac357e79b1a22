/*
 * Inflates or wraps the fragment_msg_details view tree and exposes its root and three text views
 * as final fields. Inflation always passes through bind, which finds each view by ID and then
 * either builds the binding or throws, naming the first missing ID. Instances share no state.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_msg_details layout: one message with its date and a delete button
 * (MsgsDetailsFragment).
 */
public final class FragmentMsgDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView msgTxt;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked against null.
   */
  private FragmentMsgDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTxt,
      @NonNull TextView deleteBtn, @NonNull TextView msgTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.deleteBtn = deleteBtn;
    this.msgTxt = msgTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_msg_details, parent, false);
    // This needs a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search. If date_txt is missing, delete_btn and msg_txt are never
      // looked up or reported.
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMsgDetailsBinding((ConstraintLayout) rootView, dateTxt, deleteBtn, msgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
