/*
 * Wraps the connection_parameter_name_value layout, whose root is a KNOneParamView and which
 * exposes no child views. Both inflate paths end in bind, which accepts any view of that type.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ConnectionParameterNameValueBinding implements ViewBinding {
  @NonNull
  private final KNOneParamView rootView_;

  private ConnectionParameterNameValueBinding(@NonNull KNOneParamView rootView_) {
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public KNOneParamView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ConnectionParameterNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionParameterNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the layout root rather than parent;
    // the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.connection_parameter_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionParameterNameValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here rather than yielding a binding.
    return new ConnectionParameterNameValueBinding((KNOneParamView) rootView);
  }
}
