/*
 * Binds the start-screen layout, whose root is a ConstraintLayout, to five required children: a
 * button, a Group, an image view, a progress bar and a text view. bind searches for them in
 * declaration order and builds the holder only when all five are found. Each inflate overload only
 * creates the view tree and then finishes through bind, so every instance has passed the same
 * checks.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityStartScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToTheMarket;

  @NonNull
  public final Group gUpdateInfo;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNeedUpdateAlert;

  /**
   * Private, so bind is the only way to build an instance; every field it fills has already been
   * checked as non-null.
   */
  private ActivityStartScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToTheMarket, @NonNull Group gUpdateInfo,
      @NonNull AppCompatImageView ivIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNeedUpdateAlert) {
    this.rootView = rootView;
    this.btnGoToTheMarket = btnGoToTheMarket;
    this.gUpdateInfo = gUpdateInfo;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvNeedUpdateAlert = tvNeedUpdateAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; on the attaching path below it must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report exactly the view that
    // failed.
    int id;
    missingId: {
      id = R.id.btnGoToTheMarket;
      Button btnGoToTheMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToTheMarket == null) {
        break missingId;
      }

      id = R.id.gUpdateInfo;
      // gUpdateInfo is found by id like any other child view, so a layout without it fails here.
      Group gUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (gUpdateInfo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        // Example: if ivIcon is missing, the button and Group already found are discarded,
        // progressBar and tvNeedUpdateAlert are never searched, and the message names ivIcon.
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNeedUpdateAlert;
      TextView tvNeedUpdateAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedUpdateAlert == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or a ClassCastException is thrown.
      return new ActivityStartScreenBinding((ConstraintLayout) rootView, btnGoToTheMarket,
          gUpdateInfo, ivIcon, progressBar, tvNeedUpdateAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in this lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
