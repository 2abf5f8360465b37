/*
 * Binds the activity_dlna_item_header layout: a ConstraintLayout root holding two KNEditText, two
 * KNInfo and one KNSwitch, each found by ID. inflate creates the view tree and always finishes in
 * bind, which either returns a binding with all five views present or throws naming the first ID
 * not found.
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
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityDlnaItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNEditText etDisplayName;

  @NonNull
  public final KNEditText etPort;

  @NonNull
  public final KNInfo kniDefaultPort;

  @NonNull
  public final KNInfo kniDisplayName;

  @NonNull
  public final KNSwitch swActive;

  private ActivityDlnaItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNEditText etDisplayName, @NonNull KNEditText etPort, @NonNull KNInfo kniDefaultPort,
      @NonNull KNInfo kniDisplayName, @NonNull KNSwitch swActive) {
    this.rootView = rootView;
    this.etDisplayName = etDisplayName;
    this.etPort = etPort;
    this.kniDefaultPort = kniDefaultPort;
    this.kniDisplayName = kniDisplayName;
    this.swActive = swActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.etDisplayName;
      // findChildViewById searches below rootView, not rootView itself; a null result means this
      // ID is absent from the inflated tree.
      KNEditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etPort;
      KNEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.kniDefaultPort;
      KNInfo kniDefaultPort = ViewBindings.findChildViewById(rootView, id);
      if (kniDefaultPort == null) {
        break missingId;
      }

      id = R.id.kniDisplayName;
      KNInfo kniDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (kniDisplayName == null) {
        break missingId;
      }

      id = R.id.swActive;
      KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; the constructor takes views by
      // position, so swapping the two KNEditText or the two KNInfo arguments would still compile.
      return new ActivityDlnaItemHeaderBinding((ConstraintLayout) rootView, etDisplayName, etPort,
          kniDefaultPort, kniDisplayName, swActive);
    }
    // Example: if etPort is absent, id equals R.id.etPort here and the message ends with its full
    // resource name, of the form package:id/etPort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
