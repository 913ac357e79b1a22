/*
 * Binds the floor row: a ConstraintLayout root plus two text views, the floor name and the
 * summary. bind is reached from both inflate overloads and needs the two text views below the
 * root. The root is held twice: as the private rootView returned by getRoot and as the public
 * itemFloorRoot, and both refer to the same object.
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

public final class ItemFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field so callers can reach the row container
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout itemFloorRoot;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvViewSummary;

  private ItemFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFloorRoot, @NonNull TextView tvFloorName,
      @NonNull TextView tvViewSummary) {
    this.rootView = rootView;
    this.itemFloorRoot = itemFloorRoot;
    this.tvFloorName = tvFloorName;
    this.tvViewSummary = tvViewSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params fitting that parent; the explicit
    // addView below keeps root set to the row.
    View root = inflater.inflate(R.layout.item_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup, since findChildViewById searches only below rootView
      // and would not find the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout itemFloorRoot = (ConstraintLayout) rootView;

      // If tvFloorName is missing, the search stops here and the message names it, even when
      // tvViewSummary is missing too.
      id = R.id.tvFloorName;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tvViewSummary;
      TextView tvViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSummary == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as itemFloorRoot.
      return new ItemFloorBinding((ConstraintLayout) rootView, itemFloorRoot, tvFloorName,
          tvViewSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
