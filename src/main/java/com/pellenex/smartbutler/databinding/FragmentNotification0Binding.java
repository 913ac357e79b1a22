/*
 * Holds typed references to the four views of the fragment_notification_0 layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each id in order and
 * throws for the first one missing; otherwise it calls the private constructor. Every field is
 * therefore non-null.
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

public final class FragmentNotification0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView notificationMsg;

  @NonNull
  public final TextView notificationTitle;

  private FragmentNotification0Binding(@NonNull ConstraintLayout rootView, @NonNull View closeView,
      @NonNull ImageView imageView4, @NonNull TextView notificationMsg,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView4 = imageView4;
    this.notificationMsg = notificationMsg;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotification0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotification0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attachToRoot false makes the
    // call return the layout root that bind searches. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_notification_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotification0Binding bind(@NonNull View rootView) {
    // Set before each lookup, so it still names the missing view when a break reaches the
    // exception.
    int id;
    // A break skips the return and lands on the throw below. Checks run in order, so only the
    // first absent view is named.
    missingId: {
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.notification_msg;
      TextView notificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (notificationMsg == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentNotification0Binding((ConstraintLayout) rootView, closeView, imageView4,
          notificationMsg, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the numeric id into its package:type/entry name so that the exception message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
