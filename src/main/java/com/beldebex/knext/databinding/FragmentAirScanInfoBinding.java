/*
 * Holds typed references to the fragment_air_scan_info layout: start and stop button views and an
 * info view under a ConstraintLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the three ids in order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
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

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentAirScanInfoBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final KNButtonView btnScanStart;

  @NonNull public final KNButtonView btnScanStop;

  @NonNull public final KNInfo tvInfo;

  /**
   * Reachable only through bind, so all three view fields are non-null once an instance exists.
   */
  private FragmentAirScanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnScanStart, @NonNull KNButtonView btnScanStop,
      @NonNull KNInfo tvInfo) {
    this.rootView = rootView;
    this.btnScanStart = btnScanStart;
    this.btnScanStop = btnScanStop;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirScanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirScanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, makes bind receive the layout
    // root rather than the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_air_scan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirScanInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only descendants of rootView are searched; a null result sends control to the error path
      // below with this id kept.
      id = R.id.btnScanStart;
      KNButtonView btnScanStart = ViewBindings.findChildViewById(rootView, id);
      if (btnScanStart == null) {
        break missingId;
      }

      id = R.id.btnScanStop;
      KNButtonView btnScanStop = ViewBindings.findChildViewById(rootView, id);
      if (btnScanStop == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      KNInfo tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentAirScanInfoBinding((ConstraintLayout) rootView, btnScanStart, btnScanStop,
          tvInfo);
    }
    // The message names the id that stopped the lookup, e.g. btnScanStop when btnScanStart was
    // found but btnScanStop was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
