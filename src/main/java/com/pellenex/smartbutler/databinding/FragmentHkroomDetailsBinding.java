/*
 * Holds typed references to the views of the fragment_hkroom_details layout, so callers can reach
 * them without doing their own ID lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new view tree to bind, or passes an already inflated tree
 * straight to bind. bind finds every required child by ID and builds the instance through the
 * private constructor, so each public field is set once and is never null afterwards. A layout
 * that lacks any expected ID makes bind throw rather than return a partly filled object.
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

import com.pellenex.smartbutler.CustomViews.SBCheckBox;
import com.pellenex.smartbutler.CustomViews.SBImageButton;
import com.pellenex.smartbutler.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentHkroomDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot typed as
   * ConstraintLayout rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below map one to one onto child IDs of the layout. Each holds the exact
   * object that bind found, so changing a view in the layout means changing its field, its
   * constructor parameter and its lookup in bind together.
   */
  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final SBImageButton buttonDnd;

  @NonNull
  public final SBImageButton buttonRefused;

  @NonNull
  public final SBImageButton buttonUrgent;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final SBCheckBox chbxClean;

  @NonNull
  public final SBCheckBox chbxCleaning;

  @NonNull
  public final SBCheckBox chbxDirty;

  @NonNull
  public final SBCheckBox chbxInspected;

  @NonNull
  public final SBCheckBox chbxPickUp;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final View disableDndView;

  @NonNull
  public final View disableRefusedView;

  @NonNull
  public final View disableUrgentView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerClean;

  @NonNull
  public final View dividerCleaning;

  @NonNull
  public final View dividerDirty;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final ImageView imgCleaner;

  @NonNull
  public final ImageView imgCleaning;

  @NonNull
  public final ImageView imgDirty;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSkipper;

  @NonNull
  public final ImageView imgSuperVisor;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final View shadeLine2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView titleIcn;

  @NonNull
  public final Space titleTopSpacer;

  @NonNull
  public final TextView txtCleaner;

  @NonNull
  public final TextView txtCleaner2;

  @NonNull
  public final TextView txtSv;

  @NonNull
  public final TextView txtSv2;

  @NonNull
  public final ImageView updateBtn;

  /**
   * Only assigns values. All checking happens in bind, its sole caller, so nothing here enforces
   * the non-null annotations.
   */
  private FragmentHkroomDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpacer, @NonNull SBImageButton buttonDnd,
      @NonNull SBImageButton buttonRefused, @NonNull SBImageButton buttonUrgent,
      @NonNull ImageView cancelBtn, @NonNull SBCheckBox chbxClean, @NonNull SBCheckBox chbxCleaning,
      @NonNull SBCheckBox chbxDirty, @NonNull SBCheckBox chbxInspected,
      @NonNull SBCheckBox chbxPickUp, @NonNull TextView detailsTitle, @NonNull View dialogBg,
      @NonNull View disableDndView, @NonNull View disableRefusedView,
      @NonNull View disableUrgentView, @NonNull View divider2, @NonNull View dividerClean,
      @NonNull View dividerCleaning, @NonNull View dividerDirty, @NonNull ImageView imgClean,
      @NonNull ImageView imgCleaner, @NonNull ImageView imgCleaning, @NonNull ImageView imgDirty,
      @NonNull ImageView imgReport, @NonNull ImageView imgSkipper, @NonNull ImageView imgSuperVisor,
      @NonNull View shadeLine, @NonNull View shadeLine2, @NonNull TextView textView4,
      @NonNull ImageView titleIcn, @NonNull Space titleTopSpacer, @NonNull TextView txtCleaner,
      @NonNull TextView txtCleaner2, @NonNull TextView txtSv, @NonNull TextView txtSv2,
      @NonNull ImageView updateBtn) {
    // Many parameters share a type (View, ImageView, TextView), so swapping two same-typed
    // arguments in bind would still compile but would put the wrong views in these fields.
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.buttonDnd = buttonDnd;
    this.buttonRefused = buttonRefused;
    this.buttonUrgent = buttonUrgent;
    this.cancelBtn = cancelBtn;
    this.chbxClean = chbxClean;
    this.chbxCleaning = chbxCleaning;
    this.chbxDirty = chbxDirty;
    this.chbxInspected = chbxInspected;
    this.chbxPickUp = chbxPickUp;
    this.detailsTitle = detailsTitle;
    this.dialogBg = dialogBg;
    this.disableDndView = disableDndView;
    this.disableRefusedView = disableRefusedView;
    this.disableUrgentView = disableUrgentView;
    this.divider2 = divider2;
    this.dividerClean = dividerClean;
    this.dividerCleaning = dividerCleaning;
    this.dividerDirty = dividerDirty;
    this.imgClean = imgClean;
    this.imgCleaner = imgCleaner;
    this.imgCleaning = imgCleaning;
    this.imgDirty = imgDirty;
    this.imgReport = imgReport;
    this.imgSkipper = imgSkipper;
    this.imgSuperVisor = imgSuperVisor;
    this.shadeLine = shadeLine;
    this.shadeLine2 = shadeLine2;
    this.textView4 = textView4;
    this.titleIcn = titleIcn;
    this.titleTopSpacer = titleTopSpacer;
    this.txtCleaner = txtCleaner;
    this.txtCleaner2 = txtCleaner2;
    this.txtSv = txtSv;
    this.txtSv2 = txtSv2;
    this.updateBtn = updateBtn;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHkroomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment, so it returns the inflated root itself, not the
   * parent, and that root is what bind receives. With a non-null parent the inflater still uses it
   * to create matching layout parameters.
   */
  @NonNull
  public static FragmentHkroomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hkroom_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failing lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all the listed IDs, whether
   * it came from inflate or from elsewhere. Each findChildViewById result is assigned to its
   * declared type, so a child of a different class fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentHkroomDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If button_dnd and cancel_btn are both
      // absent, id still holds button_dnd when the block is left, so only that name appears in the
      // message.
      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.button_dnd;
      SBImageButton buttonDnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonDnd == null) {
        break missingId;
      }

      id = R.id.button_refused;
      SBImageButton buttonRefused = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefused == null) {
        break missingId;
      }

      id = R.id.button_urgent;
      SBImageButton buttonUrgent = ViewBindings.findChildViewById(rootView, id);
      if (buttonUrgent == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chbx_clean;
      SBCheckBox chbxClean = ViewBindings.findChildViewById(rootView, id);
      if (chbxClean == null) {
        break missingId;
      }

      id = R.id.chbx_cleaning;
      SBCheckBox chbxCleaning = ViewBindings.findChildViewById(rootView, id);
      if (chbxCleaning == null) {
        break missingId;
      }

      id = R.id.chbx_dirty;
      SBCheckBox chbxDirty = ViewBindings.findChildViewById(rootView, id);
      if (chbxDirty == null) {
        break missingId;
      }

      id = R.id.chbx_inspected;
      SBCheckBox chbxInspected = ViewBindings.findChildViewById(rootView, id);
      if (chbxInspected == null) {
        break missingId;
      }

      id = R.id.chbx_pick_up;
      SBCheckBox chbxPickUp = ViewBindings.findChildViewById(rootView, id);
      if (chbxPickUp == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      // The disable_* views are required like every other child, so a layout without them cannot
      // be bound.
      id = R.id.disable_dnd_view;
      View disableDndView = ViewBindings.findChildViewById(rootView, id);
      if (disableDndView == null) {
        break missingId;
      }

      id = R.id.disable_refused_view;
      View disableRefusedView = ViewBindings.findChildViewById(rootView, id);
      if (disableRefusedView == null) {
        break missingId;
      }

      id = R.id.disable_urgent_view;
      View disableUrgentView = ViewBindings.findChildViewById(rootView, id);
      if (disableUrgentView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerClean;
      View dividerClean = ViewBindings.findChildViewById(rootView, id);
      if (dividerClean == null) {
        break missingId;
      }

      id = R.id.dividerCleaning;
      View dividerCleaning = ViewBindings.findChildViewById(rootView, id);
      if (dividerCleaning == null) {
        break missingId;
      }

      id = R.id.dividerDirty;
      View dividerDirty = ViewBindings.findChildViewById(rootView, id);
      if (dividerDirty == null) {
        break missingId;
      }

      id = R.id.imgClean;
      ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.imgCleaner;
      ImageView imgCleaner = ViewBindings.findChildViewById(rootView, id);
      if (imgCleaner == null) {
        break missingId;
      }

      id = R.id.imgCleaning;
      ImageView imgCleaning = ViewBindings.findChildViewById(rootView, id);
      if (imgCleaning == null) {
        break missingId;
      }

      id = R.id.imgDirty;
      ImageView imgDirty = ViewBindings.findChildViewById(rootView, id);
      if (imgDirty == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_skipper;
      ImageView imgSkipper = ViewBindings.findChildViewById(rootView, id);
      if (imgSkipper == null) {
        break missingId;
      }

      id = R.id.imgSuperVisor;
      ImageView imgSuperVisor = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperVisor == null) {
        break missingId;
      }

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.shade_line_2;
      View shadeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_icn;
      ImageView titleIcn = ViewBindings.findChildViewById(rootView, id);
      if (titleIcn == null) {
        break missingId;
      }

      id = R.id.title_top_spacer;
      Space titleTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSpacer == null) {
        break missingId;
      }

      id = R.id.txt_cleaner;
      TextView txtCleaner = ViewBindings.findChildViewById(rootView, id);
      if (txtCleaner == null) {
        break missingId;
      }

      id = R.id.txt_cleaner2;
      TextView txtCleaner2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCleaner2 == null) {
        break missingId;
      }

      id = R.id.txt_sv;
      TextView txtSv = ViewBindings.findChildViewById(rootView, id);
      if (txtSv == null) {
        break missingId;
      }

      id = R.id.txt_sv2;
      TextView txtSv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSv2 == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local above is non-null, which the
      // constructor call relies on.
      id = R.id.update_btn;
      ImageView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all the children were found.
      return new FragmentHkroomDetailsBinding((ConstraintLayout) rootView, bottomSpacer, buttonDnd,
          buttonRefused, buttonUrgent, cancelBtn, chbxClean, chbxCleaning, chbxDirty, chbxInspected,
          chbxPickUp, detailsTitle, dialogBg, disableDndView, disableRefusedView, disableUrgentView,
          divider2, dividerClean, dividerCleaning, dividerDirty, imgClean, imgCleaner, imgCleaning,
          imgDirty, imgReport, imgSkipper, imgSuperVisor, shadeLine, shadeLine2, textView4,
          titleIcn, titleTopSpacer, txtCleaner, txtCleaner2, txtSv, txtSv2, updateBtn);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns that
    // ID into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
