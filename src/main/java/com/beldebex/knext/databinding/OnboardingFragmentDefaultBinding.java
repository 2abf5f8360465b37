/*
 * Wraps an onboarding page layout whose ConstraintLayout root holds two ImageViews, title and
 * description TextViews, and a Guideline that may be absent. inflate inflates the layout detached
 * and passes the root to bind. bind requires the four views but tolerates a missing guideline, so
 * glVertCenter is the only field callers must null-check.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class OnboardingFragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout lacks this guideline; every other field is non-null in any
   * binding that bind returns.
   */
  @Nullable
  public final Guideline glVertCenter;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ImageView ivIcoBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private OnboardingFragmentDefaultBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline glVertCenter, @NonNull ImageView ivIco, @NonNull ImageView ivIcoBg,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glVertCenter = glVertCenter;
    this.ivIco = ivIco;
    this.ivIcoBg = ivIcoBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.onboarding_fragment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentDefaultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Optional: not every layout variant has this guideline.
      Guideline glVertCenter = ViewBindings.findChildViewById(rootView, R.id.glVertCenter);

      // If ivIco and tvTitle are both missing, the message names ivIco, since it is checked first.
      id = R.id.ivIco;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.ivIcoBg;
      ImageView ivIcoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all four required lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new OnboardingFragmentDefaultBinding((ConstraintLayout) rootView, glVertCenter, ivIco,
          ivIcoBg, tvDesc, tvTitle);
    }
    // A missing description gives "Missing required view with ID: com.beldebex.knext:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
