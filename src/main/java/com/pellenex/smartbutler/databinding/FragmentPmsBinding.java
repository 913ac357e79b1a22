/*
 * Binds the fragment_pms layout, which has eleven child views including a SwipeRefreshLayout, a
 * RecyclerView, a search EditText and several TextViews. inflate builds the tree and calls bind.
 * bind resolves each id in turn and aborts with a NullPointerException naming the first id it
 * cannot find; otherwise it fills the final fields of a new instance through the private
 * constructor. Ids such as clear_search, search_edit_text and recycler_view are also read by other
 * bindings in this package. Each lookup searches only below the root passed in, so the same id
 * resolves to this layout's view.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * An instance exists only with all eleven views resolved, and nothing in the class changes a field
 * afterwards.
 */
public final class FragmentPmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView occupied;

  @NonNull
  public final View occupiedBg;

  @NonNull
  public final TextView occupiedTime;

  @NonNull
  public final TextView pmsInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View searchView;

  @NonNull
  public final View shadowLine;

  /**
   * Declared as SwipeRefreshLayout, so the view under swipe_to_refresh must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentPmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearSearch,
      @NonNull ImageView imageView10, @NonNull TextView occupied, @NonNull View occupiedBg,
      @NonNull TextView occupiedTime, @NonNull TextView pmsInfo, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull View searchView, @NonNull View shadowLine,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.imageView10 = imageView10;
    this.occupied = occupied;
    this.occupiedBg = occupiedBg;
    this.occupiedTime = occupiedTime;
    this.pmsInfo = pmsInfo;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.shadowLine = shadowLine;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Adding the root by hand instead of inflating with attachToRoot true keeps the returned view
   * equal to the layout root. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentPmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so if both occupied and pms_info are missing, the message names
   * occupied. Each assignment casts the found view to the local's declared type.
   */
  @NonNull
  public static FragmentPmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.occupied;
      TextView occupied = ViewBindings.findChildViewById(rootView, id);
      if (occupied == null) {
        break missingId;
      }

      id = R.id.occupied_bg;
      View occupiedBg = ViewBindings.findChildViewById(rootView, id);
      if (occupiedBg == null) {
        break missingId;
      }

      id = R.id.occupied_time;
      TextView occupiedTime = ViewBindings.findChildViewById(rootView, id);
      if (occupiedTime == null) {
        break missingId;
      }

      id = R.id.pms_info;
      TextView pmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pmsInfo == null) {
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

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only after all eleven checks passed.
      return new FragmentPmsBinding((ConstraintLayout) rootView, clearSearch, imageView10, occupied,
          occupiedBg, occupiedTime, pmsInfo, recyclerView, searchEditText, searchView, shadowLine,
          swipeToRefresh);
    }
    // id is the last value assigned before the break, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
