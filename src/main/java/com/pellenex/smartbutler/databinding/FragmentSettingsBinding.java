/*
 * Inflates or wraps the fragment_settings view tree and exposes its root, a back image view and a
 * RecyclerView. Each inflate path ends in bind, which finds both children by ID and builds the
 * binding, or throws naming the first ID that is absent.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_settings layout: the settings pop-up (SettingsFragment).
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appBarBackBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so a binding exists only after bind has found both children.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appBarBackBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarBackBtn = appBarBackBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // This needs a non-null parent when true. Attaching here rather than in inflate keeps root as
    // the layout's own root view, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A failed lookup leaves this block early, skipping the constructor, with id naming the view
    // that failed.
    missingId: {
      id = R.id.app_bar_back_btn;
      ImageView appBarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackBtn == null) {
        // If app_bar_back_btn is absent, recycler_view is never checked, and the message names
        // app_bar_back_btn.
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, appBarBackBtn, recyclerView);
    }
    // The ID is turned into its full resource name, so the message shows the layout's ID rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
