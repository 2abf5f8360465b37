/*
 * Wraps the connection_parameter_name_fixed_progress layout, whose root is itself a KNProgressBar
 * with no bound children. inflate creates it and bind only casts the root, so getRoot is the one
 * handle callers get.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.beldebex.knext.ui.designItems.KNProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ConnectionParameterNameFixedProgressBinding implements ViewBinding {
  @NonNull
  private final KNProgressBar rootView_;

  private ConnectionParameterNameFixedProgressBinding(@NonNull KNProgressBar rootView_) {
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public KNProgressBar getRoot() {
    return rootView_;
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. Attaching
    // through the inflater would return parent instead, which bind could not cast to
    // KNProgressBar.
    View root = inflater.inflate(R.layout.connection_parameter_name_fixed_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionParameterNameFixedProgressBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ConnectionParameterNameFixedProgressBinding((KNProgressBar) rootView);
  }
}
