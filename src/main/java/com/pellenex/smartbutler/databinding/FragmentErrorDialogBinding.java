/*
 * Wraps the inflated error dialog layout and holds fourteen views as final fields. Thirteen are
 * children looked up by id, and one is the root itself under a second name. Both inflate overloads
 * create the tree and pass it to bind. bind checks the children in alphabetical order of the id
 * names and builds an instance only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentErrorDialogBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView btnText;

	@NonNull
	public final View dialogBg;

	@NonNull
	public final ImageView errorBtn;

	@NonNull
	public final ImageView errorDetailsBtn;

	@NonNull
	public final ImageView errorIcon;

	@NonNull
	public final TextView errorLog;

	@NonNull
	public final TextView errorMsg;

	@NonNull
	public final TextView errorMsgDetails;

	/**
	 * Holds the same object as rootView, exposed under the root's own id name.
	 */
	@NonNull
	public final ConstraintLayout errorRoot;

	@NonNull
	public final TextView errorTitle;

	@NonNull
	public final ImageView errorWeb;

	@NonNull
	public final ImageView roomIcon;

	@NonNull
	public final Space spacer;

	@NonNull
	public final View titleBg;

	/**
	 * Private, so instances come only from bind, with every view already checked.
	 */
	private FragmentErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
			@NonNull View dialogBg, @NonNull ImageView errorBtn, @NonNull ImageView errorDetailsBtn,
			@NonNull ImageView errorIcon, @NonNull TextView errorLog, @NonNull TextView errorMsg,
			@NonNull TextView errorMsgDetails, @NonNull ConstraintLayout errorRoot, @NonNull TextView errorTitle,
			@NonNull ImageView errorWeb, @NonNull ImageView roomIcon, @NonNull Space spacer, @NonNull View titleBg) {
		this.rootView = rootView;
		this.btnText = btnText;
		this.dialogBg = dialogBg;
		this.errorBtn = errorBtn;
		this.errorDetailsBtn = errorDetailsBtn;
		this.errorIcon = errorIcon;
		this.errorLog = errorLog;
		this.errorMsg = errorMsg;
		this.errorMsgDetails = errorMsgDetails;
		this.errorRoot = errorRoot;
		this.errorTitle = errorTitle;
		this.errorWeb = errorWeb;
		this.roomIcon = roomIcon;
		this.spacer = spacer;
		this.titleBg = titleBg;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, so no parent layout params are applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent gives the root matching layout params, while false leaves attaching to
		// the addView below. With attachToParent true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.fragment_error_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentErrorDialogBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId:
		{
			// Checks go from btn_text to title_bg alphabetically. If error_log and room_icon are
			// both missing, the block is left at error_log, and that id is reported.
			id = R.id.btn_text;
			TextView btnText = ViewBindings.findChildViewById(rootView, id);
			if (btnText == null) {
				break missingId;
			}

			id = R.id.dialog_bg;
			View dialogBg = ViewBindings.findChildViewById(rootView, id);
			if (dialogBg == null) {
				break missingId;
			}

			id = R.id.error_btn;
			ImageView errorBtn = ViewBindings.findChildViewById(rootView, id);
			if (errorBtn == null) {
				break missingId;
			}

			id = R.id.error_details_btn;
			ImageView errorDetailsBtn = ViewBindings.findChildViewById(rootView, id);
			if (errorDetailsBtn == null) {
				break missingId;
			}

			id = R.id.error_icon;
			ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
			if (errorIcon == null) {
				break missingId;
			}

			id = R.id.error_log;
			TextView errorLog = ViewBindings.findChildViewById(rootView, id);
			if (errorLog == null) {
				break missingId;
			}

			id = R.id.error_msg;
			TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
			if (errorMsg == null) {
				break missingId;
			}

			id = R.id.error_msg_details;
			TextView errorMsgDetails = ViewBindings.findChildViewById(rootView, id);
			if (errorMsgDetails == null) {
				break missingId;
			}

			// The root is taken directly rather than looked up, because it fills the alphabetical
			// slot for error_root, and the lookups only search below rootView. This cast throws
			// ClassCastException if the root is not a ConstraintLayout.
			ConstraintLayout errorRoot = (ConstraintLayout) rootView;

			id = R.id.error_title;
			TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
			if (errorTitle == null) {
				break missingId;
			}

			id = R.id.error_web;
			ImageView errorWeb = ViewBindings.findChildViewById(rootView, id);
			if (errorWeb == null) {
				break missingId;
			}

			id = R.id.room_icon;
			ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
			if (roomIcon == null) {
				break missingId;
			}

			id = R.id.spacer;
			Space spacer = ViewBindings.findChildViewById(rootView, id);
			if (spacer == null) {
				break missingId;
			}

			id = R.id.title_bg;
			View titleBg = ViewBindings.findChildViewById(rootView, id);
			if (titleBg == null) {
				break missingId;
			}

			// rootView is passed both as the private root and as errorRoot, so both fields refer
			// to one view.
			return new FragmentErrorDialogBinding((ConstraintLayout) rootView, btnText, dialogBg, errorBtn,
					errorDetailsBtn, errorIcon, errorLog, errorMsg, errorMsgDetails, errorRoot, errorTitle, errorWeb,
					roomIcon, spacer, titleBg);
		}
		// getResourceName turns the failing id into its package:type/name string for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
