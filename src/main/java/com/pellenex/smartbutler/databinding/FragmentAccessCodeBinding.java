/*
 * Binds the access-code screen: explanatory and version texts, a padding view, connect and key
 * images, and an embedded input-key layout exposed through its own binding object instead of a
 * plain view. inflate delegates to bind, which resolves children in declaration order. For the
 * embedded layout, bind first finds its host view by id and then binds it with
 * InputKeyLayoutBinding.bind. Any child missing by id stops the block and is reported by resource
 * name.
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

public final class FragmentAccessCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessCodeExplainText;

  /**
   * Holds a binding for the included input layout, not the view itself; it was bound from the view
   * found under access_code_input.
   */
  @NonNull
  public final InputKeyLayoutBinding accessCodeInput;

  @NonNull
  public final TextView appVersionAc;

  @NonNull
  public final TextView appVersionDate;

  @NonNull
  public final View bottomBtnPadding;

  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final ImageView grayKey;

  private FragmentAccessCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessCodeExplainText, @NonNull InputKeyLayoutBinding accessCodeInput,
      @NonNull TextView appVersionAc, @NonNull TextView appVersionDate,
      @NonNull View bottomBtnPadding, @NonNull ImageView connectBtn, @NonNull ImageView grayKey) {
    this.rootView = rootView;
    this.accessCodeExplainText = accessCodeExplainText;
    this.accessCodeInput = accessCodeInput;
    this.appVersionAc = appVersionAc;
    this.appVersionDate = appVersionDate;
    this.bottomBtnPadding = bottomBtnPadding;
    this.connectBtn = connectBtn;
    this.grayKey = grayKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout's root, so bind receives the
    // right view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_access_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.access_code_explain_text;
      TextView accessCodeExplainText = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeExplainText == null) {
        break missingId;
      }

      id = R.id.access_code_input;
      // Found as a plain View because only its id is needed here; its typed children come from the
      // nested bind call below.
      View accessCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeInput == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so its work happens even if a later
      // sibling such as connect_btn turns out to be missing and the whole bind throws.
      InputKeyLayoutBinding binding_accessCodeInput = InputKeyLayoutBinding.bind(accessCodeInput);

      id = R.id.app_version_ac;
      TextView appVersionAc = ViewBindings.findChildViewById(rootView, id);
      if (appVersionAc == null) {
        break missingId;
      }

      id = R.id.app_version_date;
      TextView appVersionDate = ViewBindings.findChildViewById(rootView, id);
      if (appVersionDate == null) {
        break missingId;
      }

      id = R.id.bottom_btn_padding;
      View bottomBtnPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnPadding == null) {
        break missingId;
      }

      id = R.id.connect_btn;
      ImageView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.gray_key;
      ImageView grayKey = ViewBindings.findChildViewById(rootView, id);
      if (grayKey == null) {
        break missingId;
      }

      return new FragmentAccessCodeBinding((ConstraintLayout) rootView, accessCodeExplainText,
          binding_accessCodeInput, appVersionAc, appVersionDate, bottomBtnPadding, connectBtn,
          grayKey);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
