/*
 * Gives typed, null-checked access to the views of the QR scanner screen, whose root is a
 * DrawerLayout holding a camera PreviewView, a viewfinder overlay, an app bar and menu controls.
 * Both inflate methods end in bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up every child by id in a fixed order and either returns an instance
 * holding all of them or throws, so a returned binding never holds a null view.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View appBar;

  @NonNull
  public final ImageView appBarImg;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final View bottomBarBg;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the root itself, not a child: bind stores the same cast object here and in rootView,
   * so this field and getRoot return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView menuBurgerIcon;

  @NonNull
  public final ImageView menuOptionsIcon;

  @NonNull
  public final ProgressBar menuOptionsLoader;

  @NonNull
  public final TextView offlineIndicator;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout viewFinderOverlay;

  private ActivityQrScannerBinding(@NonNull DrawerLayout rootView, @NonNull View appBar,
      @NonNull ImageView appBarImg, @NonNull TextView appBarTitle, @NonNull View bottomBarBg,
      @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView menuBurgerIcon, @NonNull ImageView menuOptionsIcon,
      @NonNull ProgressBar menuOptionsLoader, @NonNull TextView offlineIndicator,
      @NonNull PreviewView previewView, @NonNull FrameLayout viewFinderOverlay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarImg = appBarImg;
    this.appBarTitle = appBarTitle;
    this.bottomBarBg = bottomBarBg;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.menuBurgerIcon = menuBurgerIcon;
    this.menuOptionsIcon = menuOptionsIcon;
    this.menuOptionsLoader = menuOptionsLoader;
    this.offlineIndicator = offlineIndicator;
    this.previewView = previewView;
    this.viewFinderOverlay = viewFinderOverlay;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params from the XML are not applied,
    // so the caller must place getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the new root. parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_img;
      ImageView appBarImg = ViewBindings.findChildViewById(rootView, id);
      if (appBarImg == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.bottom_bar_bg;
      View bottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, ahead of the remaining checks, so a root that is
      // not a DrawerLayout fails here with ClassCastException even when every later view exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_burger_icon;
      ImageView menuBurgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBurgerIcon == null) {
        break missingId;
      }

      id = R.id.menu_options_icon;
      ImageView menuOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIcon == null) {
        break missingId;
      }

      id = R.id.menu_options_loader;
      ProgressBar menuOptionsLoader = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLoader == null) {
        break missingId;
      }

      id = R.id.offline_indicator;
      TextView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewFinderOverlay;
      FrameLayout viewFinderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderOverlay == null) {
        break missingId;
      }

      return new ActivityQrScannerBinding((DrawerLayout) rootView, appBar, appBarImg, appBarTitle,
          bottomBarBg, container, drawerLayout, menuBurgerIcon, menuOptionsIcon, menuOptionsLoader,
          offlineIndicator, previewView, viewFinderOverlay);
    }
    // This is reached only through a break, with id still holding the last id tried.
    // getResourceName gives its full name, so a missing app_bar yields a message ending in
    // :id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
