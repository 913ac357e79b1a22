/*
 * Wraps the item_value_picker layout in a holder; its root is a single TextView with no children
 * to look up. inflate builds the view, bind casts it, and the root is the only view exposed.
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

public final class ItemValuePickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemValuePickerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuePickerBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but the annotation is not enforced at run time, so a
    // null argument is rejected here with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemValuePickerBinding((TextView) rootView);
  }
}
