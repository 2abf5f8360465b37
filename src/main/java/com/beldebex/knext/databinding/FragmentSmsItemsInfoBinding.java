/*
 * Binds the fragment_sms_items_info layout, whose root element is itself a KNInfo, so there are no
 * children to look up. The root and tvInfo refer to the same view object, and bind only checks and
 * casts it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentSmsItemsInfoBinding implements ViewBinding {
  @NonNull
  private final com.beldebex.knext.ui.designItems.KNInfo rootView;

  @NonNull
  public final com.beldebex.knext.ui.designItems.KNInfo tvInfo;

  private FragmentSmsItemsInfoBinding(
      @NonNull com.beldebex.knext.ui.designItems.KNInfo rootView,
      @NonNull com.beldebex.knext.ui.designItems.KNInfo tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public com.beldebex.knext.ui.designItems.KNInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsItemsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsItemsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_items_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsItemsInfoBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps null out of both @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a KNInfo, for example when bind is called on
    // the root of a different layout.
    com.beldebex.knext.ui.designItems.KNInfo tvInfo = (com.beldebex.knext.ui.designItems.KNInfo) rootView;

    return new FragmentSmsItemsInfoBinding((com.beldebex.knext.ui.designItems.KNInfo) rootView, tvInfo);
  }
}
