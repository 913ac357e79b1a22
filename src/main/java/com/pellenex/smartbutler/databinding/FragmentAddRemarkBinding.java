/*
 * Binds the add-remark layout: a title, an editable text field on a background view, a shade line,
 * two spacers, and cancel and update images. The private constructor only stores what bind found,
 * so the class cannot be built with a partial set of views. bind walks the eight child ids in a
 * fixed order and, if any is absent, throws naming the first absent one.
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

public final class FragmentAddRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final View etpoBg;

  /**
   * The only editable child; bind's generic lookup casts to this type, so the view with id
   * etpo_edit_text must be an EditText or binding fails with a cast error.
   */
  @NonNull
  public final EditText etpoEditText;

  @NonNull
  public final TextView etpoTitle;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final Space titleBottomSpacer;

  @NonNull
  public final Space titleTopSpacer;

  @NonNull
  public final ImageView updateBtn;

  private FragmentAddRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull View etpoBg, @NonNull EditText etpoEditText, @NonNull TextView etpoTitle,
      @NonNull View shadeLine, @NonNull Space titleBottomSpacer, @NonNull Space titleTopSpacer,
      @NonNull ImageView updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etpoBg = etpoBg;
    this.etpoEditText = etpoEditText;
    this.etpoTitle = etpoTitle;
    this.shadeLine = shadeLine;
    this.titleBottomSpacer = titleBottomSpacer;
    this.titleTopSpacer = titleTopSpacer;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout's root; the addView below then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRemarkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      // The bottom spacer is looked up before the top one, so if both were absent the message
      // would name title_bottom_spacer.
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

      return new FragmentAddRemarkBinding((ConstraintLayout) rootView, cancelBtn, etpoBg,
          etpoEditText, etpoTitle, shadeLine, titleBottomSpacer, titleTopSpacer, updateBtn);
    }
    // Reached only through a break, so id here is always the id of a child whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
