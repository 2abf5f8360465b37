/*
 * Binds the activity_networks_list_item_device_child layout: a ConstraintLayout root with an image
 * view ivNetworkType and a text view tvType. Both inflate methods end in bind, which finds the two
 * views below the root and builds the binding only if both are present. Otherwise it throws,
 * naming the first missing id.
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

public final class ActivityNetworksListItemDeviceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a built binding, because bind checks it first.
   */
  @NonNull
  public final AppCompatImageView ivNetworkType;

  @NonNull
  public final TextView tvType;

  private ActivityNetworksListItemDeviceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNetworkType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivNetworkType = ivNetworkType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworksListItemDeviceChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworksListItemDeviceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so bind gets the layout root. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_networks_list_item_device_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworksListItemDeviceChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ivNetworkType is checked before tvType, so if both are missing only ivNetworkType is named
    // in the exception.
    missingId: {
      id = R.id.ivNetworkType;
      AppCompatImageView ivNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Built only after both views were found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityNetworksListItemDeviceChildBinding((ConstraintLayout) rootView,
          ivNetworkType, tvType);
    }
    // Resolves the failing id to a name such as com.beldebex.knext:id/tvType for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
