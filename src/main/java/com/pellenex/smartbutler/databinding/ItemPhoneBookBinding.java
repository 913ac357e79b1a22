/*
 * Gives typed access to the item_phone_book layout: a ConstraintLayout root with two text views
 * and an image view. Both inflate overloads inflate the layout and call bind. bind resolves the
 * three child IDs in order and throws a NullPointerException naming the first one that is missing.
 * A binding is built only when all three views exist and the root is a ConstraintLayout.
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

public final class ItemPhoneBookBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast means the layout's root must be a ConstraintLayout or a
     * subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView contactPhone;

    @NonNull
    public final ImageView userIcon;

    private ItemPhoneBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactName,
            @NonNull TextView contactPhone, @NonNull ImageView userIcon) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment is done manually below so that
        // inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.item_phone_book, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneBookBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block past the return, leaving id set to the ID that
        // was not found.
        missingId: {
            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contact_phone;
            TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
            if (contactPhone == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            return new ItemPhoneBookBinding((ConstraintLayout) rootView, contactName, contactPhone,
                    userIcon);
        }
        // Example: if contact_name and contact_phone resolve but user_icon does not, the message
        // names user_icon's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
