/*
 * Inflates or binds the fragment_usb_item_usb_partition layout, whose root is a ConstraintLayout,
 * and holds its mount icon, usage progress bar and two text views in final fields. The inflate
 * overloads defer to bind, which looks up the four ids in turn. It either builds the binding or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentUsbItemUsbPartitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPartitionMountUnmount;

  /**
   * Comes from the MaterialProgressBar library. The lookup's generic result is cast to this type
   * on assignment, so a view of another class under pbUsage throws ClassCastException inside bind.
   */
  @NonNull
  public final MaterialProgressBar pbUsage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUsage;

  private FragmentUsbItemUsbPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPartitionMountUnmount, @NonNull MaterialProgressBar pbUsage,
      @NonNull TextView tvLabel, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.ivPartitionMountUnmount = ivPartitionMountUnmount;
    this.pbUsage = pbUsage;
    this.tvLabel = tvLabel;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsbItemUsbPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsbItemUsbPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only. With attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_usb_item_usb_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsbItemUsbPartitionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If ivPartitionMountUnmount and pbUsage resolve but tvLabel does not, id is left at
    // R.id.tvLabel and tvUsage is never searched.
    missingId: {
      id = R.id.ivPartitionMountUnmount;
      ImageView ivPartitionMountUnmount = ViewBindings.findChildViewById(rootView, id);
      if (ivPartitionMountUnmount == null) {
        break missingId;
      }

      id = R.id.pbUsage;
      MaterialProgressBar pbUsage = ViewBindings.findChildViewById(rootView, id);
      if (pbUsage == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentUsbItemUsbPartitionBinding((ConstraintLayout) rootView,
          ivPartitionMountUnmount, pbUsage, tvLabel, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
