/*
 * Holds only the LinearLayout root of the item_data_loading layout. There are no child views to
 * find, so bind only checks for null and casts.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemDataLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDataLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would be stored and getRoot
    // would return null despite its @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDataLoadingBinding((LinearLayout) rootView);
  }
}
