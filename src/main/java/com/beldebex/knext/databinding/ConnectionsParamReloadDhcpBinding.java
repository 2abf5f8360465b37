/*
 * Wraps the connections_param_reload_dhcp layout, a ConstraintLayout root with a ConstraintLayout
 * clRoot and the button btnReloadDhcp. The inflate overloads produce the root, and bind resolves
 * clRoot, then btnReloadDhcp. bind throws on the first absent id, so callers can rely on both
 * fields being set.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ConnectionsParamReloadDhcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Found by R.id.clRoot under the root. It can be the root itself if the root carries that id,
   * since findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button btnReloadDhcp;

  private ConnectionsParamReloadDhcpBinding(@NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout clRoot, @NonNull Button btnReloadDhcp) {
    this.rootView_ = rootView_;
    this.clRoot = clRoot;
    this.btnReloadDhcp = btnReloadDhcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ConnectionsParamReloadDhcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionsParamReloadDhcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connections_param_reload_dhcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionsParamReloadDhcpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.btnReloadDhcp;
      Button btnReloadDhcp = rootView.findViewById(id);
      if (btnReloadDhcp == null) {
        break missingId;
      }

      return new ConnectionsParamReloadDhcpBinding((ConstraintLayout) rootView, clRoot, btnReloadDhcp);
    }
    // Turns the missing view's numeric id into its resource name, so the message says whether
    // clRoot or btnReloadDhcp was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
