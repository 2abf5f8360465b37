/*
 * Inflates or binds the fragment_usb_item_usb layout and exposes five of its inner views through
 * final fields: a constraint container, a mount icon, a partition container and two text views.
 * Every inflate path ends in bind, which resolves the views in a fixed order. It builds the
 * binding only once all five are found, and a single missing id aborts with an exception naming
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentUsbItemUsbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivMountUnmount;

  /**
   * Holds a LinearLayout distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llPartitionsContainer;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvProduct;

  private FragmentUsbItemUsbBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivMountUnmount,
      @NonNull LinearLayout llPartitionsContainer, @NonNull TextView tvAdditionalInfo,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivMountUnmount = ivMountUnmount;
    this.llPartitionsContainer = llPartitionsContainer;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsbItemUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsbItemUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below does
    // the attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_usb_item_usb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsbItemUsbBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order clContainer, ivMountUnmount, llPartitionsContainer,
    // tvAdditionalInfo, tvProduct. Only the first absent one is reported, since the break leaves
    // at once. For example, with tvAdditionalInfo and tvProduct both absent, the message names
    // tvAdditionalInfo.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivMountUnmount;
      ImageView ivMountUnmount = ViewBindings.findChildViewById(rootView, id);
      if (ivMountUnmount == null) {
        break missingId;
      }

      id = R.id.llPartitionsContainer;
      LinearLayout llPartitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartitionsContainer == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentUsbItemUsbBinding((LinearLayout) rootView, clContainer, ivMountUnmount,
          llPartitionsContainer, tvAdditionalInfo, tvProduct);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the id's name
    // rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
