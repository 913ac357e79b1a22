/*
 * Wraps the inflated connection manager layout and holds its six required child views as final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and creates an instance only after
 * all six are found; otherwise it throws. The root must be a ConstraintLayout because bind casts
 * it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentConnectionManagerBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView addBtn;

	@NonNull
	public final View appBar;

	@NonNull
	public final ImageView appBarBackBtn;
	@NonNull
	public final TextView appBarTitle;

	@NonNull
	public final ImageView deleteBtn;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Private, so bind is the only way to get an instance, and bind has already checked every
	 * argument for null.
	 */
	private FragmentConnectionManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
			@NonNull View appBar, @NonNull ImageView appBarBackBtn, @NonNull TextView appBarTitle,
			@NonNull ImageView deleteBtn, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.addBtn = addBtn;
		this.appBar = appBar;
		this.appBarBackBtn = appBarBackBtn;
		this.appBarTitle = appBarTitle;
		this.deleteBtn = deleteBtn;
		this.recyclerView = recyclerView;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentConnectionManagerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, so the root gets no layout params from a
		// parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentConnectionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build layout params that suit it, while false stops it
		// from attaching the root; attaching is done by hand below. If attachToParent is true,
		// parent must be non-null, or addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.fragment_connection_manager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentConnectionManagerBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId:
		{
			// Lookups run in alphabetical order of the id names, so when several views are missing
			// the error names the first one. With both delete_btn and recycler_view gone, id still
			// holds R.id.delete_btn when the block is left.
			id = R.id.add_btn;
			ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
			if (addBtn == null) {
				break missingId;
			}

			id = R.id.app_bar;
			View appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.app_bar_back_btn;
			ImageView appBarBackBtn = ViewBindings.findChildViewById(rootView, id);
			if (appBarBackBtn == null) {
				break missingId;
			}

			id = R.id.app_bar_title;
			TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
			if (appBarTitle == null) {
				break missingId;
			}

			id = R.id.delete_btn;
			ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
			if (deleteBtn == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			return new FragmentConnectionManagerBinding((ConstraintLayout) rootView, addBtn, appBar, appBarBackBtn,
					appBarTitle, deleteBtn, recyclerView);
		}
		// getResourceName turns the numeric id into its full package:type/name form for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
