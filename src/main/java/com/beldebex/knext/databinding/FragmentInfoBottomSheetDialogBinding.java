/*
 * Binds the fragment_info_bottom_sheet_dialog layout under a FrameLayout root. Its required
 * children are a close button, a NestedScrollView, a toolbar, two TextViews, and an included
 * progress layout that is wrapped in its own LayoutProgressBinding. bind resolves the children in
 * a fixed order and nests the progress binding as soon as that view is found. A failed lookup,
 * either here or inside LayoutProgressBinding.bind, stops construction.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentInfoBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Holds the nested binding rather than the view. The view is found by R.id.layout_progress under
   * this root and then bound separately.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final NestedScrollView nsvInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvToolBar;

  private FragmentInfoBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull NestedScrollView nsvInfo, @NonNull Toolbar toolbar, @NonNull TextView tvInfo,
      @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutProgress = layoutProgress;
    this.nsvInfo = nsvInfo;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated FrameLayout instead of the parent that
    // LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.fragment_info_bottom_sheet_dialog, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Looked up as a plain View, because only the nested binding is stored.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here. They escape this method instead of
      // producing the missing-id message below.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.nsvInfo;
      NestedScrollView nsvInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the given root is a FrameLayout.
      return new FragmentInfoBottomSheetDialogBinding((FrameLayout) rootView, btnClose,
          binding_layoutProgress, nsvInfo, toolbar, tvInfo, tvToolBar);
    }
    // Maps the failing id to its resource name. For example, a missing nsvInfo is reported as
    // id/nsvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
