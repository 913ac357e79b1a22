/*
 * Binds the item_users layout to typed fields for four text labels and two images under a
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind, which also
 * wraps a tree inflated elsewhere. bind looks up all six children by id in a fixed order and
 * builds the holder only when none is missing; otherwise it throws, naming the first absent id.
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

/**
 * Fields are public and final, set once by the private constructor, so callers read the views
 * directly but cannot swap them.
 */
public final class ItemUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fourthLbl;

  @NonNull
  public final TextView mainLbl;

  @NonNull
  public final ImageView osIcn;

  @NonNull
  public final ImageView rotateIcon;

  @NonNull
  public final TextView secondaryLbl;

  @NonNull
  public final TextView thirdLbl;

  private ItemUsersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fourthLbl,
      @NonNull TextView mainLbl, @NonNull ImageView osIcn, @NonNull ImageView rotateIcon,
      @NonNull TextView secondaryLbl, @NonNull TextView thirdLbl) {
    this.rootView = rootView;
    this.fourthLbl = fourthLbl;
    this.mainLbl = mainLbl;
    this.osIcn = osIcn;
    this.rotateIcon = rotateIcon;
    this.secondaryLbl = secondaryLbl;
    this.thirdLbl = thirdLbl;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still using parent for
    // layout params. The next lines attach it only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If, say, main_lbl and os_icn were both absent, the fourth_lbl lookup succeeds and the
    // main_lbl check breaks out with id set to R.id.main_lbl. os_icn is never tried, so only
    // main_lbl appears in the message.
    missingId: {
      id = R.id.fourth_lbl;
      TextView fourthLbl = ViewBindings.findChildViewById(rootView, id);
      if (fourthLbl == null) {
        break missingId;
      }

      id = R.id.main_lbl;
      TextView mainLbl = ViewBindings.findChildViewById(rootView, id);
      if (mainLbl == null) {
        break missingId;
      }

      id = R.id.os_icn;
      ImageView osIcn = ViewBindings.findChildViewById(rootView, id);
      if (osIcn == null) {
        break missingId;
      }

      id = R.id.rotate_icon;
      ImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.secondary_lbl;
      TextView secondaryLbl = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLbl == null) {
        break missingId;
      }

      id = R.id.third_lbl;
      TextView thirdLbl = ViewBindings.findChildViewById(rootView, id);
      if (thirdLbl == null) {
        break missingId;
      }

      return new ItemUsersBinding((ConstraintLayout) rootView, fourthLbl, mainLbl, osIcn,
          rotateIcon, secondaryLbl, thirdLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
