package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * Binds connection_parameter_name_fixed_progress: one KNProgressBar row of a connection's
 * statistics, with no bound children.
 */
public final class ConnectionParameterNameFixedProgressBinding implements ViewBinding {
  @NonNull
  private final KNProgressBar rootView;

  private ConnectionParameterNameFixedProgressBinding(@NonNull KNProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_parameter_name_fixed_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ConnectionParameterNameFixedProgressBinding((KNProgressBar) rootView);
  }
}
