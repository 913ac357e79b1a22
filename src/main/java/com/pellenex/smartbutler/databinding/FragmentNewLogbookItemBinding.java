/*
 * Holds typed references to the views of the fragment_new_logbook_item layout so callers do not
 * repeat id lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required view by id, stops at the first one that is missing, and otherwise builds
 * the immutable holder through the private constructor. Because that constructor is reached only
 * after every lookup succeeds, each public field is non-null for the life of the instance. The
 * views still belong to the view hierarchy; this class only keeps references to them.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

public final class FragmentNewLogbookItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; it is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View searchView;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final View step12Indicator;

  @NonNull
  public final ImageView step1Indicator;

  @NonNull
  public final TextView step1IndicatorTxt;

  @NonNull
  public final View step23Indicator;

  @NonNull
  public final ImageView step2Indicator;

  @NonNull
  public final TextView step2IndicatorTxt;

  @NonNull
  public final ImageView step3Indicator;

  @NonNull
  public final TextView step3IndicatorTxt;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepTxt;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after checking
   * that none of these arguments is null.
   */
  private FragmentNewLogbookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView clearSearch, @NonNull ImageView imageView10,
      @NonNull RecyclerView recyclerView, @NonNull View searchBg, @NonNull EditText searchEditText,
      @NonNull View searchView, @NonNull View shadeLine, @NonNull View step12Indicator,
      @NonNull ImageView step1Indicator, @NonNull TextView step1IndicatorTxt,
      @NonNull View step23Indicator, @NonNull ImageView step2Indicator,
      @NonNull TextView step2IndicatorTxt, @NonNull ImageView step3Indicator,
      @NonNull TextView step3IndicatorTxt, @NonNull ImageView stepIcon, @NonNull TextView stepTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearSearch = clearSearch;
    this.imageView10 = imageView10;
    this.recyclerView = recyclerView;
    this.searchBg = searchBg;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.shadeLine = shadeLine;
    this.step12Indicator = step12Indicator;
    this.step1Indicator = step1Indicator;
    this.step1IndicatorTxt = step1IndicatorTxt;
    this.step23Indicator = step23Indicator;
    this.step2Indicator = step2Indicator;
    this.step2IndicatorTxt = step2IndicatorTxt;
    this.step3Indicator = step3Indicator;
    this.step3IndicatorTxt = step3IndicatorTxt;
    this.stepIcon = stepIcon;
    this.stepTxt = stepTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLogbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root from its layout
    // attributes, so whoever adds the returned root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLogbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that this call returns the layout root itself rather than the parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_new_logbook_item, parent, false);
    // Attaching is done by hand here instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLogbookItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a failed lookup it still names
    // the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if clear_search and title were both absent, the message would name clear_search.
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches. The helper is generic, so the declared type of the local decides the cast: a view
      // with this id but another class throws ClassCastException on assignment, not a null.
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is looked up like any plain view; binding does not attach an adapter or
      // layout manager, so the caller must set both before the list shows anything.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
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

      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.step_1_2_indicator;
      View step12Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step12Indicator == null) {
        break missingId;
      }

      id = R.id.step_1_indicator;
      ImageView step1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step1Indicator == null) {
        break missingId;
      }

      id = R.id.step_1_indicator_txt;
      TextView step1IndicatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (step1IndicatorTxt == null) {
        break missingId;
      }

      id = R.id.step_2_3_indicator;
      View step23Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step23Indicator == null) {
        break missingId;
      }

      id = R.id.step_2_indicator;
      ImageView step2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step2Indicator == null) {
        break missingId;
      }

      id = R.id.step_2_indicator_txt;
      TextView step2IndicatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (step2IndicatorTxt == null) {
        break missingId;
      }

      id = R.id.step_3_indicator;
      ImageView step3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step3Indicator == null) {
        break missingId;
      }

      id = R.id.step_3_indicator_txt;
      TextView step3IndicatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (step3IndicatorTxt == null) {
        break missingId;
      }

      id = R.id.step_icon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_txt;
      TextView stepTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root of the layout is not a ConstraintLayout.
      return new FragmentNewLogbookItemBinding((ConstraintLayout) rootView, cancelBtn, clearSearch,
          imageView10, recyclerView, searchBg, searchEditText, searchView, shadeLine,
          step12Indicator, step1Indicator, step1IndicatorTxt, step23Indicator, step2Indicator,
          step2IndicatorTxt, step3Indicator, step3IndicatorTxt, stepIcon, stepTxt, title);
    }
    // Turns the numeric id into its full package:type/entry resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time. A layout variant that
    // lacks any of these ids therefore fails here, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
