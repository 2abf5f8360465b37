package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNOneParamView;

/**
 * Binds connection_parameter_name_value: one KNOneParamView row of a connection's statistics,
 * with no bound children.
 */
public final class ConnectionParameterNameValueBinding implements ViewBinding {
  @NonNull
  private final KNOneParamView rootView;

  private ConnectionParameterNameValueBinding(@NonNull KNOneParamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNOneParamView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionParameterNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionParameterNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_parameter_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionParameterNameValueBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ConnectionParameterNameValueBinding((KNOneParamView) rootView);
  }
}
