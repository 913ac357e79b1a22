/*
 * Binds the layout_bottom_nav_bar views to typed fields: a background, a BottomNavigationView,
 * five menu icons, and five badge pairs of a background image and a counter text. Unlike the other
 * bindings here, inflate adds the layout's views straight into a caller-supplied parent and then
 * binds that parent, so the parent becomes the root. bind looks up all seventeen children by id in
 * a fixed order and throws, naming the first one absent. inflate always needs a parent.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pellenex.smartbutler.R;

public final class LayoutBottomNavBarBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it is given, and inflate passes the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomBarBg;

  /**
   * Badge fields come in pairs per menu item, an ImageView background and a TextView counter,
   * sharing a name prefix: logbook, miniBar, msgs, pms or smartHk.
   */
  @NonNull
  public final ImageView logbookBadgeBg;

  @NonNull
  public final TextView logbookBadgeCounter;

  @NonNull
  public final ImageView menuLogbook;

  @NonNull
  public final ImageView menuMiniBar;

  @NonNull
  public final ImageView menuMsgs;

  @NonNull
  public final ImageView menuPms;

  @NonNull
  public final ImageView menuSmartHk;

  @NonNull
  public final ImageView miniBarBadgeBg;

  @NonNull
  public final TextView miniBarBadgeCounter;

  @NonNull
  public final ImageView msgsBadgeBg;

  @NonNull
  public final TextView msgsBadgeCounter;

  @NonNull
  public final ImageView pmsBadgeBg;

  @NonNull
  public final TextView pmsBadgeCounter;

  /**
   * Found by id like the other children, so it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final BottomNavigationView selectedBottomBar;

  @NonNull
  public final ImageView smartHkBadgeBg;

  @NonNull
  public final TextView smartHkBadgeCounter;

  private LayoutBottomNavBarBinding(@NonNull View rootView, @NonNull View bottomBarBg,
      @NonNull ImageView logbookBadgeBg, @NonNull TextView logbookBadgeCounter,
      @NonNull ImageView menuLogbook, @NonNull ImageView menuMiniBar, @NonNull ImageView menuMsgs,
      @NonNull ImageView menuPms, @NonNull ImageView menuSmartHk, @NonNull ImageView miniBarBadgeBg,
      @NonNull TextView miniBarBadgeCounter, @NonNull ImageView msgsBadgeBg,
      @NonNull TextView msgsBadgeCounter, @NonNull ImageView pmsBadgeBg,
      @NonNull TextView pmsBadgeCounter, @NonNull BottomNavigationView selectedBottomBar,
      @NonNull ImageView smartHkBadgeBg, @NonNull TextView smartHkBadgeCounter) {
    this.rootView = rootView;
    this.bottomBarBg = bottomBarBg;
    this.logbookBadgeBg = logbookBadgeBg;
    this.logbookBadgeCounter = logbookBadgeCounter;
    this.menuLogbook = menuLogbook;
    this.menuMiniBar = menuMiniBar;
    this.menuMsgs = menuMsgs;
    this.menuPms = menuPms;
    this.menuSmartHk = menuSmartHk;
    this.miniBarBadgeBg = miniBarBadgeBg;
    this.miniBarBadgeCounter = miniBarBadgeCounter;
    this.msgsBadgeBg = msgsBadgeBg;
    this.msgsBadgeCounter = msgsBadgeCounter;
    this.pmsBadgeBg = pmsBadgeBg;
    this.pmsBadgeCounter = pmsBadgeCounter;
    this.selectedBottomBar = selectedBottomBar;
    this.smartHkBadgeBg = smartHkBadgeBg;
    this.smartHkBadgeCounter = smartHkBadgeCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but the annotation is not checked at run time, so a null
    // parent is rejected here with its name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become parent's
    // children and the returned view is not needed here.
    inflater.inflate(R.layout.layout_bottom_nav_bar, parent);
    // Binding parent makes getRoot return the caller's container. A lookup in bind can match any
    // descendant of parent with a listed id, including views that were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomNavBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each check breaks out with id still set to the lookup that failed, and the throw below turns
    // it into a resource name. The first absent id in this order is the one reported.
    missingId: {
      id = R.id.bottom_bar_bg;
      View bottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBg == null) {
        break missingId;
      }

      id = R.id.logbook_badge_bg;
      ImageView logbookBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (logbookBadgeBg == null) {
        break missingId;
      }

      id = R.id.logbook_badge_counter;
      TextView logbookBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (logbookBadgeCounter == null) {
        break missingId;
      }

      id = R.id.menu_logbook;
      ImageView menuLogbook = ViewBindings.findChildViewById(rootView, id);
      if (menuLogbook == null) {
        break missingId;
      }

      id = R.id.menu_mini_bar;
      ImageView menuMiniBar = ViewBindings.findChildViewById(rootView, id);
      if (menuMiniBar == null) {
        break missingId;
      }

      id = R.id.menu_msgs;
      ImageView menuMsgs = ViewBindings.findChildViewById(rootView, id);
      if (menuMsgs == null) {
        break missingId;
      }

      id = R.id.menu_pms;
      ImageView menuPms = ViewBindings.findChildViewById(rootView, id);
      if (menuPms == null) {
        break missingId;
      }

      id = R.id.menu_smart_hk;
      ImageView menuSmartHk = ViewBindings.findChildViewById(rootView, id);
      if (menuSmartHk == null) {
        break missingId;
      }

      id = R.id.mini_bar_badge_bg;
      ImageView miniBarBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (miniBarBadgeBg == null) {
        break missingId;
      }

      id = R.id.mini_bar_badge_counter;
      TextView miniBarBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (miniBarBadgeCounter == null) {
        break missingId;
      }

      id = R.id.msgs_badge_bg;
      ImageView msgsBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (msgsBadgeBg == null) {
        break missingId;
      }

      id = R.id.msgs_badge_counter;
      TextView msgsBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (msgsBadgeCounter == null) {
        break missingId;
      }

      id = R.id.pms_badge_bg;
      ImageView pmsBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (pmsBadgeBg == null) {
        break missingId;
      }

      id = R.id.pms_badge_counter;
      TextView pmsBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (pmsBadgeCounter == null) {
        break missingId;
      }

      // The cast to BottomNavigationView happens at this assignment, so a child with this id but
      // of another type throws ClassCastException rather than breaking out.
      id = R.id.selected_bottom_bar;
      BottomNavigationView selectedBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedBottomBar == null) {
        break missingId;
      }

      id = R.id.smart_hk_badge_bg;
      ImageView smartHkBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (smartHkBadgeBg == null) {
        break missingId;
      }

      id = R.id.smart_hk_badge_counter;
      TextView smartHkBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (smartHkBadgeCounter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; rootView is stored as given, with
      // no cast.
      return new LayoutBottomNavBarBinding(rootView, bottomBarBg, logbookBadgeBg,
          logbookBadgeCounter, menuLogbook, menuMiniBar, menuMsgs, menuPms, menuSmartHk,
          miniBarBadgeBg, miniBarBadgeCounter, msgsBadgeBg, msgsBadgeCounter, pmsBadgeBg,
          pmsBadgeCounter, selectedBottomBar, smartHkBadgeBg, smartHkBadgeCounter);
    }
    // getResourceName yields the full package:type/entry form, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
