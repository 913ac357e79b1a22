/*
 * Wraps the dim layout, whose FrameLayout root is the only view this binding holds. Inflating
 * passes the new tree to bind, which checks it for null and casts it.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellenex.smartbutler.R;

/**
 * This class holds references to views, avoiding use of
 * findViewById() calls
 */
public final class FragmentDimBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	private FragmentDimBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentDimBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentDimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_dim, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentDimBinding bind(@NonNull View rootView) {
		// Without this check a null root would pass the cast and be stored, because casting null
		// never throws.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Throws ClassCastException if the layout's root is not a FrameLayout.
		return new FragmentDimBinding((FrameLayout) rootView);
	}
}
