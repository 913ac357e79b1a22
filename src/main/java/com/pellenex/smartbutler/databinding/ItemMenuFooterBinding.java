/*
 * Binds the item_menu_footer layout: a ConstraintLayout root with five required children, four
 * TextViews and one ImageView. inflate builds the layout and hands its root to bind. bind looks up
 * the children in a fixed order, stops at the first absent id and throws with that id's resource
 * name. Otherwise the private constructor stores the root and the children in final fields, read
 * through getRoot and the public references.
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

public final class ItemMenuFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appOs;

  @NonNull
  public final TextView appReleaseData;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView3;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ItemMenuFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appOs,
      @NonNull TextView appReleaseData, @NonNull TextView appVersion,
      @NonNull ImageView imageView9, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.appOs = appOs;
    this.appReleaseData = appReleaseData;
    this.appVersion = appVersion;
    this.imageView9 = imageView9;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the root is attached with addView afterwards. parent therefore
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFooterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup. For example, if app_os is present but app_release_data is
      // absent, the break leaves id at R.id.app_release_data, and the message names that entry.
      id = R.id.app_os;
      TextView appOs = ViewBindings.findChildViewById(rootView, id);
      if (appOs == null) {
        break missingId;
      }

      id = R.id.app_release_data;
      TextView appReleaseData = ViewBindings.findChildViewById(rootView, id);
      if (appReleaseData == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.imageView9;
      // The type is inferred from the local, so a view with this id that is not an ImageView
      // throws ClassCastException here instead of giving null.
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. It is cast only after all five lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new ItemMenuFooterBinding((ConstraintLayout) rootView, appOs, appReleaseData,
          appVersion, imageView9, textView3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any absent child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
