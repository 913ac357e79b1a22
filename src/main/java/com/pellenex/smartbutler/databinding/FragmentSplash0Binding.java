package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_splash_0 layout: the first splash position of the logo
 * (SplashFragment).
 */
public final class FragmentSplash0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * logo_img is also the id in fragment_splash, so both splash bindings expose the logo under one
   * name.
   */
  @NonNull
  public final ImageView logoImg;

  private FragmentSplash0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_splash_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding logo_img, or bind throws.
   */
  @NonNull
  public static FragmentSplash0Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // A missing logo_img breaks out to the throw with id still set.
    missingId: {
      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      return new FragmentSplash0Binding((ConstraintLayout) rootView, logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
