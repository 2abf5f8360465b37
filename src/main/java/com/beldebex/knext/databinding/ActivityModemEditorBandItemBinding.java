/*
 * Wraps the activity_modem_editor_band_item layout, whose root KNSwitch is the only view exposed,
 * so binding needs no child lookups.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityModemEditorBandItemBinding implements ViewBinding {
  @NonNull
  private final KNSwitch rootView;

  private ActivityModemEditorBandItemBinding(@NonNull KNSwitch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModemEditorBandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModemEditorBandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the KNSwitch itself and not the parent. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modem_editor_band_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModemEditorBandItemBinding bind(@NonNull View rootView) {
    // With no id lookups there is nothing else to catch a null root. The cast below throws
    // ClassCastException if the root is not a KNSwitch.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityModemEditorBandItemBinding((KNSwitch) rootView);
  }
}
