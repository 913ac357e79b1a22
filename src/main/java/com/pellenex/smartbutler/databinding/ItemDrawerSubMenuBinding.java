/*
 * Binds the drawer sub-menu row, which has an icon and a title but, unlike the menu row, no
 * divider. Both inflate overloads inflate the sub-menu layout and hand the root to bind, which
 * resolves the two children by id and wraps them with the root. The fields are final, so the views
 * tied to a binding never change after construction.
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

public final class ItemDrawerSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView MenuItemIcon;

  @NonNull
  public final TextView menuItemTitle;

  private ItemDrawerSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView MenuItemIcon, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.MenuItemIcon = MenuItemIcon;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the row for that parent; adding it here afterwards keeps
    // root pointing at the row, which bind needs.
    View root = inflater.inflate(R.layout.item_drawer_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerSubMenuBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, and a break leaves the id of whichever was missing
    // first.
    missingId: {
      id = R.id._menu_item_icon;
      ImageView MenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (MenuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The constructor is private, so instances exist only after both lookups succeed; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ItemDrawerSubMenuBinding((ConstraintLayout) rootView, MenuItemIcon, menuItemTitle);
    }
    // Reached only through a break: if only the icon exists, id holds the title id, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
