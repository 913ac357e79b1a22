/*
 * Binds the activity log fragment layout to typed view references. inflate builds the view tree
 * from R.layout.activity_log_fragment and hands its root to bind, which looks up eight child views
 * by id and stores them with the ConstraintLayout root in an instance whose fields are all final.
 * bind can also be called alone on a view inflated elsewhere, as long as that view is the layout's
 * root. A missing child stops construction with a NullPointerException naming its id, so callers
 * get either every field filled or no object at all.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ActivityLogFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLogTitle;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final ImageView filterBg;

  @NonNull
  public final ImageView filterBlank;

  @NonNull
  public final ImageView filterCharges;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group filterGroup;

  @NonNull
  public final ImageView filterUrgent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLogs;

  private ActivityLogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLogTitle, @NonNull RecyclerView activityRecyclerView,
      @NonNull ImageView filterBg, @NonNull ImageView filterBlank, @NonNull ImageView filterCharges,
      @NonNull Group filterGroup, @NonNull ImageView filterUrgent,
      @NonNull SwipeRefreshLayout swipeToRefreshLogs) {
    this.rootView = rootView;
    this.activityLogTitle = activityLogTitle;
    this.activityRecyclerView = activityRecyclerView;
    this.filterBg = filterBg;
    this.filterBlank = filterBlank;
    this.filterCharges = filterCharges;
    this.filterGroup = filterGroup;
    this.filterUrgent = filterUrgent;
    this.swipeToRefreshLogs = swipeToRefreshLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach step to the lines below. For that reason attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_log_title;
      TextView activityLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTitle == null) {
        break missingId;
      }

      id = R.id.activity_recycler_view;
      RecyclerView activityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_bg;
      ImageView filterBg = ViewBindings.findChildViewById(rootView, id);
      if (filterBg == null) {
        break missingId;
      }

      id = R.id.filter_blank;
      ImageView filterBlank = ViewBindings.findChildViewById(rootView, id);
      if (filterBlank == null) {
        break missingId;
      }

      id = R.id.filter_charges;
      ImageView filterCharges = ViewBindings.findChildViewById(rootView, id);
      if (filterCharges == null) {
        break missingId;
      }

      id = R.id.filter_group;
      Group filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_urgent;
      ImageView filterUrgent = ViewBindings.findChildViewById(rootView, id);
      if (filterUrgent == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_logs;
      SwipeRefreshLayout swipeToRefreshLogs = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLogs == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. A view of another type
      // fails here with ClassCastException, and only after all eight lookups succeeded.
      return new ActivityLogFragmentBinding((ConstraintLayout) rootView, activityLogTitle,
          activityRecyclerView, filterBg, filterBlank, filterCharges, filterGroup, filterUrgent,
          swipeToRefreshLogs);
    }
    // The first lookup that failed decides the id. If filter_bg and filter_urgent were both
    // absent, id still holds R.id.filter_bg, and the message ends with its full resource name, of
    // the form package:id/filter_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
