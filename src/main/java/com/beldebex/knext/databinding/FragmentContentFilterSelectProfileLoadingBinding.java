/*
 * Binds the fragment_content_filter_select_profile_loading layout, a ConstraintLayout root that
 * must contain a ProgressBar (progressBar) and a TextView (tvLoading). inflate builds the tree and
 * calls bind, which finds both children in that order. If either is missing, bind throws
 * NullPointerException with the first missing ID's resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentContentFilterSelectProfileLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  private FragmentContentFilterSelectProfileLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectProfileLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectProfileLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root returned is the layout's own ConstraintLayout,
    // and the parent is joined only by the addView below.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_profile_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectProfileLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step records its ID in id before the lookup, so a break carries that ID
    // to the error path after the block.
    missingId: {
      id = R.id.progressBar;
      // progressBar is checked first. When both children are missing, only progressBar is named
      // and tvLoading is never searched.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root cast runs only once both children have been found.
      return new FragmentContentFilterSelectProfileLoadingBinding((ConstraintLayout) rootView,
          progressBar, tvLoading);
    }
    // For a missing tvLoading, the message ends with id/tvLoading in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
