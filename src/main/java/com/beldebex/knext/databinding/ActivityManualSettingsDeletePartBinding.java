/*
 * Binds the activity_manual_settings_delete_part layout, whose only required child is the
 * btnDelete ImageButton. inflate builds the tree and can add it to a parent. bind looks the button
 * up below the LinearLayout root and throws a NullPointerException naming btnDelete when it is
 * absent. The ADSL editor binding reaches this class through its manualDeletePart field.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityManualSettingsDeletePartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  private ActivityManualSettingsDeletePartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsDeletePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsDeletePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the result is the layout's root. A true attachToRoot then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_manual_settings_delete_part, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsDeletePartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityManualSettingsDeletePartBinding((LinearLayout) rootView, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing button gives "Missing required view with ID:
    // com.beldebex.knext:id/btnDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
