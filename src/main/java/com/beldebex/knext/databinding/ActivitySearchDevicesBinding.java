/*
 * Gives typed access to the views of the activity_search_devices layout under a RelativeLayout
 * root. These are a device list, a progress bar, a remote-device button, a Wi-Fi info view and an
 * included toolbar. inflate hands the root to bind, which resolves each child in order and stops
 * on the first one that is missing. The toolbar view is wrapped in its own ToolbarBinding, so
 * callers reach its views through incToolBar rather than through a raw View.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * An ViewBinding for the layout <code>activity_search_devices.xml</code>.
 */
public final class ActivitySearchDevicesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, which must be a RelativeLayout or the cast
   * in bind throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView devices;

  /**
   * A nested binding rather than a view. It is built in bind from the view found under the
   * incToolBar id.
   */
  @NonNull
  public final ToolbarBinding incToolBar;

  @NonNull
  public final KNProgressBar progressBar;

  @NonNull
  public final KNButtonView remoteDevice;

  @NonNull
  public final KNInfo tvWifiNotConnect;

  private ActivitySearchDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView devices, @NonNull ToolbarBinding incToolBar,
      @NonNull KNProgressBar progressBar, @NonNull KNButtonView remoteDevice,
      @NonNull KNInfo tvWifiNotConnect) {
    this.rootView = rootView;
    this.devices = devices;
    this.incToolBar = incToolBar;
    this.progressBar = progressBar;
    this.remoteDevice = remoteDevice;
    this.tvWifiNotConnect = tvWifiNotConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterwards on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id for the exception message. For example, with devices present
    // and incToolBar absent, the message names incToolBar.
    int id;
    missingId: {
      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.incToolBar;
      // Fetched as a plain View because it is only handed on to ToolbarBinding.bind and is not
      // stored directly.
      View incToolBar = ViewBindings.findChildViewById(rootView, id);
      if (incToolBar == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever ToolbarBinding.bind throws happens before
      // progressBar, remoteDevice or tvWifiNotConnect are checked.
      ToolbarBinding binding_incToolBar = ToolbarBinding.bind(incToolBar);

      id = R.id.progressBar;
      KNProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remoteDevice;
      KNButtonView remoteDevice = ViewBindings.findChildViewById(rootView, id);
      if (remoteDevice == null) {
        break missingId;
      }

      id = R.id.tvWifiNotConnect;
      KNInfo tvWifiNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNotConnect == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The nested toolbar binding is stored instead
      // of the included root view.
      return new ActivitySearchDevicesBinding((RelativeLayout) rootView, devices,
          binding_incToolBar, progressBar, remoteDevice, tvWifiNotConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
