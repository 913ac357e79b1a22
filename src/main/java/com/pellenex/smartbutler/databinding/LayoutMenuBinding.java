/*
 * Binds the layout_menu layout, rooted in a NavigationView, to typed fields. These cover a list,
 * user-name and db-name texts, back and logout icons, three images, two plain views and a
 * guideline. The inflate overloads build the tree and call bind, which also takes a tree built
 * elsewhere. bind finds eleven children by id and takes navView from the root itself. It throws,
 * naming the first absent id, or otherwise returns a holder whose fields are all non-null.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.pellenex.smartbutler.R;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final TextView dbName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView menuBackBtn;

  @NonNull
  public final ImageView menuLogout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView menuUserName;

  /**
   * Same object as rootView, exposed as a public field because the root is itself one of the
   * layout's named views; getRoot returns it too.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private LayoutMenuBinding(@NonNull NavigationView rootView, @NonNull TextView dbName,
      @NonNull Guideline guideline, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView menuBackBtn, @NonNull ImageView menuLogout,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView menuUserName,
      @NonNull NavigationView navView, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.dbName = dbName;
    this.guideline = guideline;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.menuBackBtn = menuBackBtn;
    this.menuLogout = menuLogout;
    this.menuRecyclerView = menuRecyclerView;
    this.menuUserName = menuUserName;
    this.navView = navView;
    this.view6 = view6;
    this.view7 = view7;
  }

  @NonNull
  @Override
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a container,
    // leaving the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent supply layout params. The
    // next lines attach only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.db_name;
      TextView dbName = ViewBindings.findChildViewById(rootView, id);
      if (dbName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.menu_back_btn;
      ImageView menuBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBackBtn == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      ImageView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      // The cast to RecyclerView happens at this assignment, so a child with this id but of
      // another type throws ClassCastException instead of breaking out.
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_user_name;
      TextView menuUserName = ViewBindings.findChildViewById(rootView, id);
      if (menuUserName == null) {
        break missingId;
      }

      // navView is the root itself, so it comes from a cast of rootView with no lookup or null
      // check. A root of another type throws ClassCastException here, after nine successful
      // lookups.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // rootView and navView hold the same NavigationView, so getRoot and navView return one
      // object.
      return new LayoutMenuBinding((NavigationView) rootView, dbName, guideline, imageView6,
          imageView7, imageView8, menuBackBtn, menuLogout, menuRecyclerView, menuUserName, navView,
          view6, view7);
    }
    // Reached only through a break, so id names the first absent child in lookup order, given as a
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
