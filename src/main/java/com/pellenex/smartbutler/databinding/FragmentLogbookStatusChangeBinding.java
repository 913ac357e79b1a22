/*
 * Binds R.layout.fragment_logbook_status_change: a ConstraintLayout root with a title, three
 * option buttons, a cancel button and two plain views. The flow is the same as for the other
 * bindings: inflate creates the root, attaches it if asked, and passes it to bind. bind resolves
 * the seven children in declaration order and only then calls the private constructor. The first
 * missing child stops binding with a NullPointerException naming its ID.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found in the
 * bound tree.
 */
public final class FragmentLogbookStatusChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView changeStatusTitle;

  /**
   * dialogBg and shadeLine are plain Views; any background or visibility change on them needs only
   * View methods.
   */
  @NonNull
  public final View dialogBg;

  @NonNull
  public final TextView firstOptionBtn;

  @NonNull
  public final TextView secondOptionBtn;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final TextView thirdOptionBtn;

  /**
   * Private; the parameter order matches the call at the end of bind, so reordering one means
   * reordering the other.
   */
  private FragmentLogbookStatusChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView changeStatusTitle, @NonNull View dialogBg,
      @NonNull TextView firstOptionBtn, @NonNull TextView secondOptionBtn, @NonNull View shadeLine,
      @NonNull TextView thirdOptionBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changeStatusTitle = changeStatusTitle;
    this.dialogBg = dialogBg;
    this.firstOptionBtn = firstOptionBtn;
    this.secondOptionBtn = secondOptionBtn;
    this.shadeLine = shadeLine;
    this.thirdOptionBtn = thirdOptionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookStatusChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root's own layout attributes then have no parent
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here, and the root is added manually below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_logbook_status_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root in both paths, so the returned binding is the same whether
    // or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookStatusChangeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block gives a single exit for every failed lookup: a break keeps the failing ID
    // in id, while success returns from inside the block.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.change_status_title;
      TextView changeStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.first_option_btn;
      TextView firstOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionBtn == null) {
        break missingId;
      }

      id = R.id.second_option_btn;
      TextView secondOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionBtn == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.third_option_btn;
      TextView thirdOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionBtn == null) {
        break missingId;
      }

      // All seven references are non-null here; the root is cast to ConstraintLayout last, so a
      // root of another type throws a ClassCastException only after every child was found.
      return new FragmentLogbookStatusChangeBinding((ConstraintLayout) rootView, cancelBtn,
          changeStatusTitle, dialogBg, firstOptionBtn, secondOptionBtn, shadeLine, thirdOptionBtn);
    }
    // The ID is converted to its resource name so the exception message shows, for example, an id
    // ending in third_option_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
