/*
 * Gives typed access to the item_pms layout: a ConstraintLayout root holding six text views and a
 * Guideline. Both inflate overloads inflate the layout and route its root through bind. bind looks
 * up the seven child IDs in field order and, on the first one missing, throws a
 * NullPointerException carrying that ID's resource name. A binding is built only when all seven
 * views are present, and the constructor just stores them.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class ItemPmsBinding implements ViewBinding {
    /**
     * The layout root, handed out by getRoot. bind requires it to be a ConstraintLayout by casting
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView groupTitle;

    /**
     * Typed as ConstraintLayout's Guideline, unlike the plain View guideline in
     * ItemMinibarBinding. The view at guideline4 must be that class, and callers can use Guideline
     * setters without a cast.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView vipName;

    @NonNull
    public final TextView vipTitle;

    /**
     * Private and called only by bind, which has already checked every argument for null. The six
     * TextView parameters share a type, so their order must match the field order exactly.
     */
    private ItemPmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupName,
            @NonNull TextView groupTitle, @NonNull Guideline guideline4,
            @NonNull TextView timestamp, @NonNull TextView title, @NonNull TextView vipName,
            @NonNull TextView vipTitle) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.groupTitle = groupTitle;
        this.guideline4 = guideline4;
        this.timestamp = timestamp;
        this.title = title;
        this.vipName = vipName;
        this.vipTitle = vipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, because attachToRoot is false. The parent only shapes the
        // root's layout params, so bind always receives the ConstraintLayout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_pms, parent, false);
        // With true, a null parent causes a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPmsBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID it is about to search for in id. A null result leaves the block
        // through break, skipping the return, so the throw below reports that recorded ID.
        missingId: {
            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.group_title;
            TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.guideline4;
            // The Guideline-typed local adds a cast check. A different view class at guideline4
            // throws ClassCastException here, not the missing-ID error.
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vip_name;
            TextView vipName = ViewBindings.findChildViewById(rootView, id);
            if (vipName == null) {
                break missingId;
            }

            id = R.id.vip_title;
            TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
            if (vipTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The ConstraintLayout cast of the root
            // is the final check.
            return new ItemPmsBinding((ConstraintLayout) rootView, groupName, groupTitle, guideline4,
                    timestamp, title, vipName, vipTitle);
        }
        // Example: if group_name, group_title and guideline4 resolve but timestamp does not, id
        // holds R.id.timestamp. The message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
