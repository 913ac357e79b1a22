/*
 * Gives typed handles on one statistics row: five TextViews for the title and the in, out, sum and
 * empty cells, three separator views and a Guideline, all inside a ConstraintLayout root. Rows
 * come from inflate or from bind on a view already built. Either way, bind checks all nine
 * children, in the order the fields are declared, before any instance exists.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class CostomViewStatisticRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvStatisticEmpty;

  @NonNull
  public final TextView cvStatisticIn;

  @NonNull
  public final TextView cvStatisticOut;

  @NonNull
  public final TextView cvStatisticSum;

  @NonNull
  public final TextView cvStatisticTitle;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper, yet bind still requires it,
   * so deleting it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  /**
   * Five TextView and three View parameters share types, so swapping two of them in bind's call
   * would compile and bind the wrong view. This order must match that call.
   */
  private CostomViewStatisticRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvStatisticEmpty, @NonNull TextView cvStatisticIn,
      @NonNull TextView cvStatisticOut, @NonNull TextView cvStatisticSum,
      @NonNull TextView cvStatisticTitle, @NonNull Guideline guideline2, @NonNull View seperator1,
      @NonNull View seperator2, @NonNull View seperator3) {
    this.rootView = rootView;
    this.cvStatisticEmpty = cvStatisticEmpty;
    this.cvStatisticIn = cvStatisticIn;
    this.cvStatisticOut = cvStatisticOut;
    this.cvStatisticSum = cvStatisticSum;
    this.cvStatisticTitle = cvStatisticTitle;
    this.guideline2 = guideline2;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostomViewStatisticRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the row unattached, and the XML layout params of its root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostomViewStatisticRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row root instead of parent. Any attaching happens through
    // addView afterwards.
    View root = inflater.inflate(R.layout.costom_view_statistic_row, parent, false);
    // A true flag requires a non-null parent, or addView throws before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostomViewStatisticRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_statistic_empty;
      TextView cvStatisticEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvStatisticEmpty == null) {
        break missingId;
      }

      id = R.id.cv_statistic_in;
      TextView cvStatisticIn = ViewBindings.findChildViewById(rootView, id);
      if (cvStatisticIn == null) {
        break missingId;
      }

      id = R.id.cv_statistic_out;
      TextView cvStatisticOut = ViewBindings.findChildViewById(rootView, id);
      if (cvStatisticOut == null) {
        break missingId;
      }

      id = R.id.cv_statistic_sum;
      TextView cvStatisticSum = ViewBindings.findChildViewById(rootView, id);
      if (cvStatisticSum == null) {
        break missingId;
      }

      id = R.id.cv_statistic_title;
      TextView cvStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The ids are spelled seperator_N, and the fields drop the underscore, so seperator_1 maps
      // to seperator1.
      id = R.id.seperator_1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator_2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator_3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new CostomViewStatisticRowBinding((ConstraintLayout) rootView, cvStatisticEmpty,
          cvStatisticIn, cvStatisticOut, cvStatisticSum, cvStatisticTitle, guideline2, seperator1,
          seperator2, seperator3);
    }
    // id still holds the failing id. If cv_statistic_sum is absent while the first three exist,
    // the message ends in :id/cv_statistic_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
