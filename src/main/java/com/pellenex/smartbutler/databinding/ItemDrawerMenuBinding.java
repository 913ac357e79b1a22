/*
 * Binds the drawer menu row layout to typed fields: an inflate overload builds the view tree, then
 * bind looks up the icon, divider and title below the root and passes them with the root to the
 * private constructor. Every field is final, so a binding keeps pointing at the same views for its
 * whole life. A root that is not a ConstraintLayout, or a tree lacking any of the three ids, makes
 * bind throw rather than return a partly filled binding.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ItemDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView MenuItemIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView menuItemTitle;

  private ItemDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView MenuItemIcon, @NonNull View divider, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.MenuItemIcon = MenuItemIcon;
    this.divider = divider;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no parent-specific layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while attaching
    // is left to the next lines, so root stays the row itself and not the parent that bind could
    // not use.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves in id the first absent view,
    // checked in the order icon, divider, title.
    missingId: {
      id = R.id._menu_item_icon;
      ImageView MenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (MenuItemIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDrawerMenuBinding((ConstraintLayout) rootView, MenuItemIcon, divider,
          menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
