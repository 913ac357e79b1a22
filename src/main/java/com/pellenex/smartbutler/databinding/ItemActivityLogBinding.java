/*
 * Inflates or wraps the item_activity_log view tree, whose root is a LinearLayout, and holds typed
 * references to its five text views. The inflate overloads lead to bind, which looks up each text
 * view by ID in a fixed order. It stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. Fields are final and set once, and instances share no state.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the item_activity_log layout: one activity log row (ActivityLogsAdapter).
 */
public final class ItemActivityLogBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLogDescription;

  @NonNull
  public final TextView activityLogPrice;

  @NonNull
  public final TextView activityLogTimestmp;

  @NonNull
  public final TextView activityLogTitle;

  @NonNull
  public final TextView activityLogUser;

  /**
   * The constructor is private, so instances come only from bind, after all five lookups have
   * succeeded.
   */
  private ItemActivityLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLogDescription, @NonNull TextView activityLogPrice,
      @NonNull TextView activityLogTimestmp, @NonNull TextView activityLogTitle,
      @NonNull TextView activityLogUser) {
    this.rootView = rootView;
    this.activityLogDescription = activityLogDescription;
    this.activityLogPrice = activityLogPrice;
    this.activityLogTimestmp = activityLogTimestmp;
    this.activityLogTitle = activityLogTitle;
    this.activityLogUser = activityLogUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_activity_log, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view tree inflated elsewhere, as long as its root is a LinearLayout that
   * holds all five IDs.
   */
  @NonNull
  public static ItemActivityLogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A failed lookup jumps past the constructor to the error path, with id set to the ID that
    // failed.
    missingId: {
      id = R.id.activity_log_description;
      TextView activityLogDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityLogDescription == null) {
        break missingId;
      }

      id = R.id.activity_log_price;
      TextView activityLogPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityLogPrice == null) {
        break missingId;
      }

      id = R.id.activity_log_timestmp;
      TextView activityLogTimestmp = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTimestmp == null) {
        // Lookups stop at the first null. If activity_log_timestmp and activity_log_user are both
        // absent, only activity_log_timestmp is named.
        break missingId;
      }

      id = R.id.activity_log_title;
      TextView activityLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTitle == null) {
        break missingId;
      }

      id = R.id.activity_log_user;
      TextView activityLogUser = ViewBindings.findChildViewById(rootView, id);
      if (activityLogUser == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemActivityLogBinding((LinearLayout) rootView, activityLogDescription,
          activityLogPrice, activityLogTimestmp, activityLogTitle, activityLogUser);
    }
    // The integer ID becomes its package:type/entry name, so the message shows the layout's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
