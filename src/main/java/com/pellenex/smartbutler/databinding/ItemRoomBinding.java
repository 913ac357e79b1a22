/*
 * Binds the item_room layout, whose root is a CardView, to typed fields for its charges container,
 * an inner LinearLayout and the room name text. The inflate overloads create the tree and pass it
 * to bind, which also accepts a tree built elsewhere. bind looks each child up by id under the
 * root and returns a holder only when all three are found.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout chargesContainer;

  @NonNull
  public final LinearLayout itemRoomRoot;

  @NonNull
  public final TextView tvRoomName;

  private ItemRoomBinding(@NonNull CardView rootView, @NonNull LinearLayout chargesContainer,
      @NonNull LinearLayout itemRoomRoot, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.chargesContainer = chargesContainer;
    this.itemRoomRoot = itemRoomRoot;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break leaves id holding the lookup that failed. For example, a layout lacking
    // tvRoomName breaks after id = R.id.tvRoomName, and the message below names that entry.
    // Lookups run in field order, so the first absent child is the one reported.
    missingId: {
      id = R.id.chargesContainer;
      LinearLayout chargesContainer = ViewBindings.findChildViewById(rootView, id);
      if (chargesContainer == null) {
        break missingId;
      }

      id = R.id.item_room_root;
      LinearLayout itemRoomRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomRoot == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemRoomBinding((CardView) rootView, chargesContainer, itemRoomRoot, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
