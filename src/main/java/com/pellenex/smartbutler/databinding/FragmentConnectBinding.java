/*
 * Wraps the views of the fragment_connect layout in one typed object. The inflate overloads build
 * that layout and pass its root to bind. bind looks up each required id in order and either throws
 * with the resource name of the first one missing or hands all the views to the private
 * constructor.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the root to that type only after all
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessCodeTabTitle;

  @NonNull
  public final TextView configTabTitle;

  @NonNull
  public final FrameLayout innerFragContainer;

  @NonNull
  public final ImageView selectedTabBg;

  /**
   * view, view2 and viewShadow are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessCodeTabTitle, @NonNull TextView configTabTitle,
      @NonNull FrameLayout innerFragContainer, @NonNull ImageView selectedTabBg, @NonNull View view,
      @NonNull View view2, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.accessCodeTabTitle = accessCodeTabTitle;
    this.configTabTitle = configTabTitle;
    this.innerFragContainer = innerFragContainer;
    this.selectedTabBg = selectedTabBg;
    this.view = view;
    this.view2 = view2;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, not parent;
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    // A true flag requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves id set to the
    // view that was missing; only a full set reaches the return.
    missingId: {
      id = R.id.access_code_tab_title;
      TextView accessCodeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTabTitle == null) {
        break missingId;
      }

      id = R.id.config_tab_title;
      TextView configTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTabTitle == null) {
        break missingId;
      }

      id = R.id.inner_frag_container;
      FrameLayout innerFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerFragContainer == null) {
        break missingId;
      }

      id = R.id.selected_tab_bg;
      ImageView selectedTabBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedTabBg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new FragmentConnectBinding((ConstraintLayout) rootView, accessCodeTabTitle,
          configTabTitle, innerFragContainer, selectedTabBg, view, view2, viewShadow);
    }
    // For instance, a layout lacking view2 fails here with a message naming that id in
    // package:id/view2 form, after the five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
