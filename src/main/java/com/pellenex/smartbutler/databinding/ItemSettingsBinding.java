/*
 * Binds the item_settings layout to typed fields for an icon, a main text, an action text, an
 * arrow icon and the ConstraintLayout root. inflate builds the tree and calls bind. bind finds
 * four children by id, takes the container from the root itself, and builds the holder. Any absent
 * child aborts with an exception naming its id.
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

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, so this is a second public handle to the root rather
   * than a separate view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView text;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView arrowIcon, @NonNull ImageView icon,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.text = text;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply. The next lines attach only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root, so it is cast from rootView instead of searched for and needs
      // no null check. A root of another type throws ClassCastException here, before the text
      // lookup runs.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) rootView, actionText, arrowIcon, icon,
          itemContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
