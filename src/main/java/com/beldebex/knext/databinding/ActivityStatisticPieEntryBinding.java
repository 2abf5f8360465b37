/*
 * Binds one pie-chart entry layout, a LinearLayout root with two ImageViews and three TextViews.
 * bind looks up the five children in order and reuses the root itself as llRoot. It throws a
 * NullPointerException naming the first id it cannot find. Each inflate overload only creates the
 * tree and passes its root to bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityStatisticPieEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivHole;

  /**
   * llRoot is the layout root, not a separate child, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTraffic;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private ActivityStatisticPieEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivHole, @NonNull LinearLayout llRoot,
      @NonNull TextView tvPercent, @NonNull TextView tvText, @NonNull TextView tvTraffic) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivHole = ivHole;
    this.llRoot = llRoot;
    this.tvPercent = tvPercent;
    this.tvText = tvText;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticPieEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root itself, for example to
    // a container it owns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticPieEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so it can supply layout params while bind still
    // receives the entry's own root.
    View root = inflater.inflate(R.layout.activity_statistic_pie_entry, parent, false);
    // Requires a non-null parent; a null parent with true throws before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticPieEntryBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the shared error path after the block.
    int id;
    missingId: {
      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivHole;
      ImageView ivHole = ViewBindings.findChildViewById(rootView, id);
      if (ivHole == null) {
        break missingId;
      }

      // Cast rather than searched for, because the child search does not match the root itself. A
      // non-LinearLayout root throws ClassCastException here, before tvPercent is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Example: if only tvTraffic is missing, the first four lookups pass, id is R.id.tvTraffic
      // when the block exits, and the message names tvTraffic.
      id = R.id.tvTraffic;
      TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; it is the same object as llRoot.
      return new ActivityStatisticPieEntryBinding((LinearLayout) rootView, ivCircle, ivHole, llRoot,
          tvPercent, tvText, tvTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
