/*
 * Inflates or wraps the fullscreen_menu_fragment view tree, whose root is a LinearLayout, and
 * exposes an image view and a RecyclerView. The inflate overloads lead to bind, which finds both
 * children by ID and either builds the binding or throws, naming the first ID that is absent.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fullscreen_menu_fragment layout: the menu shown before login
 * (FullScreenMenuFragment).
 */
public final class FullscreenMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuBurgerIcon;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * The constructor is private, so every instance comes from bind with both children already
   * found.
   */
  private FullscreenMenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuBurgerIcon, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuBurgerIcon = menuBurgerIcon;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fullscreen_menu_fragment, parent, false);
    // This needs a non-null parent when true. Adding after inflation keeps root as the layout's
    // root view; inflate with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenMenuFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A failed lookup breaks out of this block past the constructor, leaving id set to the ID that
    // failed.
    missingId: {
      id = R.id.menu_burger_icon;
      ImageView menuBurgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBurgerIcon == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FullscreenMenuFragmentBinding((LinearLayout) rootView, menuBurgerIcon,
          menuRecyclerView);
    }
    // getResourceName gives the ID's package:type/entry name, so the message shows the layout's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
