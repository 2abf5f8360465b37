/*
 * Binds the children of the firmware component info dialog layout to typed fields: a positive
 * button and seven text views. inflate creates the tree from
 * R.layout.firmware_components_info_dialog and passes the root to bind. bind checks the eight
 * required children in a fixed order and returns a binding only when all are found. Otherwise, it
 * throws a NullPointerException that names the first missing one by its resource name. The binding
 * keeps no state beyond these references.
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
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FirmwareComponentsInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom button type; a view with this id that is not a KNButtonView makes the assignment in
   * bind throw a ClassCastException.
   */
  @NonNull
  public final KNButtonView positiveButton;

  @NonNull
  public final TextView tvAvailableVersion;

  @NonNull
  public final TextView tvComponentDescription;

  @NonNull
  public final TextView tvDependsOn;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInstalledVersion;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all eight views already checked as non-null.
   */
  private FirmwareComponentsInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView positiveButton, @NonNull TextView tvAvailableVersion,
      @NonNull TextView tvComponentDescription, @NonNull TextView tvDependsOn,
      @NonNull TextView tvDetails, @NonNull TextView tvInstalledVersion, @NonNull TextView tvSize,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.tvAvailableVersion = tvAvailableVersion;
    this.tvComponentDescription = tvComponentDescription;
    this.tvDependsOn = tvDependsOn;
    this.tvDetails = tvDetails;
    this.tvInstalledVersion = tvInstalledVersion;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the top-level LinearLayout of the inflated dialog layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the root gets no
   * parent-specific layout params.
   */
  @NonNull
  public static FirmwareComponentsInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareComponentsInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself, and
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.firmware_components_info_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call below casts it.
   */
  @NonNull
  public static FirmwareComponentsInfoDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // Each lookup first stores its id, so when a view is absent, the break leaves id naming that
      // view for the error message.
      id = R.id.positiveButton;
      KNButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvAvailableVersion;
      TextView tvAvailableVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableVersion == null) {
        break missingId;
      }

      id = R.id.tvComponentDescription;
      TextView tvComponentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentDescription == null) {
        break missingId;
      }

      id = R.id.tvDependsOn;
      TextView tvDependsOn = ViewBindings.findChildViewById(rootView, id);
      if (tvDependsOn == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvInstalledVersion;
      TextView tvInstalledVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledVersion == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FirmwareComponentsInfoDialogBinding((LinearLayout) rootView, positiveButton,
          tvAvailableVersion, tvComponentDescription, tvDependsOn, tvDetails, tvInstalledVersion,
          tvSize, tvStatus);
    }
    // getResourceName converts the id to a name of the form package:id/entry, which is easier to
    // match against the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
