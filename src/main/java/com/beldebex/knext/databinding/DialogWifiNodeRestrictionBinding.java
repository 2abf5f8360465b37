/*
 * Binds the children of the Wi-Fi node restriction dialog layout to typed fields. inflate creates
 * the view tree from R.layout.dialog_wifi_node_restriction and hands its root to bind. bind checks
 * each required child in turn and builds the binding only when every one is found; otherwise it
 * throws with the resource name of the missing view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DialogWifiNodeRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The same object as rootView; bind reuses the root for this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout llNetworkSelectorRoot;

  @NonNull
  public final LinearLayout llWifiNodeRestriction;

  @NonNull
  public final LinearLayout llWifiNodesContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Private, so a binding can only be created by bind after all of its lookups have succeeded.
   */
  private DialogWifiNodeRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout llNetworkSelectorRoot,
      @NonNull LinearLayout llWifiNodeRestriction, @NonNull LinearLayout llWifiNodesContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.llWifiNodeRestriction = llWifiNodeRestriction;
    this.llWifiNodesContainer = llWifiNodesContainer;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching.
   */
  @NonNull
  public static DialogWifiNodeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiNodeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the returned view is always the
    // layout's root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_wifi_node_restriction, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below requires rootView to be a LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  public static DialogWifiNodeRestrictionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out of the block, and the reported id stays that of the
      // previous step.
      LinearLayout llNetworkSelectorRoot = (LinearLayout) rootView;

      id = R.id.llWifiNodeRestriction;
      LinearLayout llWifiNodeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llWifiNodeRestriction == null) {
        break missingId;
      }

      id = R.id.llWifiNodesContainer;
      LinearLayout llWifiNodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWifiNodesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      return new DialogWifiNodeRestrictionBinding((LinearLayout) rootView, btnClose,
          llNetworkSelectorRoot, llWifiNodeRestriction, llWifiNodesContainer, toolbar, tvToolBar);
    }
    // The message carries the full resource name, for example package:id/toolbar when the toolbar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
