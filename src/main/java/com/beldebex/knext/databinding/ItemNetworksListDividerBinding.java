/*
 * Binds the item_networks_list_divider layout, whose root is a single plain View, with vLine
 * standing for that same view. Both inflate overloads pass the new view to bind, which checks for
 * null and stores the root twice without any id lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemNetworksListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vLine;

  private ItemNetworksListDividerBinding(@NonNull View rootView, @NonNull View vLine) {
    this.rootView = rootView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworksListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent giving layout params only. It is added below when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_networks_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListDividerBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name. The constructor below would otherwise store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vLine aliases the root, with no lookup.
    View vLine = rootView;

    // No cast is needed, because both fields are typed as View. Any inflated root is accepted
    // here.
    return new ItemNetworksListDividerBinding(rootView, vLine);
  }
}
