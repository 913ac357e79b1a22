/*
 * Turns the pie_chart_fragment layout into one object holding typed references to its
 * ConstraintLayout root and to the icons, statistic rows, titles and spacers inside it. inflate
 * creates the view tree, optionally adds it to a parent, and passes the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It finds the ids one at a time in a fixed
 * order and builds the object only after every lookup has succeeded, so a returned binding holds
 * no null references. The fields are set once in the constructor, and the class keeps no other
 * state.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.CustomViews.SBStatisticRow;
import com.pellenex.smartbutler.R;

/**
 * Holds every view with an id in the pie_chart_fragment layout; all seventeen are required, so a
 * layout variant lacking any one of them cannot be bound.
 */
public final class PieChartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpacer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; shadeLine is the
   * same.
   */
  @NonNull
  public final View dialogBg;

  @NonNull
  public final ImageView icnEmptyRoom;

  @NonNull
  public final ImageView icnGettingOut;

  @NonNull
  public final ImageView icnInTonight;

  @NonNull
  public final ImageView icnStatistics;

  @NonNull
  public final ImageView piechartCancelBtn;

  /**
   * The rows use the app's own SBStatisticRow type. If this id is bound to a different view class
   * in the layout, bind fails with a ClassCastException when it assigns the found view, not with
   * the missing-view error.
   */
  @NonNull
  public final SBStatisticRow rowClean;

  @NonNull
  public final SBStatisticRow rowCleaning;

  @NonNull
  public final SBStatisticRow rowDirty;

  @NonNull
  public final SBStatisticRow rowInspected;

  @NonNull
  public final SBStatisticRow rowPickUp;

  @NonNull
  public final SBStatisticRow rowUnknown;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final TextView statSubtitleArrival;

  @NonNull
  public final TextView statSubtitleRooms;

  @NonNull
  public final TextView statTitleRooms;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check. The arguments follow the same order as the fields and the lookups.
   */
  private PieChartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpacer, @NonNull View dialogBg, @NonNull ImageView icnEmptyRoom,
      @NonNull ImageView icnGettingOut, @NonNull ImageView icnInTonight,
      @NonNull ImageView icnStatistics, @NonNull ImageView piechartCancelBtn,
      @NonNull SBStatisticRow rowClean, @NonNull SBStatisticRow rowCleaning,
      @NonNull SBStatisticRow rowDirty, @NonNull SBStatisticRow rowInspected,
      @NonNull SBStatisticRow rowPickUp, @NonNull SBStatisticRow rowUnknown,
      @NonNull View shadeLine, @NonNull TextView statSubtitleArrival,
      @NonNull TextView statSubtitleRooms, @NonNull TextView statTitleRooms) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.dialogBg = dialogBg;
    this.icnEmptyRoom = icnEmptyRoom;
    this.icnGettingOut = icnGettingOut;
    this.icnInTonight = icnInTonight;
    this.icnStatistics = icnStatistics;
    this.piechartCancelBtn = piechartCancelBtn;
    this.rowClean = rowClean;
    this.rowCleaning = rowCleaning;
    this.rowDirty = rowDirty;
    this.rowInspected = rowInspected;
    this.rowPickUp = rowPickUp;
    this.rowUnknown = rowUnknown;
    this.shadeLine = shadeLine;
    this.statSubtitleArrival = statSubtitleArrival;
    this.statSubtitleRooms = statSubtitleRooms;
    this.statTitleRooms = statTitleRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so its layout_*
    // attributes are not applied until it is added somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, so the layout root itself is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.pie_chart_fragment, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must not be null when attachToParent is true, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are missing. For example, a layout
      // lacking both bottom_spacer and stat_title_rooms reports only bottom_spacer, because the
      // check stops at the first failure.
      id = R.id.bottom_spacer;
      // findChildViewById searches only the views below rootView, so an id on the root itself
      // would not be found here.
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.icn_empty_room;
      ImageView icnEmptyRoom = ViewBindings.findChildViewById(rootView, id);
      if (icnEmptyRoom == null) {
        break missingId;
      }

      id = R.id.icn_getting_out;
      ImageView icnGettingOut = ViewBindings.findChildViewById(rootView, id);
      if (icnGettingOut == null) {
        break missingId;
      }

      id = R.id.icn_in_tonight;
      ImageView icnInTonight = ViewBindings.findChildViewById(rootView, id);
      if (icnInTonight == null) {
        break missingId;
      }

      id = R.id.icn_statistics;
      ImageView icnStatistics = ViewBindings.findChildViewById(rootView, id);
      if (icnStatistics == null) {
        break missingId;
      }

      id = R.id.piechart_cancel_btn;
      ImageView piechartCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (piechartCancelBtn == null) {
        break missingId;
      }

      id = R.id.row_clean;
      SBStatisticRow rowClean = ViewBindings.findChildViewById(rootView, id);
      if (rowClean == null) {
        break missingId;
      }

      id = R.id.row_cleaning;
      SBStatisticRow rowCleaning = ViewBindings.findChildViewById(rootView, id);
      if (rowCleaning == null) {
        break missingId;
      }

      id = R.id.row_dirty;
      SBStatisticRow rowDirty = ViewBindings.findChildViewById(rootView, id);
      if (rowDirty == null) {
        break missingId;
      }

      id = R.id.row_inspected;
      SBStatisticRow rowInspected = ViewBindings.findChildViewById(rootView, id);
      if (rowInspected == null) {
        break missingId;
      }

      id = R.id.row_pick_up;
      SBStatisticRow rowPickUp = ViewBindings.findChildViewById(rootView, id);
      if (rowPickUp == null) {
        break missingId;
      }

      id = R.id.row_unknown;
      SBStatisticRow rowUnknown = ViewBindings.findChildViewById(rootView, id);
      if (rowUnknown == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.stat_subtitle_arrival;
      TextView statSubtitleArrival = ViewBindings.findChildViewById(rootView, id);
      if (statSubtitleArrival == null) {
        break missingId;
      }

      id = R.id.stat_subtitle_rooms;
      TextView statSubtitleRooms = ViewBindings.findChildViewById(rootView, id);
      if (statSubtitleRooms == null) {
        break missingId;
      }

      id = R.id.stat_title_rooms;
      TextView statTitleRooms = ViewBindings.findChildViewById(rootView, id);
      if (statTitleRooms == null) {
        break missingId;
      }

      // This line is reached only when all lookups returned non-null. The ConstraintLayout cast
      // throws a ClassCastException if bind is given a tree whose root is some other type.
      return new PieChartFragmentBinding((ConstraintLayout) rootView, bottomSpacer, dialogBg,
          icnEmptyRoom, icnGettingOut, icnInTonight, icnStatistics, piechartCancelBtn, rowClean,
          rowCleaning, rowDirty, rowInspected, rowPickUp, rowUnknown, shadeLine,
          statSubtitleArrival, statSubtitleRooms, statTitleRooms);
    }
    // id still holds the last id tried, which is the one that failed. For example, if the dirty
    // row is absent, the message ends in "com.pellenex.smartbutler:id/row_dirty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
