/*
 * Gives typed access to the item_minibar layout, a CardView holding a SwipeLayout, three
 * ConstraintLayout sections and a set of background, icon and text views. Both inflate overloads
 * inflate the layout and delegate to bind, which resolves every child ID in a fixed sequence under
 * the root. It then passes the views, in field order, to a private constructor that only stores
 * them. A missing ID aborts bind with a NullPointerException naming that ID, so a binding that is
 * returned never holds a null view.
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

/**
 * Binds the item_minibar layout, whose root must be a CardView, and holds one reference to each of
 * the thirty-nine required child views found by ID.
 */
public final class ItemMinibarBinding implements ViewBinding {
    /**
     * Set once from the view bind received and returned unchanged by getRoot. bind's cast is what
     * requires it to be a CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each field pairs with one R.id constant looked up in bind. Most of those IDs are snake_case,
     * such as center_layout for centerLayout, but this one, guideline, imageView5 and view8 use
     * the field's exact spelling. Renaming a field does not change which ID bind searches for.
     */
    @NonNull
    public final ImageView blockEditIcn;

    @NonNull
    public final ConstraintLayout centerLayout;

    /**
     * This field and the other *Bg fields (deleteBg, dndBg, doorActionBg, editBg, refusedBg,
     * urgentBg) are typed as plain View. Any view class with the matching ID binds without a cast
     * failure, and code needing a subclass API must cast it itself.
     */
    @NonNull
    public final View contentActionBg;

    @NonNull
    public final ImageView contentActionIcon;

    @NonNull
    public final TextView contentActionTxt;

    /**
     * Only a background is bound for delete. The other *Bg fields each sit beside an icon and a
     * text view with the same prefix, but no delete icon or delete text is looked up in this
     * layout.
     */
    @NonNull
    public final View deleteBg;

    @NonNull
    public final View dndBg;

    @NonNull
    public final ImageView dndIcn;

    @NonNull
    public final TextView dndTxt;

    @NonNull
    public final View doorActionBg;

    @NonNull
    public final ImageView doorActionIcon;

    @NonNull
    public final TextView doorActionTxt;

    @NonNull
    public final View editBg;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView editTxt;

    /**
     * Typed as View rather than ConstraintLayout's Guideline, unlike guideline4 in ItemPmsBinding.
     * Code that needs Guideline setters has to cast it first.
     */
    @NonNull
    public final View guideline;

    /**
     * historyIcon and historyTxt have no matching *Bg view, unlike the background, icon and text
     * triples around them.
     */
    @NonNull
    public final ImageView historyIcon;

    @NonNull
    public final TextView historyTxt;

    @NonNull
    public final ImageView icnDoorBar;

    @NonNull
    public final ImageView icnFillBar;

    @NonNull
    public final ImageView icnOutOfStock;

    @NonNull
    public final ImageView iconOccupied;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView itemDetails;

    @NonNull
    public final ImageView itemHeaderColor;

    @NonNull
    public final TextView itemNumber;

    @NonNull
    public final TextView itemState;

    @NonNull
    public final ImageView itemStateIcon1;

    @NonNull
    public final ImageView itemStateIcon2;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final View refusedBg;

    @NonNull
    public final ImageView refusedIcn;

    @NonNull
    public final TextView refusedTxt;

    @NonNull
    public final ConstraintLayout rightLayout;

    /**
     * bind stores it through a SwipeLayout-typed local, so the layout must use that class or a
     * subclass at swipe_layout_item, or the assignment throws ClassCastException.
     */
    @NonNull
    public final SwipeLayout swipeLayoutItem;

    @NonNull
    public final View urgentBg;

    @NonNull
    public final ImageView urgentIcn;

    @NonNull
    public final TextView urgentTxt;

    /**
     * Typed as plain View, so bind checks only that some view with this ID exists, not its class.
     */
    @NonNull
    public final View view8;

    /**
     * Takes forty parameters: the root, then the thirty-nine children in field declaration order,
     * the same order bind passes them. Many adjacent parameters share a type, so two swapped
     * arguments still compile and would leave two fields pointing at each other's views.
     */
    private ItemMinibarBinding(@NonNull CardView rootView, @NonNull ImageView blockEditIcn,
            @NonNull ConstraintLayout centerLayout, @NonNull View contentActionBg,
            @NonNull ImageView contentActionIcon, @NonNull TextView contentActionTxt,
            @NonNull View deleteBg, @NonNull View dndBg, @NonNull ImageView dndIcn,
            @NonNull TextView dndTxt, @NonNull View doorActionBg, @NonNull ImageView doorActionIcon,
            @NonNull TextView doorActionTxt, @NonNull View editBg, @NonNull ImageView editIcon,
            @NonNull TextView editTxt, @NonNull View guideline, @NonNull ImageView historyIcon,
            @NonNull TextView historyTxt, @NonNull ImageView icnDoorBar,
            @NonNull ImageView icnFillBar, @NonNull ImageView icnOutOfStock,
            @NonNull ImageView iconOccupied, @NonNull ImageView imageView5,
            @NonNull TextView itemDetails, @NonNull ImageView itemHeaderColor,
            @NonNull TextView itemNumber, @NonNull TextView itemState,
            @NonNull ImageView itemStateIcon1, @NonNull ImageView itemStateIcon2,
            @NonNull ConstraintLayout leftLayout, @NonNull View refusedBg,
            @NonNull ImageView refusedIcn, @NonNull TextView refusedTxt,
            @NonNull ConstraintLayout rightLayout, @NonNull SwipeLayout swipeLayoutItem,
            @NonNull View urgentBg, @NonNull ImageView urgentIcn, @NonNull TextView urgentTxt,
            @NonNull View view8) {
        this.rootView = rootView;
        this.blockEditIcn = blockEditIcn;
        this.centerLayout = centerLayout;
        this.contentActionBg = contentActionBg;
        this.contentActionIcon = contentActionIcon;
        this.contentActionTxt = contentActionTxt;
        this.deleteBg = deleteBg;
        this.dndBg = dndBg;
        this.dndIcn = dndIcn;
        this.dndTxt = dndTxt;
        this.doorActionBg = doorActionBg;
        this.doorActionIcon = doorActionIcon;
        this.doorActionTxt = doorActionTxt;
        this.editBg = editBg;
        this.editIcon = editIcon;
        this.editTxt = editTxt;
        this.guideline = guideline;
        this.historyIcon = historyIcon;
        this.historyTxt = historyTxt;
        this.icnDoorBar = icnDoorBar;
        this.icnFillBar = icnFillBar;
        this.icnOutOfStock = icnOutOfStock;
        this.iconOccupied = iconOccupied;
        this.imageView5 = imageView5;
        this.itemDetails = itemDetails;
        this.itemHeaderColor = itemHeaderColor;
        this.itemNumber = itemNumber;
        this.itemState = itemState;
        this.itemStateIcon1 = itemStateIcon1;
        this.itemStateIcon2 = itemStateIcon2;
        this.leftLayout = leftLayout;
        this.refusedBg = refusedBg;
        this.refusedIcn = refusedIcn;
        this.refusedTxt = refusedTxt;
        this.rightLayout = rightLayout;
        this.swipeLayoutItem = swipeLayoutItem;
        this.urgentBg = urgentBg;
        this.urgentIcn = urgentIcn;
        this.urgentTxt = urgentTxt;
        this.view8 = view8;
    }

    /**
     * The covariant CardView return type overrides ViewBinding's View-returning getRoot. Callers
     * get card methods without casting, and this is the view to add to a container.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root has no layout params until a
     * caller adds it to a container.
     */
    @NonNull
    public static ItemMinibarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMinibarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. Attachment is left to the
        // next step so that the inflater returns the card itself, which bind must receive for its
        // CardView cast.
        View root = inflater.inflate(R.layout.item_minibar, parent, false);
        // true with a null parent throws a NullPointerException at addView, since the parent is
        // used unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinibarBinding bind(@NonNull View rootView) {
        int id;
        // The thirty-nine lookups below all follow one pattern: set id, search under rootView, and
        // break out of this labeled block on null. Because id is assigned before each search, it
        // always names the lookup that failed when control reaches the throw. Only the first
        // missing ID is reported, even if several are absent.
        missingId: {
            id = R.id.blockEditIcn;
            ImageView blockEditIcn = ViewBindings.findChildViewById(rootView, id);
            if (blockEditIcn == null) {
                break missingId;
            }

            id = R.id.center_layout;
            ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.content_action_bg;
            View contentActionBg = ViewBindings.findChildViewById(rootView, id);
            if (contentActionBg == null) {
                break missingId;
            }

            id = R.id.content_action_icon;
            ImageView contentActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (contentActionIcon == null) {
                break missingId;
            }

            id = R.id.content_action_txt;
            TextView contentActionTxt = ViewBindings.findChildViewById(rootView, id);
            if (contentActionTxt == null) {
                break missingId;
            }

            id = R.id.delete_bg;
            View deleteBg = ViewBindings.findChildViewById(rootView, id);
            if (deleteBg == null) {
                break missingId;
            }

            id = R.id.dnd_bg;
            View dndBg = ViewBindings.findChildViewById(rootView, id);
            if (dndBg == null) {
                break missingId;
            }

            id = R.id.dnd_icn;
            ImageView dndIcn = ViewBindings.findChildViewById(rootView, id);
            if (dndIcn == null) {
                break missingId;
            }

            id = R.id.dnd_txt;
            TextView dndTxt = ViewBindings.findChildViewById(rootView, id);
            if (dndTxt == null) {
                break missingId;
            }

            id = R.id.door_action_bg;
            View doorActionBg = ViewBindings.findChildViewById(rootView, id);
            if (doorActionBg == null) {
                break missingId;
            }

            id = R.id.door_action_icon;
            ImageView doorActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (doorActionIcon == null) {
                break missingId;
            }

            id = R.id.door_action_txt;
            TextView doorActionTxt = ViewBindings.findChildViewById(rootView, id);
            if (doorActionTxt == null) {
                break missingId;
            }

            id = R.id.edit_bg;
            View editBg = ViewBindings.findChildViewById(rootView, id);
            if (editBg == null) {
                break missingId;
            }

            id = R.id.edit_icon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.edit_txt;
            TextView editTxt = ViewBindings.findChildViewById(rootView, id);
            if (editTxt == null) {
                break missingId;
            }

            // The result goes into a View local, so any view class at this ID passes. The cast
            // check that the SwipeLayout and ConstraintLayout lookups perform does not happen
            // here.
            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.history_icon;
            ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
            if (historyIcon == null) {
                break missingId;
            }

            id = R.id.history_txt;
            TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
            if (historyTxt == null) {
                break missingId;
            }

            id = R.id.icn_door_bar;
            ImageView icnDoorBar = ViewBindings.findChildViewById(rootView, id);
            if (icnDoorBar == null) {
                break missingId;
            }

            id = R.id.icn_fill_bar;
            ImageView icnFillBar = ViewBindings.findChildViewById(rootView, id);
            if (icnFillBar == null) {
                break missingId;
            }

            id = R.id.icn_out_of_stock;
            ImageView icnOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (icnOutOfStock == null) {
                break missingId;
            }

            id = R.id.icon_occupied;
            ImageView iconOccupied = ViewBindings.findChildViewById(rootView, id);
            if (iconOccupied == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.item_details;
            TextView itemDetails = ViewBindings.findChildViewById(rootView, id);
            if (itemDetails == null) {
                break missingId;
            }

            id = R.id.item_header_color;
            ImageView itemHeaderColor = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderColor == null) {
                break missingId;
            }

            id = R.id.item_number;
            TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemNumber == null) {
                break missingId;
            }

            id = R.id.item_state;
            TextView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.item_state_icon_1;
            ImageView itemStateIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (itemStateIcon1 == null) {
                break missingId;
            }

            id = R.id.item_state_icon_2;
            ImageView itemStateIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (itemStateIcon2 == null) {
                break missingId;
            }

            id = R.id.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.refused_bg;
            View refusedBg = ViewBindings.findChildViewById(rootView, id);
            if (refusedBg == null) {
                break missingId;
            }

            id = R.id.refused_icn;
            ImageView refusedIcn = ViewBindings.findChildViewById(rootView, id);
            if (refusedIcn == null) {
                break missingId;
            }

            id = R.id.refused_txt;
            TextView refusedTxt = ViewBindings.findChildViewById(rootView, id);
            if (refusedTxt == null) {
                break missingId;
            }

            id = R.id.right_layout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // Assignment to a SwipeLayout local performs the generic cast. A different class at
            // this ID throws ClassCastException here rather than reaching the missing-ID message.
            id = R.id.swipe_layout_item;
            SwipeLayout swipeLayoutItem = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutItem == null) {
                break missingId;
            }

            id = R.id.urgent_bg;
            View urgentBg = ViewBindings.findChildViewById(rootView, id);
            if (urgentBg == null) {
                break missingId;
            }

            id = R.id.urgent_icn;
            ImageView urgentIcn = ViewBindings.findChildViewById(rootView, id);
            if (urgentIcn == null) {
                break missingId;
            }

            id = R.id.urgent_txt;
            TextView urgentTxt = ViewBindings.findChildViewById(rootView, id);
            if (urgentTxt == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            // Reached only after all thirty-nine lookups return non-null. The cast of rootView to
            // CardView is the last check, and a root of another class fails here even when every
            // child exists.
            return new ItemMinibarBinding((CardView) rootView, blockEditIcn, centerLayout,
                    contentActionBg, contentActionIcon, contentActionTxt, deleteBg, dndBg, dndIcn,
                    dndTxt, doorActionBg, doorActionIcon, doorActionTxt, editBg, editIcon, editTxt,
                    guideline, historyIcon, historyTxt, icnDoorBar, icnFillBar, icnOutOfStock,
                    iconOccupied, imageView5, itemDetails, itemHeaderColor, itemNumber, itemState,
                    itemStateIcon1, itemStateIcon2, leftLayout, refusedBg, refusedIcn, refusedTxt,
                    rightLayout, swipeLayoutItem, urgentBg, urgentIcn, urgentTxt, view8);
        }
        // Example: if the first twenty lookups succeed and icn_out_of_stock is absent, id equals
        // R.id.icn_out_of_stock. The message is "Missing required view with ID: " followed by that
        // ID's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
