/*
 * Binds R.layout.fragment_logbook, a ConstraintLayout root, to seven descendants: header views, a
 * horizontal title scroller, a SwipeRefreshLayout and a RecyclerView. inflate creates the tree
 * without attaching it through the inflater, optionally adds it to the parent, and then hands the
 * root to bind. bind checks the children one at a time and builds the instance only when all seven
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent ID.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentLogbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * headerBg, headerShadow and selectedTabIndicator are typed as plain View, so only View-level
   * API is available on them without a cast.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final View headerShadow;

  @NonNull
  public final ConstraintLayout lbTitleHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectedTabIndicator;

  /**
   * A SwipeRefreshLayout from androidx; this field is how callers reach its refresh listener and
   * refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This is the horizontally scrolling container found by ID; the views inside it are not held by
   * this binding.
   */
  @NonNull
  public final HorizontalScrollView titleScrollView;

  private FragmentLogbookBinding(@NonNull ConstraintLayout rootView, @NonNull View headerBg,
      @NonNull View headerShadow, @NonNull ConstraintLayout lbTitleHeader,
      @NonNull RecyclerView recyclerView, @NonNull View selectedTabIndicator,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull HorizontalScrollView titleScrollView) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerShadow = headerShadow;
    this.lbTitleHeader = lbTitleHeader;
    this.recyclerView = recyclerView;
    this.selectedTabIndicator = selectedTabIndicator;
    this.swipeLayout = swipeLayout;
    this.titleScrollView = titleScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only supplies layout params and addView
    // attaches the root afterwards. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_logbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root, not the parent, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run from header_bg to title_scroll_view; the break leaves id on the first null one,
    // and that is the name reported below.
    missingId: {
      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_shadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.lb_title_header;
      ConstraintLayout lbTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (lbTitleHeader == null) {
        break missingId;
      }

      // The RecyclerView is looked up among the root's descendants, so it may sit at any depth
      // inside the layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_tab_indicator;
      View selectedTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedTabIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_scroll_view;
      HorizontalScrollView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root is cast to
      // ConstraintLayout here, so a different root type fails at this point.
      return new FragmentLogbookBinding((ConstraintLayout) rootView, headerBg, headerShadow,
          lbTitleHeader, recyclerView, selectedTabIndicator, swipeLayout, titleScrollView);
    }
    // Runs only when the block was left by a break, so id is always the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
