/*
 * Binds the report-issue screen, a ConstraintLayout root holding a services GridView, a
 * swipe-to-refresh container, filter icons tied together by a constraint Group, and cleaner and
 * supervisor images and labels, to one object with a final field per view. Both inflate methods
 * inflate the layout and hand the root to bind. bind looks up the twenty-one children by id in
 * alphabetical order of their field names and stops at the first one that is absent. The
 * constructor only stores what bind found, so all checking happens in bind.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * Instances come only from bind, because the constructor is private, and every view field is final
 * and non-null once the object exists.
 */
public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLogNumber;

  @NonNull
  public final TextView activityLogTitle;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView filterBg;

  @NonNull
  public final ImageView filterBlank;

  @NonNull
  public final ImageView filterCharges;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. It is still found
   * by id like any child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group filterGroup;

  @NonNull
  public final ImageView filterUrgent;

  @NonNull
  public final GridView gvServices;

  @NonNull
  public final ImageView imgBroken;

  @NonNull
  public final ImageView imgCleaner;

  @NonNull
  public final ImageView imgSuperVisor;

  /**
   * This is a nested ConstraintLayout separate from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLogs;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView txtChoose;

  @NonNull
  public final TextView txtCleaner;

  @NonNull
  public final TextView txtCleaner2;

  @NonNull
  public final TextView txtSv;

  @NonNull
  public final TextView txtSv2;

  /**
   * Most arguments share a type, for example seven TextViews, so swapping two of them still
   * compiles and binds the wrong view. Keep this order matched to the call in bind.
   */
  private ActivityReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLogNumber, @NonNull TextView activityLogTitle,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView filterBg,
      @NonNull ImageView filterBlank, @NonNull ImageView filterCharges,
      @NonNull Group filterGroup, @NonNull ImageView filterUrgent, @NonNull GridView gvServices,
      @NonNull ImageView imgBroken, @NonNull ImageView imgCleaner, @NonNull ImageView imgSuperVisor,
      @NonNull ConstraintLayout infoLayout, @NonNull SwipeRefreshLayout swipeToRefreshLogs,
      @NonNull RelativeLayout topView, @NonNull TextView txtChoose, @NonNull TextView txtCleaner,
      @NonNull TextView txtCleaner2, @NonNull TextView txtSv, @NonNull TextView txtSv2) {
    this.rootView = rootView;
    this.activityLogNumber = activityLogNumber;
    this.activityLogTitle = activityLogTitle;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.filterBg = filterBg;
    this.filterBlank = filterBlank;
    this.filterCharges = filterCharges;
    this.filterGroup = filterGroup;
    this.filterUrgent = filterUrgent;
    this.gvServices = gvServices;
    this.imgBroken = imgBroken;
    this.imgCleaner = imgCleaner;
    this.imgSuperVisor = imgSuperVisor;
    this.infoLayout = infoLayout;
    this.swipeToRefreshLogs = swipeToRefreshLogs;
    this.topView = topView;
    this.txtChoose = txtChoose;
    this.txtCleaner = txtCleaner;
    this.txtCleaner2 = txtCleaner2;
    this.txtSv = txtSv;
    this.txtSv2 = txtSv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and ignores the layout params written in
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root, which bind needs, rather than the
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    // A true flag with a null parent throws at addView, and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the earliest one. For example, with both divider2 and txt_sv missing, the
      // message cites divider2.
      id = R.id.activity_log_number;
      TextView activityLogNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityLogNumber == null) {
        break missingId;
      }

      id = R.id.activity_log_title;
      TextView activityLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTitle == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id that is not a Group throws ClassCastException here instead of reaching the
      // missing-id message.
      Group filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_urgent;
      ImageView filterUrgent = ViewBindings.findChildViewById(rootView, id);
      if (filterUrgent == null) {
        break missingId;
      }

      id = R.id.gvServices;
      GridView gvServices = ViewBindings.findChildViewById(rootView, id);
      if (gvServices == null) {
        break missingId;
      }

      id = R.id.imgBroken;
      ImageView imgBroken = ViewBindings.findChildViewById(rootView, id);
      if (imgBroken == null) {
        break missingId;
      }

      id = R.id.imgCleaner;
      ImageView imgCleaner = ViewBindings.findChildViewById(rootView, id);
      if (imgCleaner == null) {
        break missingId;
      }

      id = R.id.imgSuperVisor;
      ImageView imgSuperVisor = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperVisor == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_logs;
      SwipeRefreshLayout swipeToRefreshLogs = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLogs == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txtChoose;
      TextView txtChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtChoose == null) {
        break missingId;
      }

      // If the layout reuses an id, the lookup binds whichever matching view it reaches first,
      // which may not be the intended one.
      id = R.id.txt_cleaner;
      TextView txtCleaner = ViewBindings.findChildViewById(rootView, id);
      if (txtCleaner == null) {
        break missingId;
      }

      id = R.id.txt_cleaner2;
      TextView txtCleaner2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCleaner2 == null) {
        break missingId;
      }

      id = R.id.txt_sv;
      TextView txtSv = ViewBindings.findChildViewById(rootView, id);
      if (txtSv == null) {
        break missingId;
      }

      id = R.id.txt_sv2;
      TextView txtSv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSv2 == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-view message.
      return new ActivityReportIssueBinding((ConstraintLayout) rootView, activityLogNumber,
          activityLogTitle, divider2, divider3, filterBg, filterBlank, filterCharges, filterGroup,
          filterUrgent, gvServices, imgBroken, imgCleaner, imgSuperVisor, infoLayout,
          swipeToRefreshLogs, topView, txtChoose, txtCleaner, txtCleaner2, txtSv, txtSv2);
    }
    // id holds the id that failed, for example txt_sv2 if only that view is absent. The text then
    // ends in :id/txt_sv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
