/*
 * Binds the views of layout fragment_connection_stat to typed final fields: a LinearLayout root,
 * one KNDivider and four KNOneParamView children. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from bind alone on a view inflated elsewhere. bind
 * looks up each child id in a fixed order. It either returns a holder with every field set or
 * throws naming the first id it could not find, so no field of a returned instance is null.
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
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNOneParamView;

public final class FragmentConnectionStatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNOneParamView tvAddress;

  @NonNull
  public final KNOneParamView tvHandshake;

  @NonNull
  public final KNDivider tvName;

  @NonNull
  public final KNOneParamView tvRx;

  @NonNull
  public final KNOneParamView tvTx;

  private FragmentConnectionStatBinding(@NonNull LinearLayout rootView,
      @NonNull KNOneParamView tvAddress, @NonNull KNOneParamView tvHandshake,
      @NonNull KNDivider tvName, @NonNull KNOneParamView tvRx, @NonNull KNOneParamView tvTx) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvHandshake = tvHandshake;
    this.tvName = tvName;
    this.tvRx = tvRx;
    this.tvTx = tvTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_connection_stat, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionStatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tvAddress;
      KNOneParamView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvHandshake;
      KNOneParamView tvHandshake = ViewBindings.findChildViewById(rootView, id);
      if (tvHandshake == null) {
        break missingId;
      }

      id = R.id.tvName;
      KNDivider tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRx;
      KNOneParamView tvRx = ViewBindings.findChildViewById(rootView, id);
      if (tvRx == null) {
        break missingId;
      }

      id = R.id.tvTx;
      KNOneParamView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      return new FragmentConnectionStatBinding((LinearLayout) rootView, tvAddress, tvHandshake,
          tvName, tvRx, tvTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
