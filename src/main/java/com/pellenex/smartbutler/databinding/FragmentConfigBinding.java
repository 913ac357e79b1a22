/*
 * Wraps the views of the fragment_config layout in one object, so callers reach each widget
 * through a typed field instead of calling findViewById. Callers either use an inflate overload,
 * which builds the layout and hands the new root to bind, or call bind on a view tree they already
 * hold. bind looks up every required id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it passes all the views to the private
 * constructor, so any instance that exists has every field filled.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentConfigBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts it to ConstraintLayout after every child
   * lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding built by InputKeyLayoutBinding.bind from
   * the view found under access_code_input, not the raw View.
   */
  @NonNull
  public final InputKeyLayoutBinding accessCodeInput;

  @NonNull
  public final ImageView bridgeIcon;

  @NonNull
  public final Switch bridgeSwitch;

  @NonNull
  public final TextView bridgeTitle;

  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final View ipInnerWhite;

  @NonNull
  public final View portBg;

  @NonNull
  public final ImageView portIcon;

  @NonNull
  public final View portInnerWhite;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final Switch portSwitch;

  @NonNull
  public final TextView portTitle;

  @NonNull
  public final View secondaryIpBg;

  @NonNull
  public final ImageView secondaryIpIcon;

  @NonNull
  public final EditText secondaryIpInput;

  @NonNull
  public final Switch secondaryIpSwitch;

  @NonNull
  public final TextView secondaryIpTitle;

  @NonNull
  public final ImageView sslIcon;

  @NonNull
  public final Switch sslSwitch;

  @NonNull
  public final TextView sslTitle;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored once in a final
   * field.
   */
  private FragmentConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputKeyLayoutBinding accessCodeInput, @NonNull ImageView bridgeIcon,
      @NonNull Switch bridgeSwitch, @NonNull TextView bridgeTitle, @NonNull ImageView connectBtn,
      @NonNull View ipInnerWhite, @NonNull View portBg, @NonNull ImageView portIcon,
      @NonNull View portInnerWhite, @NonNull EditText portInput, @NonNull Switch portSwitch,
      @NonNull TextView portTitle, @NonNull View secondaryIpBg, @NonNull ImageView secondaryIpIcon,
      @NonNull EditText secondaryIpInput, @NonNull Switch secondaryIpSwitch,
      @NonNull TextView secondaryIpTitle, @NonNull ImageView sslIcon, @NonNull Switch sslSwitch,
      @NonNull TextView sslTitle) {
    this.rootView = rootView;
    this.accessCodeInput = accessCodeInput;
    this.bridgeIcon = bridgeIcon;
    this.bridgeSwitch = bridgeSwitch;
    this.bridgeTitle = bridgeTitle;
    this.connectBtn = connectBtn;
    this.ipInnerWhite = ipInnerWhite;
    this.portBg = portBg;
    this.portIcon = portIcon;
    this.portInnerWhite = portInnerWhite;
    this.portInput = portInput;
    this.portSwitch = portSwitch;
    this.portTitle = portTitle;
    this.secondaryIpBg = secondaryIpBg;
    this.secondaryIpIcon = secondaryIpIcon;
    this.secondaryIpInput = secondaryIpInput;
    this.secondaryIpSwitch = secondaryIpSwitch;
    this.secondaryIpTitle = secondaryIpTitle;
    this.sslIcon = sslIcon;
    this.sslSwitch = sslSwitch;
    this.sslTitle = sslTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root comes back
   * detached.
   */
  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. When parent is given, it still supplies the root's layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and that holds every required id below
   * it. A missing id gives NullPointerException; a root of another type gives ClassCastException,
   * but only after all lookups pass.
   */
  @NonNull
  public static FragmentConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each step stores its id in id before
    // searching, so a break leaves id naming exactly the view that was not found, and only a
    // complete set reaches the return.
    missingId: {
      // findChildViewById is generic, so the declared local type sets the cast; a widget of the
      // wrong class under a matching id throws ClassCastException instead of reaching the null
      // check.
      id = R.id.access_code_input;
      View accessCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeInput == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later ids are
      // checked.
      InputKeyLayoutBinding binding_accessCodeInput = InputKeyLayoutBinding.bind(accessCodeInput);

      id = R.id.bridge_icon;
      ImageView bridgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bridgeIcon == null) {
        break missingId;
      }

      id = R.id.bridge_switch;
      Switch bridgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bridgeSwitch == null) {
        break missingId;
      }

      id = R.id.bridge_title;
      TextView bridgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bridgeTitle == null) {
        break missingId;
      }

      id = R.id.connect_btn;
      ImageView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.ip_inner_white;
      View ipInnerWhite = ViewBindings.findChildViewById(rootView, id);
      if (ipInnerWhite == null) {
        break missingId;
      }

      id = R.id.port_bg;
      View portBg = ViewBindings.findChildViewById(rootView, id);
      if (portBg == null) {
        break missingId;
      }

      id = R.id.port_icon;
      ImageView portIcon = ViewBindings.findChildViewById(rootView, id);
      if (portIcon == null) {
        break missingId;
      }

      id = R.id.port_inner_white;
      View portInnerWhite = ViewBindings.findChildViewById(rootView, id);
      if (portInnerWhite == null) {
        break missingId;
      }

      id = R.id.port_input;
      EditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.port_switch;
      Switch portSwitch = ViewBindings.findChildViewById(rootView, id);
      if (portSwitch == null) {
        break missingId;
      }

      id = R.id.port_title;
      TextView portTitle = ViewBindings.findChildViewById(rootView, id);
      if (portTitle == null) {
        break missingId;
      }

      id = R.id.secondary_ip_bg;
      View secondaryIpBg = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIpBg == null) {
        break missingId;
      }

      id = R.id.secondary_ip_icon;
      ImageView secondaryIpIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIpIcon == null) {
        break missingId;
      }

      id = R.id.secondary_ip_input;
      EditText secondaryIpInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIpInput == null) {
        break missingId;
      }

      id = R.id.secondary_ip_switch;
      Switch secondaryIpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIpSwitch == null) {
        break missingId;
      }

      id = R.id.secondary_ip_title;
      TextView secondaryIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIpTitle == null) {
        break missingId;
      }

      id = R.id.ssl_icon;
      ImageView sslIcon = ViewBindings.findChildViewById(rootView, id);
      if (sslIcon == null) {
        break missingId;
      }

      id = R.id.ssl_switch;
      Switch sslSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sslSwitch == null) {
        break missingId;
      }

      id = R.id.ssl_title;
      TextView sslTitle = ViewBindings.findChildViewById(rootView, id);
      if (sslTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold.
      return new FragmentConfigBinding((ConstraintLayout) rootView, binding_accessCodeInput,
          bridgeIcon, bridgeSwitch, bridgeTitle, connectBtn, ipInnerWhite, portBg, portIcon,
          portInnerWhite, portInput, portSwitch, portTitle, secondaryIpBg, secondaryIpIcon,
          secondaryIpInput, secondaryIpSwitch, secondaryIpTitle, sslIcon, sslSwitch, sslTitle);
    }
    // For example, if bridge_icon is absent, id still holds R.id.bridge_icon from its last
    // assignment, and getResourceName turns it into a name of the form package:id/bridge_icon for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
