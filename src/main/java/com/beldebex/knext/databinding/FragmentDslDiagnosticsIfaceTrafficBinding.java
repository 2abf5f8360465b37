/*
 * Binds a layout whose root is itself a KNOneParamView and keeps only that root. There are no
 * child lookups. inflate creates the view and may attach it, and bind checks the root for null and
 * casts it to that type.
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

public final class FragmentDslDiagnosticsIfaceTrafficBinding implements ViewBinding {
  @NonNull
  private final KNOneParamView rootView;

  private FragmentDslDiagnosticsIfaceTrafficBinding(@NonNull KNOneParamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNOneParamView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDslDiagnosticsIfaceTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDslDiagnosticsIfaceTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsl_diagnostics_iface_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDslDiagnosticsIfaceTrafficBinding bind(@NonNull View rootView) {
    // An explicit runtime check, since the @NonNull annotation is not enforced by the language. A
    // null argument fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is a ClassCastException when the root is not a KNOneParamView.
    return new FragmentDslDiagnosticsIfaceTrafficBinding((KNOneParamView) rootView);
  }
}
