/*
 * Wraps the banner layout, whose ConstraintLayout root holds five AppCompatImageViews and a title
 * TextView, and exposes each child as a final field. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every child by ID and builds the instance only once all six
 * are found, so a constructed binding never holds a null child. A missing child ends in an
 * exception that names its resource ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class KeeneticFamilyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppStore;

  @NonNull
  public final AppCompatImageView ivBunnyFamily;

  @NonNull
  public final AppCompatImageView ivGooglePlay;

  @NonNull
  public final AppCompatImageView ivKeeneticFamilyIcon;

  @NonNull
  public final AppCompatImageView ivSecondBg;

  @NonNull
  public final TextView tvTitle;

  private KeeneticFamilyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAppStore, @NonNull AppCompatImageView ivBunnyFamily,
      @NonNull AppCompatImageView ivGooglePlay, @NonNull AppCompatImageView ivKeeneticFamilyIcon,
      @NonNull AppCompatImageView ivSecondBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppStore = ivAppStore;
    this.ivBunnyFamily = ivBunnyFamily;
    this.ivGooglePlay = ivGooglePlay;
    this.ivKeeneticFamilyIcon = ivKeeneticFamilyIcon;
    this.ivSecondBg = ivSecondBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeeneticFamilyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeeneticFamilyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies the root's layout
    // params here. Attaching is done separately below, which dereferences parent, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.keenetic_family_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeeneticFamilyBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing the error names the first
      // of them: ivAppStore before ivBunnyFamily, and so on.
      id = R.id.ivAppStore;
      AppCompatImageView ivAppStore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStore == null) {
        break missingId;
      }

      id = R.id.ivBunnyFamily;
      AppCompatImageView ivBunnyFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivBunnyFamily == null) {
        break missingId;
      }

      id = R.id.ivGooglePlay;
      AppCompatImageView ivGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.ivKeeneticFamilyIcon;
      AppCompatImageView ivKeeneticFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeeneticFamilyIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondBg;
      AppCompatImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here with a
      // ClassCastException, after all six children were found.
      return new KeeneticFamilyBannerBinding((ConstraintLayout) rootView, ivAppStore, ivBunnyFamily,
          ivGooglePlay, ivKeeneticFamilyIcon, ivSecondBg, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing title gives "Missing
    // required view with ID: com.beldebex.knext:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
