/*
 * Wraps an inflated R.layout.fragment_lb_item tree, whose root is a CardView, and holds final
 * references to twenty-six of its descendants. Callers get an instance either through one of the
 * inflate overloads, which both end in bind, or by passing an already inflated root straight to
 * bind. bind resolves each child ID in a fixed order and builds the object only after every lookup
 * has succeeded, so no public field is ever null. If a child is missing, binding stops with a
 * NullPointerException naming that child's resource name, and no partial binding is returned. The
 * fields are never reassigned, so an instance stays tied to the views it was built from.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.pellenex.smartbutler.R;

public final class FragmentLbItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose CardView return type lets callers use
   * card-specific API without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView isAlertIcon;

  @NonNull
  public final TextView notesTxt;

  @NonNull
  public final ImageView optionsIndicator;

  /**
   * Declared as a plain View, so callers reach only View-level API such as click listeners or
   * visibility without casting.
   */
  @NonNull
  public final View photoBtn;

  @NonNull
  public final TextView photoBtnTxt;

  @NonNull
  public final ImageView photoIcn;

  @NonNull
  public final ImageView photoSmallIcon;

  @NonNull
  public final TextView qtyTxt;

  @NonNull
  public final ImageView remarkSmallIcon;

  @NonNull
  public final View remarksBtn;

  @NonNull
  public final TextView remarksBtnTxt;

  @NonNull
  public final ImageView remarksIcn;

  @NonNull
  public final ImageView rightHandleImg;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomTxt;

  @NonNull
  public final View statusBtn;

  @NonNull
  public final TextView statusBtnTxt;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final ImageView statusIcn;

  /**
   * This SwipeLayout is found as a descendant of the card, not as the root, so swipe handling sits
   * inside the CardView.
   */
  @NonNull
  public final SwipeLayout swipeLayoutItem;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so bind is the only way to create an instance; the argument order here must match the
   * order of the call at the end of bind.
   */
  private FragmentLbItemBinding(@NonNull CardView rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout centerLayout,
      @NonNull ImageView isAlertIcon, @NonNull TextView notesTxt,
      @NonNull ImageView optionsIndicator, @NonNull View photoBtn, @NonNull TextView photoBtnTxt,
      @NonNull ImageView photoIcn, @NonNull ImageView photoSmallIcon, @NonNull TextView qtyTxt,
      @NonNull ImageView remarkSmallIcon, @NonNull View remarksBtn,
      @NonNull TextView remarksBtnTxt, @NonNull ImageView remarksIcn,
      @NonNull ImageView rightHandleImg, @NonNull ConstraintLayout rightLayout,
      @NonNull ImageView roomIcon, @NonNull TextView roomTxt, @NonNull View statusBtn,
      @NonNull TextView statusBtnTxt, @NonNull View statusColorView, @NonNull ImageView statusIcn,
      @NonNull SwipeLayout swipeLayoutItem, @NonNull ImageView timeIcon,
      @NonNull TextView timeTxt, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerLayout = centerLayout;
    this.isAlertIcon = isAlertIcon;
    this.notesTxt = notesTxt;
    this.optionsIndicator = optionsIndicator;
    this.photoBtn = photoBtn;
    this.photoBtnTxt = photoBtnTxt;
    this.photoIcn = photoIcn;
    this.photoSmallIcon = photoSmallIcon;
    this.qtyTxt = qtyTxt;
    this.remarkSmallIcon = remarkSmallIcon;
    this.remarksBtn = remarksBtn;
    this.remarksBtnTxt = remarksBtnTxt;
    this.remarksIcn = remarksIcn;
    this.rightHandleImg = rightHandleImg;
    this.rightLayout = rightLayout;
    this.roomIcon = roomIcon;
    this.roomTxt = roomTxt;
    this.statusBtn = statusBtn;
    this.statusBtnTxt = statusBtnTxt;
    this.statusColorView = statusColorView;
    this.statusIcn = statusIcn;
    this.swipeLayoutItem = swipeLayoutItem;
    this.timeIcon = timeIcon;
    this.timeTxt = timeTxt;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, so the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here, so inflate() returns the item root rather than the
    // parent. The parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_lb_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the item root itself, never the parent, even after the root has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLbItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this labeled block while id still holds the failing ID, and
    // the code after the block reports it; a full pass returns from inside the block, so the throw
    // below is reached only on failure.
    missingId: {
      id = R.id.center_guideline;
      // ViewBindings.findChildViewById searches the root's descendants, so an ID that only the
      // root carries would not match here.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.is_alert_icon;
      ImageView isAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (isAlertIcon == null) {
        break missingId;
      }

      id = R.id.notes_txt;
      TextView notesTxt = ViewBindings.findChildViewById(rootView, id);
      if (notesTxt == null) {
        break missingId;
      }

      id = R.id.options_indicator;
      ImageView optionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (optionsIndicator == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      View photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn_txt;
      TextView photoBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoBtnTxt == null) {
        break missingId;
      }

      id = R.id.photo_icn;
      ImageView photoIcn = ViewBindings.findChildViewById(rootView, id);
      if (photoIcn == null) {
        break missingId;
      }

      id = R.id.photo_small_icon;
      ImageView photoSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoSmallIcon == null) {
        break missingId;
      }

      id = R.id.qty_txt;
      TextView qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.remark_small_icon;
      ImageView remarkSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (remarkSmallIcon == null) {
        break missingId;
      }

      id = R.id.remarks_btn;
      View remarksBtn = ViewBindings.findChildViewById(rootView, id);
      if (remarksBtn == null) {
        break missingId;
      }

      id = R.id.remarks_btn_txt;
      TextView remarksBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarksBtnTxt == null) {
        break missingId;
      }

      id = R.id.remarks_icn;
      ImageView remarksIcn = ViewBindings.findChildViewById(rootView, id);
      if (remarksIcn == null) {
        break missingId;
      }

      id = R.id.right_handle_img;
      ImageView rightHandleImg = ViewBindings.findChildViewById(rootView, id);
      if (rightHandleImg == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.room_icon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.room_txt;
      TextView roomTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomTxt == null) {
        break missingId;
      }

      id = R.id.status_btn;
      View statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.status_btn_txt;
      TextView statusBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusBtnTxt == null) {
        break missingId;
      }

      id = R.id.status_color_view;
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.status_icn;
      ImageView statusIcn = ViewBindings.findChildViewById(rootView, id);
      if (statusIcn == null) {
        break missingId;
      }

      // Lookup order only affects which ID is reported: if both this and time_txt were missing,
      // swipe_layout_item would be named because it is checked first.
      id = R.id.swipe_layout_item;
      SwipeLayout swipeLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutItem == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed, so a root of another type
      // passes every check and then fails here with a ClassCastException.
      return new FragmentLbItemBinding((CardView) rootView, centerGuideline, centerLayout,
          isAlertIcon, notesTxt, optionsIndicator, photoBtn, photoBtnTxt, photoIcn, photoSmallIcon,
          qtyTxt, remarkSmallIcon, remarksBtn, remarksBtnTxt, remarksIcn, rightHandleImg,
          rightLayout, roomIcon, roomTxt, statusBtn, statusBtnTxt, statusColorView, statusIcn,
          swipeLayoutItem, timeIcon, timeTxt, verticalDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, for example an id
    // entry ending in time_txt, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to null-check a binding or any
    // of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
