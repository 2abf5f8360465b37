/*
 * Holds typed references for the wisp_networks_element layout: three text views inside a
 * LinearLayout root, which is also exposed as vgMain. inflate builds the tree and passes its root
 * to bind. bind looks up tvEncryption, tvQuality and tvSsid in that order and throws with the
 * first missing id's name; otherwise it returns the holder.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class WispNetworksElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEncryption;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSsid;

  /**
   * Points to the same object that getRoot returns, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout vgMain;

  private WispNetworksElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEncryption, @NonNull TextView tvQuality, @NonNull TextView tvSsid,
      @NonNull LinearLayout vgMain) {
    this.rootView = rootView;
    this.tvEncryption = tvEncryption;
    this.tvQuality = tvQuality;
    this.tvSsid = tvSsid;
    this.vgMain = vgMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WispNetworksElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WispNetworksElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the element root. Attaching is done by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wisp_networks_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WispNetworksElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // For example, with tvEncryption present and tvQuality absent, id is R.id.tvQuality at the
    // break and the message names it; tvSsid is never searched.
    missingId: {
      id = R.id.tvEncryption;
      TextView tvEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryption == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // vgMain needs no lookup because it is the root itself. Only a root that is not a
      // LinearLayout can fail here, and it fails with a ClassCastException rather than the
      // missing-view error.
      LinearLayout vgMain = (LinearLayout) rootView;

      return new WispNetworksElementBinding((LinearLayout) rootView, tvEncryption, tvQuality,
          tvSsid, vgMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
