/*
 * Binds a layout with a ConstraintLayout root holding a KNDivider, a KNSwitch and a linear
 * progress indicator. inflate builds the tree and calls bind. bind finds the three children in
 * order and returns a binding only when all of them exist; otherwise it throws, naming the first
 * missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ItemCdSettingsAutoRegisterNewClientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNDivider infoText;

  @NonNull
  public final KNSwitch isEnabled;

  @NonNull
  public final LinearProgressIndicator materialProgressBarBottom;

  private ItemCdSettingsAutoRegisterNewClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNDivider infoText, @NonNull KNSwitch isEnabled,
      @NonNull LinearProgressIndicator materialProgressBarBottom) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.isEnabled = isEnabled;
    this.materialProgressBarBottom = materialProgressBarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdSettingsAutoRegisterNewClientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdSettingsAutoRegisterNewClientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the method returns a binding around the inflated root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.item_cd_settings_auto_register_new_clients, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdSettingsAutoRegisterNewClientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With infoText present and isEnabled absent, the break leaves
    // id at R.id.isEnabled, and materialProgressBarBottom is never searched for.
    missingId: {
      id = R.id.infoText;
      KNDivider infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.isEnabled;
      KNSwitch isEnabled = ViewBindings.findChildViewById(rootView, id);
      if (isEnabled == null) {
        break missingId;
      }

      id = R.id.materialProgressBarBottom;
      LinearProgressIndicator materialProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (materialProgressBarBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ItemCdSettingsAutoRegisterNewClientsBinding((ConstraintLayout) rootView, infoText,
          isEnabled, materialProgressBarBottom);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
