/*
 * Gives typed access to the views of the item_mesgs layout. Both inflate overloads build the
 * layout and pass its root to bind, which can also be called directly on a view that is already
 * inflated. bind looks up each of the ten required child views by ID and hands them, with the root
 * cast to CardView, to the private constructor. If any lookup returns null, bind throws instead of
 * returning, so a binding it returns has every field set.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.pellenex.smartbutler.R;

public final class ItemMesgsBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot. bind casts it to CardView, so a layout
     * whose root is another class fails there with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout centerLayout;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final View deleteBg;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteTxt;

    @NonNull
    public final TextView msgSummaryTxt;

    @NonNull
    public final ImageView openIcon;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView senderNameTxt;

    /**
     * The local variable in bind has the SwipeLayout type, so the view carrying swipe_layout_item
     * must be that class or a subclass. Otherwise the generic lookup's result fails its cast on
     * assignment.
     */
    @NonNull
    public final SwipeLayout swipeLayoutItem;

    /**
     * Private, so instances come only from bind, which passes the views in field order after
     * checking each one for null.
     */
    private ItemMesgsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout centerLayout,
            @NonNull TextView dateTxt, @NonNull View deleteBg, @NonNull ImageView deleteIcon,
            @NonNull TextView deleteTxt, @NonNull TextView msgSummaryTxt, @NonNull ImageView openIcon,
            @NonNull ConstraintLayout rightLayout, @NonNull TextView senderNameTxt,
            @NonNull SwipeLayout swipeLayoutItem) {
        this.rootView = rootView;
        this.centerLayout = centerLayout;
        this.dateTxt = dateTxt;
        this.deleteBg = deleteBg;
        this.deleteIcon = deleteIcon;
        this.deleteTxt = deleteTxt;
        this.msgSummaryTxt = msgSummaryTxt;
        this.openIcon = openIcon;
        this.rightLayout = rightLayout;
        this.senderNameTxt = senderNameTxt;
        this.swipeLayoutItem = swipeLayoutItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, and the root is attached
     * to nothing.
     */
    @NonNull
    public static ItemMesgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMesgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false, and attaching is done by hand below, so that inflate returns
        // the layout's own root rather than the parent and bind receives the right view.
        View root = inflater.inflate(R.layout.item_mesgs, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException,
        // so true must come with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMesgsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. A null result breaks out of this labeled block,
        // skipping the return, and id still holds the ID that was not found. Lookups run in field
        // order, so only the first missing view is reported.
        missingId: {
            id = R.id.center_layout;
            ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.date_txt;
            TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
            if (dateTxt == null) {
                break missingId;
            }

            id = R.id.delete_bg;
            View deleteBg = ViewBindings.findChildViewById(rootView, id);
            if (deleteBg == null) {
                break missingId;
            }

            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.delete_txt;
            TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
            if (deleteTxt == null) {
                break missingId;
            }

            id = R.id.msg_summary_txt;
            TextView msgSummaryTxt = ViewBindings.findChildViewById(rootView, id);
            if (msgSummaryTxt == null) {
                break missingId;
            }

            id = R.id.open_icon;
            ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
            if (openIcon == null) {
                break missingId;
            }

            id = R.id.right_layout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.sender_name_txt;
            TextView senderNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (senderNameTxt == null) {
                break missingId;
            }

            id = R.id.swipe_layout_item;
            SwipeLayout swipeLayoutItem = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutItem == null) {
                break missingId;
            }

            return new ItemMesgsBinding((CardView) rootView, centerLayout, dateTxt, deleteBg, deleteIcon, deleteTxt,
                    msgSummaryTxt, openIcon, rightLayout, senderNameTxt, swipeLayoutItem);
        }
        // Example: if center_layout resolves but date_txt does not, id is R.id.date_txt here. The
        // message then ends with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
