/*
 * Binds a LinearLayout-rooted layout that holds a single reboot button. The inflate overloads
 * build the layout and pass its root to bind. bind finds the button, casts the root, and throws
 * with the button's resource name if it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ActivityManualSettingsRebootPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only widget this binding checks, so bind fails if the layout does not contain it.
   */
  @NonNull
  public final Button btnReboot;

  private ActivityManualSettingsRebootPartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReboot) {
    this.rootView = rootView;
    this.btnReboot = btnReboot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsRebootPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsRebootPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_settings_reboot_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsRebootPartBinding bind(@NonNull View rootView) {
    // With a single lookup, the ID is named directly instead of being tracked in a variable inside
    // a labelled block.
    Button btnReboot = rootView.findViewById(R.id.btnReboot);
    if (btnReboot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnReboot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the button check, so a root of another type throws ClassCastException
    // rather than the missing-ID error.
    return new ActivityManualSettingsRebootPartBinding((LinearLayout) rootView, btnReboot);
  }
}
