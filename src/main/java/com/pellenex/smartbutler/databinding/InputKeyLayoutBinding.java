package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the input_key_layout layout: the boxed text field that fragment_access_code and
 * fragment_config include.
 */
public final class InputKeyLayoutBinding implements ViewBinding {
  /**
   * This layout's root is a FrameLayout that wraps the single field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText whiteKeyInput;

  private InputKeyLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText whiteKeyInput) {
    this.rootView = rootView;
    this.whiteKeyInput = whiteKeyInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with false, parent may be null.
   */
  @NonNull
  public static InputKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.input_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of input_key_layout itself, not the root of a screen
   * that includes it, or the cast throws.
   */
  @NonNull
  public static InputKeyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A missing white_key_input breaks out to the throw with id still set.
    missingId: {
      id = R.id.white_key_input;
      EditText whiteKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (whiteKeyInput == null) {
        break missingId;
      }

      return new InputKeyLayoutBinding((FrameLayout) rootView, whiteKeyInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
