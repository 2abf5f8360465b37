/*
 * Binds a layout with a LinearLayout root holding one KNActionView, avSpeedLimit. inflate builds
 * the tree and passes it to bind, which finds that single child and returns the binding, or throws
 * naming its id when it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ItemCdSettingsTrafficShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avSpeedLimit;

  private ItemCdSettingsTrafficShapeBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avSpeedLimit) {
    this.rootView = rootView;
    this.avSpeedLimit = avSpeedLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdSettingsTrafficShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdSettingsTrafficShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cd_settings_traffic_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdSettingsTrafficShapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, reaching the code after this block always means avSpeedLimit was
    // missing.
    missingId: {
      id = R.id.avSpeedLimit;
      // The search covers the views below rootView, not rootView itself, so a root that is itself
      // the action view does not satisfy it.
      KNActionView avSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (avSpeedLimit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another class throws ClassCastException.
      return new ItemCdSettingsTrafficShapeBinding((LinearLayout) rootView, avSpeedLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
