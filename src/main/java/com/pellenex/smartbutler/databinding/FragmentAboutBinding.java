/*
 * Binds the about-screen layout, exposing fifteen child views: address, email and web images and
 * texts, title images, two dividers, a card background, a guideline and a spacer. Instances exist
 * only through bind, reached directly or via the inflate overloads, and every field is non-null
 * once construction succeeds. bind checks every child before building anything, so a layout
 * lacking any one of them yields no binding at all.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed through getRoot; unlike the child fields it is not
   * looked up by id but taken from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View cardBg;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView emailImg;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ImageView titleTxt;

  @NonNull
  public final ImageView webImg;

  @NonNull
  public final TextView webText;

  @NonNull
  public final TextView webTitle;

  /**
   * Private, so callers must go through bind, which has already confirmed every argument was
   * found.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addressImg,
      @NonNull TextView addressTitle, @NonNull Space bottomSpace, @NonNull View cardBg,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView emailImg,
      @NonNull TextView emailText, @NonNull TextView emailTitle, @NonNull Guideline guideline5,
      @NonNull ImageView titleImg, @NonNull ImageView titleTxt, @NonNull ImageView webImg,
      @NonNull TextView webText, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.addressImg = addressImg;
    this.addressTitle = addressTitle;
    this.bottomSpace = bottomSpace;
    this.cardBg = cardBg;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emailImg = emailImg;
    this.emailText = emailText;
    this.emailTitle = emailTitle;
    this.guideline5 = guideline5;
    this.titleImg = titleImg;
    this.titleTxt = titleTxt;
    this.webImg = webImg;
    this.webText = webText;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the layout parameters come from the
    // parent while returning the layout's root, which bind casts to ConstraintLayout; attaching
    // here would return the parent instead. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each child is looked up under rootView in the listed order, and the first null ends the
      // block with id still holding that child's id. For example, if email_img were the first
      // missing, id would hold R.id.email_img and the message would carry its resource name.
      id = R.id.address_img;
      ImageView addressImg = ViewBindings.findChildViewById(rootView, id);
      if (addressImg == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email_img;
      ImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // The guideline is located like any other child, so the layout must give it the guideline5
      // id for binding to succeed.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_txt;
      ImageView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.web_img;
      ImageView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }

      id = R.id.web_text;
      TextView webText = ViewBindings.findChildViewById(rootView, id);
      if (webText == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast fails for a root that is
      // not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, addressImg, addressTitle,
          bottomSpace, cardBg, divider1, divider2, emailImg, emailText, emailTitle, guideline5,
          titleImg, titleTxt, webImg, webText, webTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // points at the exact resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
