/*
 * Holds typed references to the fragment_air_scan_operator layout: four KNOneParamView children
 * under a LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each id in order and builds the binding only when all four views exist, so no
 * field is ever null. A missing view ends in a NullPointerException carrying its resource name.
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
import com.beldebex.knext.ui.designItems.KNOneParamView;

public final class FragmentAirScanOperatorBinding implements ViewBinding {

  /**
   * The root is typed as LinearLayout, matching the cast that bind applies to the view it is
   * given.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final KNOneParamView tvNetworkType;

  @NonNull public final KNOneParamView tvOperator;

  @NonNull public final KNOneParamView tvPlmn;

  @NonNull public final KNOneParamView tvStatus;

  /**
   * The constructor is private, and bind calls it only after every lookup returned a view.
   */
  private FragmentAirScanOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull KNOneParamView tvNetworkType, @NonNull KNOneParamView tvOperator,
      @NonNull KNOneParamView tvPlmn, @NonNull KNOneParamView tvStatus) {
    this.rootView = rootView;
    this.tvNetworkType = tvNetworkType;
    this.tvOperator = tvOperator;
    this.tvPlmn = tvPlmn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirScanOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirScanOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView so that bind gets
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_air_scan_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirScanOperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so later ids are not checked once
      // one is absent.
      id = R.id.tvNetworkType;
      KNOneParamView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      KNOneParamView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPlmn;
      KNOneParamView tvPlmn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlmn == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      KNOneParamView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentAirScanOperatorBinding((LinearLayout) rootView, tvNetworkType, tvOperator,
          tvPlmn, tvStatus);
    }
    // getResourceName makes the message show the id's full resource name instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
