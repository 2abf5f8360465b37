/*
 * Binds a layout whose root is itself a KNRadioGroup and that exposes no child views, so the
 * binding is just the typed root returned by getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.additional.KNRadioGroup;

public final class FragmentBookKeendnsNameItemDomainBinding implements ViewBinding {
  @NonNull
  private final KNRadioGroup rootView;

  private FragmentBookKeendnsNameItemDomainBinding(@NonNull KNRadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookKeendnsNameItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_book_keendns_name_item_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemDomainBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FragmentBookKeendnsNameItemDomainBinding((KNRadioGroup) rootView);
  }
}
