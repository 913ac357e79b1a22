/*
 * Inflates or wraps the fragment_web_view view tree, whose root is a LinearLayout, and exposes an
 * image view and a WebView from it. Both inflate overloads lead to bind, which finds each child by
 * ID and then either builds the binding or throws, naming the first missing ID.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_web_view layout: a web page with a back icon (WebViewFragment).
 */
public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuBurgerIcon;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuBurgerIcon,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.menuBurgerIcon = menuBurgerIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.menu_burger_icon;
      ImageView menuBurgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBurgerIcon == null) {
        // If menu_burger_icon is missing, the search stops here, and web_view is neither looked up
        // nor reported.
        break missingId;
      }

      id = R.id.web_view;
      // The view found is cast to WebView on assignment, so a web_view of another class throws
      // ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWebViewBinding((LinearLayout) rootView, menuBurgerIcon, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
