/*
 * Binds R.layout.fragment_log_minibar: its root ConstraintLayout is exposed both through getRoot
 * and as fragmentMain, and a single RecyclerView child is held alongside it. Both inflate
 * overloads end in bind, which either returns a complete binding or throws a NullPointerException
 * naming the missing child's ID.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentLogMinibarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because bind passes the root cast to ConstraintLayout
   * for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout fragmentMain;

  @NonNull
  public final RecyclerView rvFloorsAndRooms;

  private FragmentLogMinibarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMain, @NonNull RecyclerView rvFloorsAndRooms) {
    this.rootView = rootView;
    this.fragmentMain = fragmentMain;
    this.rvFloorsAndRooms = rvFloorsAndRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogMinibarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogMinibarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only supplies layout params and addView
    // below attaches the root when asked. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_log_minibar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogMinibarBinding bind(@NonNull View rootView) {
    // The root view itself is the fragmentMain layout.
    ConstraintLayout fragmentMain = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // This is the only child looked up, so it is the only ID that can appear in the exception
      // below.
      id = R.id.rvFloorsAndRooms;
      RecyclerView rvFloorsAndRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorsAndRooms == null) {
        break missingId;
      }

      // The cast to ConstraintLayout has already run when fragmentMain was assigned, so a root of
      // another type fails before any child lookup.
      return new FragmentLogMinibarBinding((ConstraintLayout) rootView, fragmentMain,
          rvFloorsAndRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
