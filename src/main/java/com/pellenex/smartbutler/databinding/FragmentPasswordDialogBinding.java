/*
 * Holds typed references to the eleven child views of the fragment_password_dialog layout and to
 * its ConstraintLayout root, so callers read fields instead of looking views up. Both inflate
 * overloads end in bind, which looks up each view by id, stops at the first one it cannot find,
 * and otherwise hands them all to the private constructor. bind can also be called directly on a
 * view inflated elsewhere. A binding either has every field set or is never created, because a
 * missing view ends in an exception.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and points into the same view tree as getRoot.
 */
public final class FragmentPasswordDialogBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept under its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final View etpoBg;

  @NonNull
  public final EditText etpoEditText;

  @NonNull
  public final TextView etpoTitle;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final Space titleBottomSpacer;

  @NonNull
  public final Space titleTopSpacer;

  @NonNull
  public final ImageView updateBtn;

  @NonNull
  public final ImageView wrongIcn;

  @NonNull
  public final TextView wrongTxt;

  /**
   * Only stores references, because bind has already done every null and type check.
   */
  private FragmentPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull View etpoBg, @NonNull EditText etpoEditText,
      @NonNull TextView etpoTitle, @NonNull ImageView eyeIcon, @NonNull View shadeLine,
      @NonNull Space titleBottomSpacer, @NonNull Space titleTopSpacer, @NonNull ImageView updateBtn,
      @NonNull ImageView wrongIcn, @NonNull TextView wrongTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etpoBg = etpoBg;
    this.etpoEditText = etpoEditText;
    this.etpoTitle = etpoTitle;
    this.eyeIcon = eyeIcon;
    this.shadeLine = shadeLine;
    this.titleBottomSpacer = titleBottomSpacer;
    this.titleTopSpacer = titleTopSpacer;
    this.updateBtn = updateBtn;
    this.wrongIcn = wrongIcn;
    this.wrongTxt = wrongTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root and it is left
   * unattached.
   */
  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards lets the parent supply layout
   * params while still returning the layout's own root rather than the parent. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first failure is reported: if both eye_icon and wrong_txt are absent, the message
   * names eye_icon. A view found under an id but of another class fails with ClassCastException at
   * the assignment, not with the NullPointerException below.
   */
  @NonNull
  public static FragmentPasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks this id; the break carries the id to the error below.
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.etpo_bg;
      View etpoBg = ViewBindings.findChildViewById(rootView, id);
      if (etpoBg == null) {
        break missingId;
      }

      id = R.id.etpo_edit_text;
      EditText etpoEditText = ViewBindings.findChildViewById(rootView, id);
      if (etpoEditText == null) {
        break missingId;
      }

      id = R.id.etpo_title;
      TextView etpoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etpoTitle == null) {
        break missingId;
      }

      id = R.id.eye_icon;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.title_bottom_spacer;
      Space titleBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSpacer == null) {
        break missingId;
      }

      id = R.id.title_top_spacer;
      Space titleTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSpacer == null) {
        break missingId;
      }

      id = R.id.update_btn;
      ImageView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.wrong_icn;
      ImageView wrongIcn = ViewBindings.findChildViewById(rootView, id);
      if (wrongIcn == null) {
        break missingId;
      }

      id = R.id.wrong_txt;
      TextView wrongTxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongTxt == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every argument is non-null, and a root that is not a
      // ConstraintLayout fails only at this cast.
      return new FragmentPasswordDialogBinding((ConstraintLayout) rootView, cancelBtn, etpoBg,
          etpoEditText, etpoTitle, eyeIcon, shadeLine, titleBottomSpacer, titleTopSpacer, updateBtn,
          wrongIcn, wrongTxt);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a package:type/entry string, so a missing eye_icon gives a message ending in
    // id/eye_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
