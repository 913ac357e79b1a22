/*
 * Binds the login activity layout to typed view references. inflate creates the tree from
 * R.layout.activity_login and passes its root to bind, which resolves eight child views by id and
 * keeps them with the ConstraintLayout root. Among them are a FragmentContainerView, two
 * FrameLayout containers, an overlay view and a progress Group. Every field is final and set once
 * in the private constructor, so an instance exists only when all lookups succeed. Otherwise bind
 * throws a NullPointerException carrying the name of the first id it could not find.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView SplashFragment;

  /**
   * A ConstraintLayout found under the root by id, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * Held as a plain View, so bind accepts any view class under gray_overlay.
   */
  @NonNull
  public final View grayOverlay;

  @NonNull
  public final Group inProgressGroup;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView SplashFragment, @NonNull ConstraintLayout appBar,
      @NonNull TextView appBarTitle, @NonNull FrameLayout container,
      @NonNull FrameLayout dialogContainer, @NonNull View grayOverlay,
      @NonNull Group inProgressGroup, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.SplashFragment = SplashFragment;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.container = container;
    this.dialogContainer = dialogContainer;
    this.grayOverlay = grayOverlay;
    this.inProgressGroup = inProgressGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through parent.addView below
    // and only when attachToParent is set. That path calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest. For example, SplashFragment is named before progress_bar.
      id = R.id.SplashFragment;
      FragmentContainerView SplashFragment = ViewBindings.findChildViewById(rootView, id);
      if (SplashFragment == null) {
        break missingId;
      }

      id = R.id.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.gray_overlay;
      View grayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (grayOverlay == null) {
        break missingId;
      }

      id = R.id.in_progress_group;
      Group inProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (inProgressGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all eight views were found. A root of
      // another class therefore fails here with ClassCastException instead of the missing-view
      // error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, SplashFragment, appBar,
          appBarTitle, container, dialogContainer, grayOverlay, inProgressGroup, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
