/*
 * View binding for the fragment_login layout. inflate creates the layout, attaches it to the
 * parent if asked, and passes the root to bind. bind finds each view by id and builds the binding,
 * whose public fields give the fragment direct access to those views.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * View binding for the fragment_login layout: the login form (LoginFragment).
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dbName;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView settingsIcn;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dbName,
      @NonNull ImageView eyeIcon, @NonNull TextView loginBtn, @NonNull EditText passwordEditText,
      @NonNull ImageView settingsIcn, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.dbName = dbName;
    this.eyeIcon = eyeIcon;
    this.loginBtn = loginBtn;
    this.passwordEditText = passwordEditText;
    this.settingsIcn = settingsIcn;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each missing view breaks out of this labeled block to the throw below; if every lookup
    // succeeds, the method returns inside the block.
    missingId: {
      id = R.id.db_name;
      TextView dbName = ViewBindings.findChildViewById(rootView, id);
      if (dbName == null) {
        break missingId;
      }

      id = R.id.eye_icon;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.settings_icn;
      ImageView settingsIcn = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcn == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, dbName, eyeIcon, loginBtn,
          passwordEditText, settingsIcn, usernameEditText);
    }
    // id still holds the id that failed, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
