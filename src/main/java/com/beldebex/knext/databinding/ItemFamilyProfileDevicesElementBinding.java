/*
 * Binds the item_family_profile_devices_element layout, a LinearLayout row with two image views
 * and two text views, to typed fields. Both inflate overloads hand the new tree to bind. bind
 * finds the four children by id in field order and stores them through the private constructor. If
 * any child is absent, it throws with that child's resource name instead.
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

public final class ItemFamilyProfileDevicesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvInfo;

  private ItemFamilyProfileDevicesElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.name = name;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyProfileDevicesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyProfileDevicesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached while inflating. It is added to parent below only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_family_profile_devices_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyProfileDevicesElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups go in the order delete, icon, name, tvInfo, and id is reassigned before each one.
    // The first child not found decides the message: if icon and name are both absent, icon is
    // reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Runs only when all four children were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemFamilyProfileDevicesElementBinding((LinearLayout) rootView, delete, icon, name,
          tvInfo);
    }
    // Turns the id of the failed lookup into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
