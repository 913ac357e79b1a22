/*
 * Wraps the views of the fragment_connection_details layout in one typed object, so callers reach
 * each widget by field. Most widgets come in sets of a divider View, an info TextView and a title
 * TextView, alongside the app-bar views, and the fields mirror them one to one. The inflate
 * overloads build the layout and pass its root to bind. bind looks each id up in a fixed
 * alphabetical order, throws on the first one missing, and otherwise hands every view to the
 * private constructor.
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

public final class FragmentConnectionDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout only after every child lookup
   * has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View apiDivider;

  @NonNull
  public final TextView apiInfo;

  @NonNull
  public final TextView apiTitle;

  /**
   * appBar is also a plain View, while appBarBackBtn and appBarDeleteBtn are ImageViews and
   * appBarTitle a TextView. Each is found by searching from rootView, not from appBar.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final ImageView appBarBackBtn;

  @NonNull
  public final ImageView appBarDeleteBtn;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final View customerNameDivider;

  @NonNull
  public final TextView customerNameInfo;

  @NonNull
  public final TextView customerNameTitle;

  @NonNull
  public final View databaseDivider;

  @NonNull
  public final TextView databaseInfo;

  @NonNull
  public final TextView databaseTitle;

  @NonNull
  public final View expiredDivider;

  @NonNull
  public final TextView expiredInfo;

  @NonNull
  public final TextView expiredTitle;

  @NonNull
  public final View expiryWarningDivider;

  @NonNull
  public final TextView expiryWarningInfo;

  @NonNull
  public final TextView expiryWarningTitle;

  @NonNull
  public final View hotelIdDivider;

  @NonNull
  public final TextView hotelIdInfo;

  @NonNull
  public final TextView hotelIdTitle;

  @NonNull
  public final View licenseExpiredDivider;

  @NonNull
  public final TextView licenseExpiredInfo;

  @NonNull
  public final TextView licenseExpiredTitle;

  @NonNull
  public final View secApiDivider;

  @NonNull
  public final TextView secApiInfo;

  @NonNull
  public final TextView secApiTitle;

  /**
   * Private, so instances exist only once bind has found every view; each argument is stored once
   * in a final field.
   */
  private FragmentConnectionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View apiDivider, @NonNull TextView apiInfo, @NonNull TextView apiTitle,
      @NonNull View appBar, @NonNull ImageView appBarBackBtn, @NonNull ImageView appBarDeleteBtn,
      @NonNull TextView appBarTitle, @NonNull View customerNameDivider,
      @NonNull TextView customerNameInfo, @NonNull TextView customerNameTitle,
      @NonNull View databaseDivider, @NonNull TextView databaseInfo, @NonNull TextView databaseTitle,
      @NonNull View expiredDivider, @NonNull TextView expiredInfo, @NonNull TextView expiredTitle,
      @NonNull View expiryWarningDivider, @NonNull TextView expiryWarningInfo,
      @NonNull TextView expiryWarningTitle, @NonNull View hotelIdDivider,
      @NonNull TextView hotelIdInfo, @NonNull TextView hotelIdTitle,
      @NonNull View licenseExpiredDivider, @NonNull TextView licenseExpiredInfo,
      @NonNull TextView licenseExpiredTitle, @NonNull View secApiDivider,
      @NonNull TextView secApiInfo, @NonNull TextView secApiTitle) {
    this.rootView = rootView;
    this.apiDivider = apiDivider;
    this.apiInfo = apiInfo;
    this.apiTitle = apiTitle;
    this.appBar = appBar;
    this.appBarBackBtn = appBarBackBtn;
    this.appBarDeleteBtn = appBarDeleteBtn;
    this.appBarTitle = appBarTitle;
    this.customerNameDivider = customerNameDivider;
    this.customerNameInfo = customerNameInfo;
    this.customerNameTitle = customerNameTitle;
    this.databaseDivider = databaseDivider;
    this.databaseInfo = databaseInfo;
    this.databaseTitle = databaseTitle;
    this.expiredDivider = expiredDivider;
    this.expiredInfo = expiredInfo;
    this.expiredTitle = expiredTitle;
    this.expiryWarningDivider = expiryWarningDivider;
    this.expiryWarningInfo = expiryWarningInfo;
    this.expiryWarningTitle = expiryWarningTitle;
    this.hotelIdDivider = hotelIdDivider;
    this.hotelIdInfo = hotelIdInfo;
    this.hotelIdTitle = hotelIdTitle;
    this.licenseExpiredDivider = licenseExpiredDivider;
    this.licenseExpiredInfo = licenseExpiredInfo;
    this.licenseExpiredTitle = licenseExpiredTitle;
    this.secApiDivider = secApiDivider;
    this.secApiInfo = secApiInfo;
    this.secApiTitle = secApiTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached.
   */
  @NonNull
  public static FragmentConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, which
    // bind needs; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_connection_details, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains all the required ids below its root and whose root is a
   * ConstraintLayout. A missing id gives NullPointerException with the id's name; a root of
   * another type gives ClassCastException.
   */
  @NonNull
  public static FragmentConnectionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block jumps past the return to the error code, with id still
    // holding the id searched last, which is the one that was not found.
    missingId: {
      // Every step sets id first, then searches, then breaks on null; keeping that order in each
      // step is what makes the error name the right view.
      id = R.id.api_divider;
      View apiDivider = ViewBindings.findChildViewById(rootView, id);
      if (apiDivider == null) {
        break missingId;
      }

      id = R.id.api_info;
      TextView apiInfo = ViewBindings.findChildViewById(rootView, id);
      if (apiInfo == null) {
        break missingId;
      }

      id = R.id.api_title;
      TextView apiTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of each local sets the cast; a widget
      // of another class under one of these ids would throw ClassCastException rather than be
      // treated as missing.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_back_btn;
      ImageView appBarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackBtn == null) {
        break missingId;
      }

      id = R.id.app_bar_delete_btn;
      ImageView appBarDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBarDeleteBtn == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.customer_name_divider;
      View customerNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerNameDivider == null) {
        break missingId;
      }

      id = R.id.customer_name_info;
      TextView customerNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerNameInfo == null) {
        break missingId;
      }

      id = R.id.customer_name_title;
      TextView customerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTitle == null) {
        break missingId;
      }

      id = R.id.database_divider;
      View databaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (databaseDivider == null) {
        break missingId;
      }

      id = R.id.database_info;
      TextView databaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (databaseInfo == null) {
        break missingId;
      }

      id = R.id.database_title;
      TextView databaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (databaseTitle == null) {
        break missingId;
      }

      // Lookups continue only while each earlier one succeeded, so if expired_divider is missing,
      // none of the ids after it are searched.
      id = R.id.expired_divider;
      View expiredDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiredDivider == null) {
        break missingId;
      }

      id = R.id.expired_info;
      TextView expiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (expiredInfo == null) {
        break missingId;
      }

      id = R.id.expired_title;
      TextView expiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredTitle == null) {
        break missingId;
      }

      id = R.id.expiry_warning_divider;
      View expiryWarningDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiryWarningDivider == null) {
        break missingId;
      }

      id = R.id.expiry_warning_info;
      TextView expiryWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (expiryWarningInfo == null) {
        break missingId;
      }

      id = R.id.expiry_warning_title;
      TextView expiryWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryWarningTitle == null) {
        break missingId;
      }

      id = R.id.hotel_id_divider;
      View hotelIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotelIdDivider == null) {
        break missingId;
      }

      id = R.id.hotel_id_info;
      TextView hotelIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelIdInfo == null) {
        break missingId;
      }

      id = R.id.hotel_id_title;
      TextView hotelIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelIdTitle == null) {
        break missingId;
      }

      id = R.id.license_expired_divider;
      View licenseExpiredDivider = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiredDivider == null) {
        break missingId;
      }

      id = R.id.license_expired_info;
      TextView licenseExpiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiredInfo == null) {
        break missingId;
      }

      id = R.id.license_expired_title;
      TextView licenseExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiredTitle == null) {
        break missingId;
      }

      id = R.id.sec_api_divider;
      View secApiDivider = ViewBindings.findChildViewById(rootView, id);
      if (secApiDivider == null) {
        break missingId;
      }

      id = R.id.sec_api_info;
      TextView secApiInfo = ViewBindings.findChildViewById(rootView, id);
      if (secApiInfo == null) {
        break missingId;
      }

      id = R.id.sec_api_title;
      TextView secApiTitle = ViewBindings.findChildViewById(rootView, id);
      if (secApiTitle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every @NonNull field of the new object
      // is set.
      return new FragmentConnectionDetailsBinding((ConstraintLayout) rootView, apiDivider, apiInfo,
          apiTitle, appBar, appBarBackBtn, appBarDeleteBtn, appBarTitle, customerNameDivider,
          customerNameInfo, customerNameTitle, databaseDivider, databaseInfo, databaseTitle,
          expiredDivider, expiredInfo, expiredTitle, expiryWarningDivider, expiryWarningInfo,
          expiryWarningTitle, hotelIdDivider, hotelIdInfo, hotelIdTitle, licenseExpiredDivider,
          licenseExpiredInfo, licenseExpiredTitle, secApiDivider, secApiInfo, secApiTitle);
    }
    // For example, if hotel_id_info is absent, the block is left right after that lookup, id still
    // holds R.id.hotel_id_info, and getResourceName yields a name of the form
    // package:id/hotel_id_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer, so the message shows
    // which layout entry is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
