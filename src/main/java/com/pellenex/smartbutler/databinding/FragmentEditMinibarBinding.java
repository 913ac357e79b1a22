/*
 * Wraps the inflated minibar editing layout and holds its twelve required child views as final
 * fields: buttons, a card, texts, a list and two Space views. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each child by id in alphabetical order of the id names.
 * It creates the instance only when none of them is missing, and otherwise throws a
 * NullPointerException that names the first missing id. The root must be a ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentEditMinibarBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View bottomBg;

	@NonNull
	public final ImageView cancelBtn;

	@NonNull
	public final CardView cartButton;

	@NonNull
	public final View chbxChecked;

	@NonNull
	public final ImageView chbxImage;

	@NonNull
	public final TextView chbxTitle;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final Space topBottomBgSpace;

	@NonNull
	public final TextView totalItems;

	@NonNull
	public final ImageView updateBtn;

	@NonNull
	public final Space updateStartSpace;

	@NonNull
	public final TextView visitedBtnText;

	/**
	 * Private, so bind is the only caller, and every argument reaching it has passed a null check.
	 */
	private FragmentEditMinibarBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
			@NonNull ImageView cancelBtn, @NonNull CardView cartButton, @NonNull View chbxChecked,
			@NonNull ImageView chbxImage, @NonNull TextView chbxTitle, @NonNull RecyclerView recyclerView,
			@NonNull Space topBottomBgSpace, @NonNull TextView totalItems, @NonNull ImageView updateBtn,
			@NonNull Space updateStartSpace, @NonNull TextView visitedBtnText) {
		this.rootView = rootView;
		this.bottomBg = bottomBg;
		this.cancelBtn = cancelBtn;
		this.cartButton = cartButton;
		this.chbxChecked = chbxChecked;
		this.chbxImage = chbxImage;
		this.chbxTitle = chbxTitle;
		this.recyclerView = recyclerView;
		this.topBottomBgSpace = topBottomBgSpace;
		this.totalItems = totalItems;
		this.updateBtn = updateBtn;
		this.updateStartSpace = updateStartSpace;
		this.visitedBtnText = visitedBtnText;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentEditMinibarBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, so the root has no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentEditMinibarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates against parent for its layout params without attaching; attaching happens in
		// the addView below. attachToParent true with a null parent throws at addView.
		View root = inflater.inflate(R.layout.fragment_edit_minibar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentEditMinibarBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId:
		{
			// Lookups go from bottom_bg to visited_btn_text alphabetically. If cart_button and
			// update_btn are both missing, the loop leaves at the third lookup and the message
			// names cart_button.
			id = R.id.bottom_bg;
			View bottomBg = ViewBindings.findChildViewById(rootView, id);
			if (bottomBg == null) {
				break missingId;
			}

			id = R.id.cancel_btn;
			ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
			if (cancelBtn == null) {
				break missingId;
			}

			id = R.id.cart_button;
			CardView cartButton = ViewBindings.findChildViewById(rootView, id);
			if (cartButton == null) {
				break missingId;
			}

			// chbxChecked is typed as a plain View, so its presence is checked but no subtype is
			// required.
			id = R.id.chbx_checked;
			View chbxChecked = ViewBindings.findChildViewById(rootView, id);
			if (chbxChecked == null) {
				break missingId;
			}

			id = R.id.chbx_image;
			ImageView chbxImage = ViewBindings.findChildViewById(rootView, id);
			if (chbxImage == null) {
				break missingId;
			}

			id = R.id.chbx_title;
			TextView chbxTitle = ViewBindings.findChildViewById(rootView, id);
			if (chbxTitle == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.top_bottom_bg_space;
			// Space views are required too, so removing a spacer from the layout breaks bind just
			// as removing a button would.
			Space topBottomBgSpace = ViewBindings.findChildViewById(rootView, id);
			if (topBottomBgSpace == null) {
				break missingId;
			}

			id = R.id.total_items;
			TextView totalItems = ViewBindings.findChildViewById(rootView, id);
			if (totalItems == null) {
				break missingId;
			}

			id = R.id.update_btn;
			ImageView updateBtn = ViewBindings.findChildViewById(rootView, id);
			if (updateBtn == null) {
				break missingId;
			}

			id = R.id.update_start_space;
			Space updateStartSpace = ViewBindings.findChildViewById(rootView, id);
			if (updateStartSpace == null) {
				break missingId;
			}

			id = R.id.visited_btn_text;
			TextView visitedBtnText = ViewBindings.findChildViewById(rootView, id);
			if (visitedBtnText == null) {
				break missingId;
			}

			// Reached only when all twelve lookups returned non-null. The cast throws
			// ClassCastException if the root is not a ConstraintLayout.
			return new FragmentEditMinibarBinding((ConstraintLayout) rootView, bottomBg, cancelBtn, cartButton,
					chbxChecked, chbxImage, chbxTitle, recyclerView, topBottomBgSpace, totalItems, updateBtn,
					updateStartSpace, visitedBtnText);
		}
		// getResourceName gives the full package:type/name form of the id that was missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
