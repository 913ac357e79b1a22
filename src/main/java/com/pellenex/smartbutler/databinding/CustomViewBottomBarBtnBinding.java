/*
 * Binds a bottom-bar button's icon, title and badge views for a layout that is inflated straight
 * into an existing parent. Its root is a plain View: inflate attaches the inflated layout to the
 * given parent and then binds that parent, so getRoot returns the caller's container rather than a
 * new view. bind requires badge_bg, badge_txt, icn and title to be found beneath that root.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class CustomViewBottomBarBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeBg;

  @NonNull
  public final TextView badgeTxt;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final TextView title;

  private CustomViewBottomBarBtnBinding(@NonNull View rootView, @NonNull ImageView badgeBg,
      @NonNull TextView badgeTxt, @NonNull ImageView icn, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeBg = badgeBg;
    this.badgeTxt = badgeTxt;
    this.icn = icn;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBottomBarBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the non-null annotation, this check fails fast with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is not used,
    // because the binding is built on parent itself.
    inflater.inflate(R.layout.custom_view_bottom_bar_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomViewBottomBarBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_bg;
      ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
      if (badgeBg == null) {
        break missingId;
      }

      id = R.id.badge_txt;
      TextView badgeTxt = ViewBindings.findChildViewById(rootView, id);
      if (badgeTxt == null) {
        break missingId;
      }

      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View containing the four ids can back this binding.
      return new CustomViewBottomBarBtnBinding(rootView, badgeBg, badgeTxt, icn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
