/*
 * Binds a layout made up solely of a KNEditText root, exposed through getRoot with no child
 * fields.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentBookKeendnsNameItemTransferCodeBinding implements ViewBinding {
  @NonNull
  private final KNEditText rootView;

  private FragmentBookKeendnsNameItemTransferCodeBinding(@NonNull KNEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTransferCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTransferCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it without being attached. The
    // addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_book_keendns_name_item_transfer_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTransferCodeBinding bind(@NonNull View rootView) {
    // Since nothing is looked up by ID, a null root is caught here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than KNEditText makes this cast throw.
    return new FragmentBookKeendnsNameItemTransferCodeBinding((KNEditText) rootView);
  }
}
