/*
 * Binds a minibar edit row: three text views, the minus and plus images, a stock icon image, one
 * more image and a plain view, all found below a ConstraintLayout root. bind looks up the eight
 * ids in a fixed order and stops at the first absent one, turning its resource name into a
 * NullPointerException. It builds the binding only when all eight are present. Both inflate
 * overloads end in bind, so an inflated row is either fully bound or not returned at all.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ItemEditMinibarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView incDecBg;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final ImageView stockIcnMb;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemEditMinibarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTxt,
      @NonNull ImageView incDecBg, @NonNull ImageView minusBtn, @NonNull ImageView plusBtn,
      @NonNull TextView priceTxt, @NonNull ImageView stockIcnMb, @NonNull TextView titleTxt,
      @NonNull View view3) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.incDecBg = incDecBg;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.priceTxt = priceTxt;
    this.stockIcnMb = stockIcnMb;
    this.titleTxt = titleTxt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMinibarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMinibarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below, so root remains the
    // row that bind expects.
    View root = inflater.inflate(R.layout.item_edit_minibar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMinibarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is amount_txt, inc_dec_bg, minus_btn, plus_btn, price_txt, stock_icn_mb,
    // title_txt, view3. If both minus_btn and title_txt are absent, the error names minus_btn,
    // because it is checked first.
    missingId: {
      id = R.id.amount_txt;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, which sends control to the throw after the block.
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.inc_dec_bg;
      ImageView incDecBg = ViewBindings.findChildViewById(rootView, id);
      if (incDecBg == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.stock_icn_mb;
      ImageView stockIcnMb = ViewBindings.findChildViewById(rootView, id);
      if (stockIcnMb == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all eight children were found.
      return new ItemEditMinibarBinding((ConstraintLayout) rootView, amountTxt, incDecBg, minusBtn,
          plusBtn, priceTxt, stockIcnMb, titleTxt, view3);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
