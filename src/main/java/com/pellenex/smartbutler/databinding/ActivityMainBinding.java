/*
 * Binds the main activity layout to typed references: a DrawerLayout root holding an app bar, a
 * row of BottomBarView menu items, progress bars, text views and plain overlay views. inflate
 * builds the tree from R.layout.activity_main and passes its root to bind. bind resolves
 * twenty-three child views by id in a fixed order, treats the root itself as the drawerLayout
 * field, and wraps the included layout_main subtree in its own LayoutMenuBinding. The object is
 * constructed only once every lookup succeeds; the first missing id ends bind with a
 * NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.CustomViews.BottomBarView;
import com.pellenex.smartbutler.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Held as a plain View, unlike the ConstraintLayout app bar in ActivityLoginBinding, so bind
   * accepts any view class under app_bar here.
   */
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

  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * Same object as rootView; bind takes both from one cast of the root rather than from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View grayOverlay;

  @NonNull
  public final Group inProgressGroup;

  /**
   * A nested binding rather than a view. bind finds the layout_main view and hands it to
   * LayoutMenuBinding.bind, so the included layout's children are reached through this field.
   */
  @NonNull
  public final LayoutMenuBinding layoutMain;

  @NonNull
  public final ImageView menuBurgerIcon;

  /**
   * The five BottomBarView fields, menuLogbook, menuMiniBar, menuMsgs, menuPms and menuSmartHk,
   * are custom views from the app's CustomViews package. bind assigns whatever view carries each
   * id to that type; the only check it makes itself is for null.
   */
  @NonNull
  public final BottomBarView menuLogbook;

  @NonNull
  public final BottomBarView menuMiniBar;

  @NonNull
  public final BottomBarView menuMsgs;

  @NonNull
  public final ImageView menuOptionsIcon;

  @NonNull
  public final ProgressBar menuOptionsLoader;

  @NonNull
  public final BottomBarView menuPms;

  @NonNull
  public final BottomBarView menuSmartHk;

  @NonNull
  public final TextView offlineIndicator;

  @NonNull
  public final View pmsDisconected;

  @NonNull
  public final TextView pmsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View selectedBottomBar;

  @NonNull
  public final View selectedTrack;

  /**
   * Private, so instances come only from bind, which supplies the root and all twenty-four views
   * after every one was found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View appBar,
      @NonNull ImageView appBarImg, @NonNull TextView appBarTitle, @NonNull View bottomBarBg,
      @NonNull FrameLayout container, @NonNull FrameLayout dialogContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull View grayOverlay,
      @NonNull Group inProgressGroup, @NonNull LayoutMenuBinding layoutMain,
      @NonNull ImageView menuBurgerIcon, @NonNull BottomBarView menuLogbook,
      @NonNull BottomBarView menuMiniBar, @NonNull BottomBarView menuMsgs,
      @NonNull ImageView menuOptionsIcon, @NonNull ProgressBar menuOptionsLoader,
      @NonNull BottomBarView menuPms, @NonNull BottomBarView menuSmartHk,
      @NonNull TextView offlineIndicator, @NonNull View pmsDisconected, @NonNull TextView pmsText,
      @NonNull ProgressBar progressBar, @NonNull View selectedBottomBar,
      @NonNull View selectedTrack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarImg = appBarImg;
    this.appBarTitle = appBarTitle;
    this.bottomBarBg = bottomBarBg;
    this.container = container;
    this.dialogContainer = dialogContainer;
    this.drawerLayout = drawerLayout;
    this.grayOverlay = grayOverlay;
    this.inProgressGroup = inProgressGroup;
    this.layoutMain = layoutMain;
    this.menuBurgerIcon = menuBurgerIcon;
    this.menuLogbook = menuLogbook;
    this.menuMiniBar = menuMiniBar;
    this.menuMsgs = menuMsgs;
    this.menuOptionsIcon = menuOptionsIcon;
    this.menuOptionsLoader = menuOptionsLoader;
    this.menuPms = menuPms;
    this.menuSmartHk = menuSmartHk;
    this.offlineIndicator = offlineIndicator;
    this.pmsDisconected = pmsDisconected;
    this.pmsText = pmsText;
    this.progressBar = progressBar;
    this.selectedBottomBar = selectedBottomBar;
    this.selectedTrack = selectedTrack;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching is done below
    // by addView, only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The lookups follow the order of the constructor's parameters, so with several views
      // missing the exception names the earliest. For example, with both app_bar_img and
      // selected_track absent, id still holds R.id.app_bar_img when the block is left.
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

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root is cast here, between the dialog_container and gray_overlay lookups. A root that
      // is not a DrawerLayout therefore fails with ClassCastException after the first six views
      // were found and before the rest are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // layout_main must first exist like any other child view; its subtree is bound only after it
      // is found.
      id = R.id.layout_main;
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }
      // Exceptions thrown by LayoutMenuBinding.bind pass straight out of this method, because they
      // are not caught and do not break out of the labeled block.
      LayoutMenuBinding binding_layoutMain = LayoutMenuBinding.bind(layoutMain);

      id = R.id.menu_burger_icon;
      ImageView menuBurgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBurgerIcon == null) {
        break missingId;
      }

      id = R.id.menu_logbook;
      BottomBarView menuLogbook = ViewBindings.findChildViewById(rootView, id);
      if (menuLogbook == null) {
        break missingId;
      }

      id = R.id.menu_mini_bar;
      BottomBarView menuMiniBar = ViewBindings.findChildViewById(rootView, id);
      if (menuMiniBar == null) {
        break missingId;
      }

      id = R.id.menu_msgs;
      BottomBarView menuMsgs = ViewBindings.findChildViewById(rootView, id);
      if (menuMsgs == null) {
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

      id = R.id.menu_pms;
      BottomBarView menuPms = ViewBindings.findChildViewById(rootView, id);
      if (menuPms == null) {
        break missingId;
      }

      id = R.id.menu_smart_hk;
      BottomBarView menuSmartHk = ViewBindings.findChildViewById(rootView, id);
      if (menuSmartHk == null) {
        break missingId;
      }

      id = R.id.offline_indicator;
      TextView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = R.id.pms_disconected;
      View pmsDisconected = ViewBindings.findChildViewById(rootView, id);
      if (pmsDisconected == null) {
        break missingId;
      }

      id = R.id.pms_text;
      TextView pmsText = ViewBindings.findChildViewById(rootView, id);
      if (pmsText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selected_bottom_bar;
      View selectedBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedBottomBar == null) {
        break missingId;
      }

      id = R.id.selected_track;
      View selectedTrack = ViewBindings.findChildViewById(rootView, id);
      if (selectedTrack == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail at this point, because the earlier cast into
      // drawerLayout already succeeded.
      return new ActivityMainBinding((DrawerLayout) rootView, appBar, appBarImg, appBarTitle,
          bottomBarBg, container, dialogContainer, drawerLayout, grayOverlay, inProgressGroup,
          binding_layoutMain, menuBurgerIcon, menuLogbook, menuMiniBar, menuMsgs, menuOptionsIcon,
          menuOptionsLoader, menuPms, menuSmartHk, offlineIndicator, pmsDisconected, pmsText,
          progressBar, selectedBottomBar, selectedTrack);
    }
    // Turns the int id held since its last assignment into its full resource name, of the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
