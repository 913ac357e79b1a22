/*
 * Inflates or wraps the item_connection view tree, whose root is a FrameLayout, and holds typed
 * references to six of its views, including a SwipeLayout, two LinearLayouts and a nested
 * FrameLayout. The inflate overloads lead to bind, which looks up each view by ID in a fixed
 * order. It stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. Fields are final and instances share no state.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.pellenex.smartbutler.R;

/**
 * View binding for the item_connection layout: one swipeable saved-connection row
 * (ConnectionsAdapter).
 */
public final class ItemConnectionBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout. It is a separate object from
   * rightLayout, which is found by ID under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectionName;

  @NonNull
  public final LinearLayout deleteBg;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final SwipeLayout swipeLayoutItem;

  /**
   * The constructor is private, so a binding exists only after bind has found all six views.
   */
  private ItemConnectionBinding(@NonNull FrameLayout rootView, @NonNull TextView connectionName,
      @NonNull LinearLayout deleteBg, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout rightLayout, @NonNull ImageView statusIcon,
      @NonNull SwipeLayout swipeLayoutItem) {
    this.rootView = rootView;
    this.connectionName = connectionName;
    this.deleteBg = deleteBg;
    this.mainLayout = mainLayout;
    this.rightLayout = rightLayout;
    this.statusIcon = statusIcon;
    this.swipeLayoutItem = swipeLayoutItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_connection, parent, false);
    // This needs a non-null parent when true. Attaching here instead of in inflate keeps root as
    // the layout's own root view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.connection_name;
      TextView connectionName = ViewBindings.findChildViewById(rootView, id);
      if (connectionName == null) {
        break missingId;
      }

      id = R.id.delete_bg;
      LinearLayout deleteBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBg == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        // Because lookups run in order, if status_icon and swipe_layout_item are both missing,
        // only status_icon is named.
        break missingId;
      }

      id = R.id.swipe_layout_item;
      // The result is cast to SwipeLayout on assignment, so a view with this ID but another class
      // throws ClassCastException.
      SwipeLayout swipeLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutItem == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemConnectionBinding((FrameLayout) rootView, connectionName, deleteBg, mainLayout,
          rightLayout, statusIcon, swipeLayoutItem);
    }
    // getResourceName turns the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
