/*
 * Wraps the inflated item list layout and holds nine required child views as final fields:
 * buttons, a search field and its container, a shadow line, a swipe-to-refresh layout and a list.
 * Both inflate overloads build the tree and pass it to bind. bind looks up each child by id in
 * alphabetical order of the id names and creates the instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentHkItemListBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView activityLogBtn;

	@NonNull
	public final ImageView clearSearch;

	@NonNull
	public final ImageView imageView10;

	@NonNull
	public final ImageView pieChartBtn;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final EditText searchEditText;

	@NonNull
	public final View searchView;

	@NonNull
	public final View shadowLine;

	@NonNull
	public final SwipeRefreshLayout swipeToRefresh;

	/**
	 * Private, so bind is the only way to build one, and it has checked all arguments for null.
	 */
	private FragmentHkItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activityLogBtn,
			@NonNull ImageView clearSearch, @NonNull ImageView imageView10, @NonNull ImageView pieChartBtn,
			@NonNull RecyclerView recyclerView, @NonNull EditText searchEditText, @NonNull View searchView,
			@NonNull View shadowLine, @NonNull SwipeRefreshLayout swipeToRefresh) {
		this.rootView = rootView;
		this.activityLogBtn = activityLogBtn;
		this.clearSearch = clearSearch;
		this.imageView10 = imageView10;
		this.pieChartBtn = pieChartBtn;
		this.recyclerView = recyclerView;
		this.searchEditText = searchEditText;
		this.searchView = searchView;
		this.shadowLine = shadowLine;
		this.swipeToRefresh = swipeToRefresh;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentHkItemListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, so the root gets no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentHkItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates against parent for its layout params, but the attaching is done by the addView
		// below. A null parent together with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.fragment_hk_item_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentHkItemListBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first required view that is missing.
		int id;
		missingId:
		{
			// Lookups run from activity_log_btn to swipe_to_refresh alphabetically. With
			// search_edit_text and shadow_line both missing, the block is left at
			// search_edit_text, and that id is reported.
			id = R.id.activity_log_btn;
			ImageView activityLogBtn = ViewBindings.findChildViewById(rootView, id);
			if (activityLogBtn == null) {
				break missingId;
			}

			id = R.id.clear_search;
			ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
			if (clearSearch == null) {
				break missingId;
			}

			// The id name imageView10 is used as it stands, and its field keeps the same name.
			id = R.id.imageView10;
			ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
			if (imageView10 == null) {
				break missingId;
			}

			id = R.id.pie_chart_btn;
			ImageView pieChartBtn = ViewBindings.findChildViewById(rootView, id);
			if (pieChartBtn == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.search_edit_text;
			EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
			if (searchEditText == null) {
				break missingId;
			}

			id = R.id.search_view;
			View searchView = ViewBindings.findChildViewById(rootView, id);
			if (searchView == null) {
				break missingId;
			}

			id = R.id.shadow_line;
			View shadowLine = ViewBindings.findChildViewById(rootView, id);
			if (shadowLine == null) {
				break missingId;
			}

			id = R.id.swipe_to_refresh;
			// The search covers all descendants of rootView, so a view nested inside another child
			// is still found.
			SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
			if (swipeToRefresh == null) {
				break missingId;
			}

			// Runs only after all nine views were found. The cast throws ClassCastException if the
			// layout's root is not a ConstraintLayout.
			return new FragmentHkItemListBinding((ConstraintLayout) rootView, activityLogBtn, clearSearch, imageView10,
					pieChartBtn, recyclerView, searchEditText, searchView, shadowLine, swipeToRefresh);
		}
		// getResourceName gives the full package:type/name form of the missing id for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
