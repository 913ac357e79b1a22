/*
 * Binds the item_hk_list1 card: a CardView root holding a ConstraintLayout named rightLayout and
 * five slots (action, log, more, report, traces). Each slot has a background view, an icon and a
 * label, and three of them (action, report, traces) also have a ConstraintLayout Group. Both
 * inflate overloads end in bind, which looks up all nineteen children in alphabetical id order and
 * throws for the first one absent. Only when all are found does the private constructor store them
 * with the root. The fields are final, so a binding always refers to the views it was built with.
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

import com.pellenex.smartbutler.R;

/**
 * Holds the root plus nineteen child views; each is found below the root, never the root itself.
 */
public final class ItemHkList1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View actionBg;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView actionIcn;

  @NonNull
  public final TextView actionTxt;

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
  public final View reportBg;

  /**
   * Like actionGroup, a single handle for showing or hiding the views it references.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final ImageView reportIcn;

  @NonNull
  public final TextView reportTxt;

  /**
   * Found by lookup like the other children, so it must sit below the card, not be the card.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final View tracesBg;

  /**
   * Last of the three Groups; the log and more slots have none.
   */
  @NonNull
  public final Group tracesGroup;

  @NonNull
  public final ImageView tracesIcn;

  @NonNull
  public final TextView tracesTxt;

  /**
   * Arguments follow the alphabetical order of the lookups in bind; reordering parameters means
   * updating that call in step.
   */
  private ItemHkList1Binding(@NonNull CardView rootView, @NonNull View actionBg,
      @NonNull Group actionGroup, @NonNull ImageView actionIcn, @NonNull TextView actionTxt,
      @NonNull View logBg, @NonNull ImageView logIcn, @NonNull TextView logTxt,
      @NonNull View moreBg, @NonNull ImageView moreIcn, @NonNull TextView moreTxt,
      @NonNull View reportBg, @NonNull Group reportGroup, @NonNull ImageView reportIcn,
      @NonNull TextView reportTxt, @NonNull ConstraintLayout rightLayout, @NonNull View tracesBg,
      @NonNull Group tracesGroup, @NonNull ImageView tracesIcn, @NonNull TextView tracesTxt) {
    this.rootView = rootView;
    this.actionBg = actionBg;
    this.actionGroup = actionGroup;
    this.actionIcn = actionIcn;
    this.actionTxt = actionTxt;
    this.logBg = logBg;
    this.logIcn = logIcn;
    this.logTxt = logTxt;
    this.moreBg = moreBg;
    this.moreIcn = moreIcn;
    this.moreTxt = moreTxt;
    this.reportBg = reportBg;
    this.reportGroup = reportGroup;
    this.reportIcn = reportIcn;
    this.reportTxt = reportTxt;
    this.rightLayout = rightLayout;
    this.tracesBg = tracesBg;
    this.tracesGroup = tracesGroup;
    this.tracesIcn = tracesIcn;
    this.tracesTxt = tracesTxt;
  }

  /**
   * Returns CardView rather than View, so callers can set card properties on the root without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching is done below so root stays the card,
    // which bind casts.
    View root = inflater.inflate(R.layout.item_hk_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkList1Binding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically from action_bg to traces_txt. If both report_group and
    // traces_txt are absent, the message names report_group, because it comes first.
    missingId: {
      id = R.id.action_bg;
      View actionBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBg == null) {
        break missingId;
      }

      id = R.id.action_group;
      // The result type is inferred from the variable, so a view with this id that is not a Group
      // throws ClassCastException instead of being treated as missing.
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
      // Same rule as the Group lookups: a view with this id must be a ConstraintLayout, or the
      // assignment throws ClassCastException.
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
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

      // The root must be a CardView, or this cast throws ClassCastException even after every child
      // lookup succeeded.
      return new ItemHkList1Binding((CardView) rootView, actionBg, actionGroup, actionIcn, actionTxt,
          logBg, logIcn, logTxt, moreBg, moreIcn, moreTxt, reportBg, reportGroup, reportIcn,
          reportTxt, rightLayout, tracesBg, tracesGroup, tracesIcn, tracesTxt);
    }
    // Reached only through a break, with id holding the first absent view, which getResourceName
    // turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
