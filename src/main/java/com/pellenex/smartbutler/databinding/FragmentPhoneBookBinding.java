/*
 * Binds the fragment_phone_book layout, whose six child views include a RecyclerView and an
 * EditText. inflate creates the view tree, and bind resolves each view by id into the final fields
 * of a new instance. The lookups run in field order, and the first one that fails aborts
 * construction with a NullPointerException that names the id, so a returned binding never holds a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentPhoneBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final RecyclerView phoneBookRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View searchView;

  @NonNull
  public final View shadowLine;

  private FragmentPhoneBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearch, @NonNull ImageView imageView10,
      @NonNull RecyclerView phoneBookRecyclerView, @NonNull EditText searchEditText,
      @NonNull View searchView, @NonNull View shadowLine) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.imageView10 = imageView10;
    this.phoneBookRecyclerView = phoneBookRecyclerView;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, and the separate addView keeps the return
   * value equal to the layout root. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and not rootView itself, so each id must
   * sit below the root. If clear_search is missing, the message names it even when later ids are
   * missing too.
   */
  @NonNull
  public static FragmentPhoneBookBinding bind(@NonNull View rootView) {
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

      id = R.id.phone_book_recycler_view;
      RecyclerView phoneBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phoneBookRecyclerView == null) {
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

      // The cast comes after all six lookups, so a root of another type throws ClassCastException
      // only once every view was found.
      return new FragmentPhoneBookBinding((ConstraintLayout) rootView, clearSearch, imageView10,
          phoneBookRecyclerView, searchEditText, searchView, shadowLine);
    }
    // Each step assigns id before searching, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
