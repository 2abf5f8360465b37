/*
 * Wraps a layout whose root view is a KNOneParamView and which exposes no child fields. The
 * binding is just a typed handle on that root through getRoot. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNOneParamView;

public final class GlobalViewHolderStatStringStringBinding implements ViewBinding {
  @NonNull
  private final KNOneParamView rootView;

  private GlobalViewHolderStatStringStringBinding(@NonNull KNOneParamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNOneParamView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalViewHolderStatStringStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalViewHolderStatStringStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_view_holder_stat_string_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalViewHolderStatStringStringBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw. Without this check, a null root would be stored
    // silently and fail only at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than KNOneParamView.
    return new GlobalViewHolderStatStringStringBinding((KNOneParamView) rootView);
  }
}
