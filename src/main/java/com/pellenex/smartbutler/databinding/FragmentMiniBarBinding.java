/*
 * Inflates or wraps the fragment_mini_bar view tree and keeps typed references to its root and six
 * child views. Both inflate overloads end in bind, which looks up each child by ID, stops at the
 * first one that is absent, and otherwise passes them all to the private constructor. Every field
 * is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_mini_bar layout: the minibar room list with its search bar
 * (MiniBarFragment).
 */
public final class FragmentMiniBarBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot hands it
   * back to the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityLogBtn;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView pieChartBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentMiniBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityLogBtn, @NonNull ImageView clearSearch,
      @NonNull ImageView pieChartBtn, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.activityLogBtn = activityLogBtn;
    this.clearSearch = clearSearch;
    this.pieChartBtn = pieChartBtn;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMiniBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_mini_bar, parent, false);
    // Adding the view after inflation keeps root as the layout's own root view. Inflating with
    // attach set to true would return the parent instead, and bind could not use that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A failed lookup breaks out of this block past the constructor call, and id is left set to
    // the ID that failed.
    missingId: {
      id = R.id.activity_log_btn;
      ImageView activityLogBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and the first null ends the block. If clear_search and
      // recycler_view were both absent, only clear_search would be named.
      if (activityLogBtn == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.pie_chart_btn;
      ImageView pieChartBtn = ViewBindings.findChildViewById(rootView, id);
      if (pieChartBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; a root of any other type makes this cast
      // throw ClassCastException.
      return new FragmentMiniBarBinding((ConstraintLayout) rootView, activityLogBtn, clearSearch,
          pieChartBtn, recyclerView, searchEditText, swipeToRefresh);
    }
    // getResourceName returns the ID's full package:type/entry name, so the message shows the XML
    // ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
