/*
 * Holds typed references to the views of the item_hk_list layout, so callers can reach each view
 * without doing their own id lookups. Either inflate overload builds the layout from
 * R.layout.item_hk_list and passes the new root to bind. bind looks up every required child by id
 * in a fixed order and stops at the first one that is absent. If all are found, bind casts the
 * root to CardView and passes it with the children to the private constructor, which only stores
 * them in final fields. Otherwise bind throws, naming the resource of the id that was not found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.pellenex.smartbutler.R;

/**
 * Implementing ViewBinding lets the binding be used through the interface type. Every reference is
 * set once in the constructor and does not change afterwards.
 */
public final class ItemHkListBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is kept private and exposed through getRoot, which returns it
   * already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View actionBg;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to each view it
   * references. Those references are declared by the layout, not through this class.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView actionIcn;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final ImageView blockEditIcn;

  /**
   * One of three ConstraintLayout containers (left, center, right), each looked up separately by
   * id. How they nest is decided by the layout, not by this class.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final View dndBg;

  @NonNull
  public final ImageView dndIcn;

  @NonNull
  public final TextView dndTxt;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView icnImgReport;

  @NonNull
  public final ImageView icnTraces;

  @NonNull
  public final ImageView iconOccupied;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final ImageView itemHeaderColor;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final ImageView itemStateIcon1;

  @NonNull
  public final ImageView itemStateIcon2;

  @NonNull
  public final ImageView itemStateIcon3;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final View logBg;

  @NonNull
  public final ImageView logIcn;

  @NonNull
  public final TextView logTxt;

  @NonNull
  public final View moreBg;

  @NonNull
  public final ImageView moreIcn;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final View refusedBg;

  @NonNull
  public final ImageView refusedIcn;

  @NonNull
  public final TextView refusedTxt;

  @NonNull
  public final View reportBg;

  /**
   * A second Group, with the same visibility behaviour as actionGroup.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final ImageView reportIcn;

  @NonNull
  public final TextView reportTxt;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * bind finds it by id among the root's children, so it is a descendant of the CardView and never
   * the root itself.
   */
  @NonNull
  public final SwipeLayout swipeLayoutItem;

  @NonNull
  public final View tracesBg;

  /**
   * A third Group, with the same visibility behaviour as actionGroup.
   */
  @NonNull
  public final Group tracesGroup;

  @NonNull
  public final ImageView tracesIcn;

  @NonNull
  public final TextView tracesTxt;

  @NonNull
  public final View urgentBg;

  @NonNull
  public final ImageView urgentIcn;

  @NonNull
  public final TextView urgentTxt;

  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself does no checks.
   */
  private ItemHkListBinding(@NonNull CardView rootView, @NonNull View actionBg,
      @NonNull Group actionGroup, @NonNull ImageView actionIcn, @NonNull TextView actionTxt,
      @NonNull ImageView blockEditIcn, @NonNull ConstraintLayout centerLayout, @NonNull View dndBg,
      @NonNull ImageView dndIcn, @NonNull TextView dndTxt, @NonNull View guideline,
      @NonNull ImageView icnImgReport, @NonNull ImageView icnTraces,
      @NonNull ImageView iconOccupied, @NonNull ImageView imageView5, @NonNull TextView itemDetails,
      @NonNull ImageView itemHeaderColor, @NonNull TextView itemNumber, @NonNull TextView itemState,
      @NonNull ImageView itemStateIcon1, @NonNull ImageView itemStateIcon2,
      @NonNull ImageView itemStateIcon3, @NonNull ConstraintLayout leftLayout,
      @NonNull View logBg, @NonNull ImageView logIcn, @NonNull TextView logTxt,
      @NonNull View moreBg, @NonNull ImageView moreIcn, @NonNull TextView moreTxt,
      @NonNull View refusedBg, @NonNull ImageView refusedIcn, @NonNull TextView refusedTxt,
      @NonNull View reportBg, @NonNull Group reportGroup, @NonNull ImageView reportIcn,
      @NonNull TextView reportTxt, @NonNull ConstraintLayout rightLayout,
      @NonNull SwipeLayout swipeLayoutItem, @NonNull View tracesBg, @NonNull Group tracesGroup,
      @NonNull ImageView tracesIcn, @NonNull TextView tracesTxt, @NonNull View urgentBg,
      @NonNull ImageView urgentIcn, @NonNull TextView urgentTxt, @NonNull View view8) {
    this.rootView = rootView;
    this.actionBg = actionBg;
    this.actionGroup = actionGroup;
    this.actionIcn = actionIcn;
    this.actionTxt = actionTxt;
    this.blockEditIcn = blockEditIcn;
    this.centerLayout = centerLayout;
    this.dndBg = dndBg;
    this.dndIcn = dndIcn;
    this.dndTxt = dndTxt;
    this.guideline = guideline;
    this.icnImgReport = icnImgReport;
    this.icnTraces = icnTraces;
    this.iconOccupied = iconOccupied;
    this.imageView5 = imageView5;
    this.itemDetails = itemDetails;
    this.itemHeaderColor = itemHeaderColor;
    this.itemNumber = itemNumber;
    this.itemState = itemState;
    this.itemStateIcon1 = itemStateIcon1;
    this.itemStateIcon2 = itemStateIcon2;
    this.itemStateIcon3 = itemStateIcon3;
    this.leftLayout = leftLayout;
    this.logBg = logBg;
    this.logIcn = logIcn;
    this.logTxt = logTxt;
    this.moreBg = moreBg;
    this.moreIcn = moreIcn;
    this.moreTxt = moreTxt;
    this.refusedBg = refusedBg;
    this.refusedIcn = refusedIcn;
    this.refusedTxt = refusedTxt;
    this.reportBg = reportBg;
    this.reportGroup = reportGroup;
    this.reportIcn = reportIcn;
    this.reportTxt = reportTxt;
    this.rightLayout = rightLayout;
    this.swipeLayoutItem = swipeLayoutItem;
    this.tracesBg = tracesBg;
    this.tracesGroup = tracesGroup;
    this.tracesIcn = tracesIcn;
    this.tracesTxt = tracesTxt;
    this.urgentBg = urgentBg;
    this.urgentIcn = urgentIcn;
    this.urgentTxt = urgentTxt;
    this.view8 = view8;
  }

  /**
   * Returns the same CardView for the life of the binding. The narrowed return type spares callers
   * a cast from View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout parameters declared on the layout's root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ItemHkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemHkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. Supplying
    // parent still lets the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.item_hk_list, parent, false);
    // Attaching is done by hand here, before bind runs. bind works the same either way, because it
    // searches only under root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, as long as that view contains all the ids below. A root
   * that is not a CardView passes every lookup and then fails with ClassCastException at the final
   * cast.
   */
  @NonNull
  public static ItemHkListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, so at a break it already names the view that
      // was not found.
      id = R.id.action_bg;
      // findChildViewById searches the children of rootView and their descendants. It returns null
      // when no view carries the id, or when rootView is not a ViewGroup.
      View actionBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBg == null) {
        break missingId;
      }

      id = R.id.action_group;
      // The generic return type is inferred from the declared local type. A view with this id but
      // of another class therefore fails with ClassCastException here rather than giving null.
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.action_icn;
      ImageView actionIcn = ViewBindings.findChildViewById(rootView, id);
      if (actionIcn == null) {
        break missingId;
      }

      id = R.id.action_txt;
      TextView actionTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionTxt == null) {
        break missingId;
      }

      id = R.id.blockEditIcn;
      ImageView blockEditIcn = ViewBindings.findChildViewById(rootView, id);
      if (blockEditIcn == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.dnd_bg;
      View dndBg = ViewBindings.findChildViewById(rootView, id);
      if (dndBg == null) {
        break missingId;
      }

      id = R.id.dnd_icn;
      ImageView dndIcn = ViewBindings.findChildViewById(rootView, id);
      if (dndIcn == null) {
        break missingId;
      }

      id = R.id.dnd_txt;
      TextView dndTxt = ViewBindings.findChildViewById(rootView, id);
      if (dndTxt == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icn_img_report;
      ImageView icnImgReport = ViewBindings.findChildViewById(rootView, id);
      if (icnImgReport == null) {
        break missingId;
      }

      id = R.id.icn_traces;
      ImageView icnTraces = ViewBindings.findChildViewById(rootView, id);
      if (icnTraces == null) {
        break missingId;
      }

      id = R.id.icon_occupied;
      ImageView iconOccupied = ViewBindings.findChildViewById(rootView, id);
      if (iconOccupied == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.item_details;
      TextView itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.item_header_color;
      ImageView itemHeaderColor = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderColor == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_state_icon_1;
      ImageView itemStateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (itemStateIcon1 == null) {
        break missingId;
      }

      id = R.id.item_state_icon_2;
      ImageView itemStateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (itemStateIcon2 == null) {
        break missingId;
      }

      id = R.id.item_state_icon_3;
      ImageView itemStateIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (itemStateIcon3 == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.log_bg;
      View logBg = ViewBindings.findChildViewById(rootView, id);
      if (logBg == null) {
        break missingId;
      }

      id = R.id.log_icn;
      ImageView logIcn = ViewBindings.findChildViewById(rootView, id);
      if (logIcn == null) {
        break missingId;
      }

      id = R.id.log_txt;
      TextView logTxt = ViewBindings.findChildViewById(rootView, id);
      if (logTxt == null) {
        break missingId;
      }

      id = R.id.more_bg;
      View moreBg = ViewBindings.findChildViewById(rootView, id);
      if (moreBg == null) {
        break missingId;
      }

      id = R.id.more_icn;
      ImageView moreIcn = ViewBindings.findChildViewById(rootView, id);
      if (moreIcn == null) {
        break missingId;
      }

      id = R.id.more_txt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.refused_bg;
      View refusedBg = ViewBindings.findChildViewById(rootView, id);
      if (refusedBg == null) {
        break missingId;
      }

      id = R.id.refused_icn;
      ImageView refusedIcn = ViewBindings.findChildViewById(rootView, id);
      if (refusedIcn == null) {
        break missingId;
      }

      id = R.id.refused_txt;
      TextView refusedTxt = ViewBindings.findChildViewById(rootView, id);
      if (refusedTxt == null) {
        break missingId;
      }

      id = R.id.report_bg;
      View reportBg = ViewBindings.findChildViewById(rootView, id);
      if (reportBg == null) {
        break missingId;
      }

      id = R.id.report_group;
      Group reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.report_icn;
      ImageView reportIcn = ViewBindings.findChildViewById(rootView, id);
      if (reportIcn == null) {
        break missingId;
      }

      id = R.id.report_txt;
      TextView reportTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportTxt == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout_item;
      SwipeLayout swipeLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutItem == null) {
        break missingId;
      }

      id = R.id.traces_bg;
      View tracesBg = ViewBindings.findChildViewById(rootView, id);
      if (tracesBg == null) {
        break missingId;
      }

      id = R.id.traces_group;
      Group tracesGroup = ViewBindings.findChildViewById(rootView, id);
      if (tracesGroup == null) {
        break missingId;
      }

      id = R.id.traces_icn;
      ImageView tracesIcn = ViewBindings.findChildViewById(rootView, id);
      if (tracesIcn == null) {
        break missingId;
      }

      id = R.id.traces_txt;
      TextView tracesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tracesTxt == null) {
        break missingId;
      }

      id = R.id.urgent_bg;
      View urgentBg = ViewBindings.findChildViewById(rootView, id);
      if (urgentBg == null) {
        break missingId;
      }

      id = R.id.urgent_icn;
      ImageView urgentIcn = ViewBindings.findChildViewById(rootView, id);
      if (urgentIcn == null) {
        break missingId;
      }

      id = R.id.urgent_txt;
      TextView urgentTxt = ViewBindings.findChildViewById(rootView, id);
      if (urgentTxt == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds is every local guaranteed to be non-null.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's outermost element must be a CardView. For
      // example, if every view down to item_state is present but item_state_icon_1 is not, this
      // line is never reached and the error below names item_state_icon_1.
      return new ItemHkListBinding((CardView) rootView, actionBg, actionGroup, actionIcn, actionTxt,
          blockEditIcn, centerLayout, dndBg, dndIcn, dndTxt, guideline, icnImgReport, icnTraces,
          iconOccupied, imageView5, itemDetails, itemHeaderColor, itemNumber, itemState,
          itemStateIcon1, itemStateIcon2, itemStateIcon3, leftLayout, logBg, logIcn, logTxt, moreBg,
          moreIcn, moreTxt, refusedBg, refusedIcn, refusedTxt, reportBg, reportGroup, reportIcn,
          reportTxt, rightLayout, swipeLayoutItem, tracesBg, tracesGroup, tracesIcn, tracesTxt,
          urgentBg, urgentIcn, urgentTxt, view8);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message
    // identifies the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every listed view is found, or bind ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
