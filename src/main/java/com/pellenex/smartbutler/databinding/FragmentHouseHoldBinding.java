/*
 * Wraps the fragment_house_hold layout, whose root is a FrameLayout, and exposes only that root
 * because it binds no child views. Inflation follows the same path as the room details binding:
 * inflate hands the tree to bind, which casts it to FrameLayout and wraps it.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellenex.smartbutler.R;

public final class FragmentHouseHoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHouseHoldBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The optional addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_house_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseHoldBinding bind(@NonNull View rootView) {
    // Explicit null check so a null view fails here with a clear message; the cast and the
    // constructor would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHouseHoldBinding((FrameLayout) rootView);
  }
}
