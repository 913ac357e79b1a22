/*
 * Binds the fragment_picker_dialog layout, whose ConstraintLayout root is exposed both through
 * getRoot and through the errorRoot field. inflate creates the tree and passes it to bind. bind
 * resolves five child views by id, takes errorRoot straight from the root, and builds the
 * instance, or throws a NullPointerException for the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView dialogBg;

  /**
   * Same object as rootView: bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout errorRoot;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBg;

  private FragmentPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeBtn, @NonNull ImageView dialogBg,
      @NonNull ConstraintLayout errorRoot, @NonNull TextView errorTitle,
      @NonNull RecyclerView recyclerView, @NonNull View titleBg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogBg = dialogBg;
    this.errorRoot = errorRoot;
    this.errorTitle = errorTitle;
    this.recyclerView = recyclerView;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the add goes through parent.addView.
   */
  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_btn, dialog_bg, error_title, recycler_view and title_bg in that order, and the
   * exception names the first one that is absent.
   */
  @NonNull
  public static FragmentPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      // errorRoot is the root itself, so it needs no lookup or null check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException here, before the remaining three
      // lookups run.
      ConstraintLayout errorRoot = (ConstraintLayout) rootView;

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      return new FragmentPickerDialogBinding((ConstraintLayout) rootView, closeBtn, dialogBg,
          errorRoot, errorTitle, recyclerView, titleBg);
    }
    // id names whichever of the five lookups failed, and errorRoot can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
