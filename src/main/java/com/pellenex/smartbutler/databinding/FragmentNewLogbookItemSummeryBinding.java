/*
 * Holds typed references to the twenty-eight views of the fragment_new_logbook_item_summery
 * layout. These include the ConstraintLayout helpers Guideline and Group and two Space views
 * alongside ordinary widgets. Either inflate overload inflates the layout and hands its root to
 * bind. bind checks each id in a fixed order and either throws for the first one it cannot find or
 * passes all of them to the private constructor. Every public field is therefore non-null once an
 * instance exists. The ids cancel_btn, shade_line and title are also read by the logbook item
 * binding. Resource ids are app-wide, and each binding only searches below its own root, so the
 * shared ids do not clash.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentNewLogbookItemSummeryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. It is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhotoBtn;

  @NonNull
  public final TextView addPhotoTitle;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView createBtn;

  @NonNull
  public final ImageView deletePhotoIcon;

  @NonNull
  public final View descriptionBg;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final ImageView descriptionIcn;

  @NonNull
  public final View firstCard;

  /**
   * A Guideline is an invisible positioning helper that other views are constrained to. It is
   * still a required view here, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView initiatorTitle;

  @NonNull
  public final TextView initiatorTxt;

  @NonNull
  public final TextView locationTitle;

  /**
   * Space is an empty view that draws nothing and only takes up room. Both Space fields are
   * required by bind just as visible widgets are.
   */
  @NonNull
  public final Space photoImgSpace;

  @NonNull
  public final ImageView photoImgView;

  @NonNull
  public final Space photoSpace;

  @NonNull
  public final View providerDevider;

  @NonNull
  public final View qtyDevider;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references. Setting
   * visibility on this single field therefore shows or hides several views together. Which views
   * those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group qtyGroup;

  @NonNull
  public final TextView qtyTxt;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceTxt;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final TextView statusBtnTxt;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentNewLogbookItemSummeryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhotoBtn, @NonNull TextView addPhotoTitle, @NonNull ImageView cancelBtn,
      @NonNull ImageView createBtn, @NonNull ImageView deletePhotoIcon, @NonNull View descriptionBg,
      @NonNull EditText descriptionEditText, @NonNull ImageView descriptionIcn,
      @NonNull View firstCard, @NonNull Guideline guideline, @NonNull TextView initiatorTitle,
      @NonNull TextView initiatorTxt, @NonNull TextView locationTitle,
      @NonNull Space photoImgSpace, @NonNull ImageView photoImgView, @NonNull Space photoSpace,
      @NonNull View providerDevider, @NonNull View qtyDevider, @NonNull Group qtyGroup,
      @NonNull TextView qtyTxt, @NonNull TextView quantityTitle, @NonNull TextView serviceTitle,
      @NonNull TextView serviceTxt, @NonNull View shadeLine, @NonNull TextView statusBtnTxt,
      @NonNull View statusColorView, @NonNull View statusDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.addPhotoBtn = addPhotoBtn;
    this.addPhotoTitle = addPhotoTitle;
    this.cancelBtn = cancelBtn;
    this.createBtn = createBtn;
    this.deletePhotoIcon = deletePhotoIcon;
    this.descriptionBg = descriptionBg;
    this.descriptionEditText = descriptionEditText;
    this.descriptionIcn = descriptionIcn;
    this.firstCard = firstCard;
    this.guideline = guideline;
    this.initiatorTitle = initiatorTitle;
    this.initiatorTxt = initiatorTxt;
    this.locationTitle = locationTitle;
    this.photoImgSpace = photoImgSpace;
    this.photoImgView = photoImgView;
    this.photoSpace = photoSpace;
    this.providerDevider = providerDevider;
    this.qtyDevider = qtyDevider;
    this.qtyGroup = qtyGroup;
    this.qtyTxt = qtyTxt;
    this.quantityTitle = quantityTitle;
    this.serviceTitle = serviceTitle;
    this.serviceTxt = serviceTxt;
    this.shadeLine = shadeLine;
    this.statusBtnTxt = statusBtnTxt;
    this.statusColorView = statusColorView;
    this.statusDivider = statusDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLogbookItemSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes cannot be turned into layout params, so the
    // caller must provide them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLogbookItemSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that the returned view is the layout root, not the parent; bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_new_logbook_item_summery, parent, false);
    // Attaching is done separately. A true attachToParent requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLogbookItemSummeryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails id still holds the id of the missing view
    // for the message below.
    int id;
    // Any break leaves this labeled block, skips the constructor call and goes straight to the
    // exception. Because the checks run top to bottom, only the first absent id is named. For
    // example, if both photo_space and title were missing, the message would cite photo_space.
    missingId: {
      id = R.id.add_photo_btn;
      // findChildViewById returns null when nothing below rootView has this id. Its generic return
      // type means the local's declared type does the cast. A view with the right id but the wrong
      // class throws ClassCastException rather than taking the missing-view path.
      ImageView addPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      id = R.id.add_photo_title;
      TextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.create_btn;
      ImageView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.delete_photo_icon;
      ImageView deletePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoIcon == null) {
        break missingId;
      }

      id = R.id.description_bg;
      View descriptionBg = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBg == null) {
        break missingId;
      }

      id = R.id.description_edit_text;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.description_icn;
      ImageView descriptionIcn = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcn == null) {
        break missingId;
      }

      id = R.id.first_card;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any other view. A plain View under this id would fail the
      // cast, because the local is typed as Guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.initiator_title;
      TextView initiatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (initiatorTitle == null) {
        break missingId;
      }

      id = R.id.initiator_txt;
      TextView initiatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (initiatorTxt == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.photo_img_space;
      Space photoImgSpace = ViewBindings.findChildViewById(rootView, id);
      if (photoImgSpace == null) {
        break missingId;
      }

      id = R.id.photo_img_view;
      ImageView photoImgView = ViewBindings.findChildViewById(rootView, id);
      if (photoImgView == null) {
        break missingId;
      }

      id = R.id.photo_space;
      Space photoSpace = ViewBindings.findChildViewById(rootView, id);
      if (photoSpace == null) {
        break missingId;
      }

      id = R.id.provider_devider;
      View providerDevider = ViewBindings.findChildViewById(rootView, id);
      if (providerDevider == null) {
        break missingId;
      }

      id = R.id.qty_devider;
      View qtyDevider = ViewBindings.findChildViewById(rootView, id);
      if (qtyDevider == null) {
        break missingId;
      }

      id = R.id.qty_group;
      // The Group is found by id like a normal view. Its referenced views are separate lookups and
      // are not reached through this object.
      Group qtyGroup = ViewBindings.findChildViewById(rootView, id);
      if (qtyGroup == null) {
        break missingId;
      }

      id = R.id.qty_txt;
      TextView qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_txt;
      TextView serviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTxt == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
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

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeeded. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNewLogbookItemSummeryBinding((ConstraintLayout) rootView, addPhotoBtn,
          addPhotoTitle, cancelBtn, createBtn, deletePhotoIcon, descriptionBg, descriptionEditText,
          descriptionIcn, firstCard, guideline, initiatorTitle, initiatorTxt, locationTitle,
          photoImgSpace, photoImgView, photoSpace, providerDevider, qtyDevider, qtyGroup, qtyTxt,
          quantityTitle, serviceTitle, serviceTxt, shadeLine, statusBtnTxt, statusColorView,
          statusDivider, title);
    }
    // Converts the failing numeric id into its package:type/entry resource name so that the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks a required id fails as soon as
    // bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
