/*
 * Inflates or wraps the fragment_msgs view tree and holds typed references to its root and five
 * child views. The no-parent inflate delegates to the three-argument one, which delegates to bind.
 * bind looks up the views in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find. Fields are final, and instances share no state.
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
 * View binding for the fragment_msgs layout: the message list with its search bar (MsgsFragment).
 */
public final class FragmentMsgsBinding implements ViewBinding {
  /**
   * This is not a lookup result: it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView phonebookBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentMsgsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearSearch,
      @NonNull ImageView phonebookBtn, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.phonebookBtn = phonebookBtn;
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
  public static FragmentMsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_msgs, parent, false);
    // Attaching here, rather than through inflate, keeps root as the layout's root view. inflate
    // with attach set to true would return the parent, which bind cannot use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      // Because the lookups are ordered, if clear_search and swipe_to_refresh are both absent,
      // only clear_search appears in the message.
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.phonebook_btn;
      ImageView phonebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (phonebookBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException.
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

      return new FragmentMsgsBinding((ConstraintLayout) rootView, clearSearch, phonebookBtn,
          recyclerView, searchEditText, swipeToRefresh);
    }
    // The integer ID becomes its package:type/entry resource name, so the exception shows the ID
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
