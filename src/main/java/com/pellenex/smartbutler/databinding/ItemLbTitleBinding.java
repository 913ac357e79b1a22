/*
 * Binds the item_lb_title layout, whose root is itself a TextView, so there are no child lookups.
 * bind casts the root and stores that single view twice, as the private root and as titleTxt.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellenex.smartbutler.R;

public final class ItemLbTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so getRoot and titleTxt give the same TextView.
   */
  @NonNull
  public final TextView titleTxt;

  private ItemLbTitleBinding(@NonNull TextView rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_lb_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbTitleBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with a clear message here; the cast below would let
    // it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException. This binding has no missing-id
    // error path.
    TextView titleTxt = (TextView) rootView;

    return new ItemLbTitleBinding((TextView) rootView, titleTxt);
  }
}
