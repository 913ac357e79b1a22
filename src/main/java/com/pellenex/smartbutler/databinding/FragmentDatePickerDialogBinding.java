/*
 * Wraps the inflated date picker dialog layout and holds its nine required child views, including
 * a ConstraintLayout Group, as final fields. Both inflate overloads create the tree and pass it to
 * bind. bind finds each child by id in alphabetical order of the id names and builds an instance
 * only when every lookup succeeds. A missing child makes bind throw a NullPointerException that
 * names the id. The root is cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentDatePickerDialogBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View background;

	@NonNull
	public final ImageView cancelBtn;

	@NonNull
	public final TextView date;

	@NonNull
	public final Group groupAll;

	@NonNull
	public final View shadeLine;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView title;

	@NonNull
	public final Space titleBottomSpacer;

	@NonNull
	public final ImageView updateBtn;

	/**
	 * Private, so instances come only from bind, after each view has been found.
	 */
	private FragmentDatePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
			@NonNull ImageView cancelBtn, @NonNull TextView date, @NonNull Group groupAll, @NonNull View shadeLine,
			@NonNull TextView time, @NonNull TextView title, @NonNull Space titleBottomSpacer,
			@NonNull ImageView updateBtn) {
		this.rootView = rootView;
		this.background = background;
		this.cancelBtn = cancelBtn;
		this.date = date;
		this.groupAll = groupAll;
		this.shadeLine = shadeLine;
		this.time = time;
		this.title = title;
		this.titleBottomSpacer = titleBottomSpacer;
		this.updateBtn = updateBtn;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so no parent layout params are applied and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates against parent for its layout params but never attaches here; the manual
		// addView below does that. A null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.fragment_date_picker_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentDatePickerDialogBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId:
		{
			// Checks run from background to update_btn in alphabetical order. If both time and
			// title are missing, the message names time, because its lookup fails first.
			id = R.id.background;
			View background = ViewBindings.findChildViewById(rootView, id);
			if (background == null) {
				break missingId;
			}

			id = R.id.cancel_btn;
			ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
			if (cancelBtn == null) {
				break missingId;
			}

			id = R.id.date;
			TextView date = ViewBindings.findChildViewById(rootView, id);
			if (date == null) {
				break missingId;
			}

			id = R.id.group_all;
			// A Group is a ConstraintLayout helper that is still a child view, so it must be in
			// the layout and is found by id like the other views.
			Group groupAll = ViewBindings.findChildViewById(rootView, id);
			if (groupAll == null) {
				break missingId;
			}

			id = R.id.shade_line;
			View shadeLine = ViewBindings.findChildViewById(rootView, id);
			if (shadeLine == null) {
				break missingId;
			}

			id = R.id.time;
			TextView time = ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.title_bottom_spacer;
			// The Space is required as well, so removing the spacer from the layout makes bind
			// throw.
			Space titleBottomSpacer = ViewBindings.findChildViewById(rootView, id);
			if (titleBottomSpacer == null) {
				break missingId;
			}

			id = R.id.update_btn;
			ImageView updateBtn = ViewBindings.findChildViewById(rootView, id);
			if (updateBtn == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new FragmentDatePickerDialogBinding((ConstraintLayout) rootView, background, cancelBtn, date,
					groupAll, shadeLine, time, title, titleBottomSpacer, updateBtn);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
