/*
 * Binds the item_report_issue layout to typed fields so callers reach its row container, image and
 * name text without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which can also wrap a view inflated elsewhere. bind finds each required child by id and
 * throws, naming that id, if one is absent, so a holder never has a null field.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ItemReportIssueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout collCell;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final TextView tvName;

  private ItemReportIssueBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout collCell,
      @NonNull ImageView imgService, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.collCell = collCell;
    this.imgService = imgService;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attaching happens on the next line and only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportIssueBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.coll_cell;
      LinearLayout collCell = ViewBindings.findChildViewById(rootView, id);
      if (collCell == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemReportIssueBinding((RelativeLayout) rootView, collCell, imgService, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
