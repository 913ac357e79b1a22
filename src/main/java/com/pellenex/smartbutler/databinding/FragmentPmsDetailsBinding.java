/*
 * Binds the fragment_pms_details layout, exposing twenty-four child views as final fields: text,
 * image and spacer views plus background, divider and shade views. inflate creates the tree from
 * the layout resource and hands it to bind. bind looks up each id in alphabetical field order and
 * stops at the first one that is absent with a NullPointerException naming it. Otherwise it passes
 * all twenty-four views and the ConstraintLayout root to the private constructor, so a binding
 * returned by any factory method never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * The private constructor and final fields fix the set of views once bind returns.
 */
public final class FragmentPmsDetailsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, typed as ConstraintLayout by the cast at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrivalImg;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final TextView arrivalTxt;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ImageView departureImg;

  @NonNull
  public final TextView departureTitle;

  @NonNull
  public final TextView departureTxt;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView groupTxt;

  @NonNull
  public final ImageView langImg;

  @NonNull
  public final TextView langTitle;

  @NonNull
  public final TextView langTxt;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final View shadeLine2;

  @NonNull
  public final Space titleTopSpacer;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView vipTxt;

  /**
   * Takes the root first and then the twenty-four views in field order. bind must pass them in
   * exactly this order, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentPmsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrivalImg, @NonNull TextView arrivalTitle, @NonNull TextView arrivalTxt,
      @NonNull Space bottomSpacer, @NonNull ImageView cancelBtn, @NonNull TextView countTitle,
      @NonNull TextView countTxt, @NonNull ImageView departureImg,
      @NonNull TextView departureTitle, @NonNull TextView departureTxt,
      @NonNull TextView detailsTitle, @NonNull View dialogBg, @NonNull View divider,
      @NonNull TextView groupTitle, @NonNull TextView groupTxt, @NonNull ImageView langImg,
      @NonNull TextView langTitle, @NonNull TextView langTxt, @NonNull View shadeLine,
      @NonNull View shadeLine2, @NonNull Space titleTopSpacer, @NonNull ImageView vipImg,
      @NonNull TextView vipTitle, @NonNull TextView vipTxt) {
    this.rootView = rootView;
    this.arrivalImg = arrivalImg;
    this.arrivalTitle = arrivalTitle;
    this.arrivalTxt = arrivalTxt;
    this.bottomSpacer = bottomSpacer;
    this.cancelBtn = cancelBtn;
    this.countTitle = countTitle;
    this.countTxt = countTxt;
    this.departureImg = departureImg;
    this.departureTitle = departureTitle;
    this.departureTxt = departureTxt;
    this.detailsTitle = detailsTitle;
    this.dialogBg = dialogBg;
    this.divider = divider;
    this.groupTitle = groupTitle;
    this.groupTxt = groupTxt;
    this.langImg = langImg;
    this.langTitle = langTitle;
    this.langTxt = langTxt;
    this.shadeLine = shadeLine;
    this.shadeLine2 = shadeLine2;
    this.titleTopSpacer = titleTopSpacer;
    this.vipImg = vipImg;
    this.vipTitle = vipTitle;
    this.vipTxt = vipTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root and it stays
   * unattached.
   */
  @NonNull
  public static FragmentPmsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater build layout params for the root
   * without adding it, and the optional addView then attaches it. Passing true with a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static FragmentPmsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pms_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twenty-four lookups, only the first failure is reported: a layout missing both lang_img
   * and vip_txt yields a message naming lang_img. A view found under an id but of another class
   * fails with ClassCastException at the assignment, not with the NullPointerException below.
   */
  @NonNull
  public static FragmentPmsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arrival_img;
      ImageView arrivalImg = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImg == null) {
        break missingId;
      }

      id = R.id.arrival_title;
      TextView arrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitle == null) {
        break missingId;
      }

      id = R.id.arrival_txt;
      TextView arrivalTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTxt == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // cancel_btn is also read as an ImageView by the password dialog binding; here the search
      // covers only this root.
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.count_title;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.departure_img;
      ImageView departureImg = ViewBindings.findChildViewById(rootView, id);
      if (departureImg == null) {
        break missingId;
      }

      id = R.id.departure_title;
      TextView departureTitle = ViewBindings.findChildViewById(rootView, id);
      if (departureTitle == null) {
        break missingId;
      }

      id = R.id.departure_txt;
      TextView departureTxt = ViewBindings.findChildViewById(rootView, id);
      if (departureTxt == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under dialog_bg is accepted, while the picker
      // binding reads the same id as an ImageView.
      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.group_txt;
      TextView groupTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupTxt == null) {
        break missingId;
      }

      id = R.id.lang_img;
      ImageView langImg = ViewBindings.findChildViewById(rootView, id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.lang_title;
      TextView langTitle = ViewBindings.findChildViewById(rootView, id);
      if (langTitle == null) {
        break missingId;
      }

      id = R.id.lang_txt;
      TextView langTxt = ViewBindings.findChildViewById(rootView, id);
      if (langTxt == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      // The id has an underscore before the digit that the local and field names omit.
      id = R.id.shade_line_2;
      View shadeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine2 == null) {
        break missingId;
      }

      id = R.id.title_top_spacer;
      Space titleTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSpacer == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_txt;
      TextView vipTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipTxt == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeded, so a root that is not a ConstraintLayout
      // but contains all views fails here with ClassCastException.
      return new FragmentPmsDetailsBinding((ConstraintLayout) rootView, arrivalImg, arrivalTitle,
          arrivalTxt, bottomSpacer, cancelBtn, countTitle, countTxt, departureImg, departureTitle,
          departureTxt, detailsTitle, dialogBg, divider, groupTitle, groupTxt, langImg, langTitle,
          langTxt, shadeLine, shadeLine2, titleTopSpacer, vipImg, vipTitle, vipTxt);
    }
    // id holds the failing lookup, and getResourceName gives a package:type/entry name, so a
    // missing vip_txt yields a message ending in id/vip_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
