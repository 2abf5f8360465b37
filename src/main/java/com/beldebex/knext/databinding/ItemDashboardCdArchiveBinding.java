/*
 * Binds a layout whose LinearLayout root contains a LinearLayout with id llCdArchive, and exposes
 * the root itself as llInternetContainer. inflate builds the tree and calls bind, which needs only
 * that one child lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCdArchive;

  @NonNull
  public final LinearLayout llInternetContainer;

  private ItemDashboardCdArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCdArchive, @NonNull LinearLayout llInternetContainer) {
    this.rootView = rootView;
    this.llCdArchive = llCdArchive;
    this.llInternetContainer = llInternetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCdArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCdArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_cd_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCdArchiveBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the failure path is inline and names
    // llCdArchive when it is absent.
    int id = R.id.llCdArchive;
    LinearLayout llCdArchive = ViewBindings.findChildViewById(rootView, id);
    if (llCdArchive == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llInternetContainer is the root, so it and getRoot() return the same object and only
    // llCdArchive can be missing; a root of another class throws ClassCastException here.
    LinearLayout llInternetContainer = (LinearLayout) rootView;

    return new ItemDashboardCdArchiveBinding((LinearLayout) rootView, llCdArchive,
        llInternetContainer);
  }
}
