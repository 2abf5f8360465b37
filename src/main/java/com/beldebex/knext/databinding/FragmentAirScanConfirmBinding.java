/*
 * Holds typed references to the fragment_air_scan_confirm layout: two button views, a LinearLayout
 * and an info view under a ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up the four ids in order and builds the binding only when all are found, so no field is ever
 * null. The first missing id is reported through a NullPointerException that carries its resource
 * name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentAirScanConfirmBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final KNButtonView btnCancel;

  @NonNull public final KNButtonView btnConfirm;

  @NonNull public final LinearLayout llButtons;

  @NonNull public final KNInfo tvMessage;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private FragmentAirScanConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnCancel, @NonNull KNButtonView btnConfirm,
      @NonNull LinearLayout llButtons, @NonNull KNInfo tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llButtons = llButtons;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirScanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirScanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_air_scan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirScanConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: with both btnCancel and
      // tvMessage absent, the message names btnCancel.
      id = R.id.btnCancel;
      KNButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      KNButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llButtons;
      // The generic lookup takes its type from this assignment. A view of another class under this
      // id throws ClassCastException rather than returning null.
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      KNInfo tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentAirScanConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          llButtons, tvMessage);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
