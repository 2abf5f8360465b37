/*
 * Binds the fragment_content_filter_edit_item_account_pricing layout, whose root is a
 * KNActionView. bind rejects a null root, casts it, and stores the one view both as rootView and
 * as tariff.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentContentFilterEditItemAccountPricingBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  /**
   * Not a child: it holds the root itself, so tariff and getRoot return the same view.
   */
  @NonNull
  public final KNActionView tariff;

  private FragmentContentFilterEditItemAccountPricingBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView tariff) {
    this.rootView = rootView;
    this.tariff = tariff;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountPricingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountPricingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root comes back; attaching with a null
    // parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_account_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountPricingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a KNActionView throws ClassCastException here, before any binding exists.
    KNActionView tariff = (KNActionView) rootView;

    return new FragmentContentFilterEditItemAccountPricingBinding((KNActionView) rootView, tariff);
  }
}
