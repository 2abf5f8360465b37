/*
 * Holds typed references for the wisp_networks_dialog layout: a LinearLayout root with a list
 * view, a progress bar and three text views. inflate builds the tree, and bind looks up the five
 * children by id in a fixed order. bind stops at the first missing child and throws with its
 * resource name. A successful bind yields a holder whose fields are all non-null, so callers can
 * use them without checks.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class WispNetworksDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvWipsNetworks;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  private WispNetworksDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvWipsNetworks, @NonNull ProgressBar pbLoading,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView30) {
    this.rootView = rootView;
    this.lvWipsNetworks = lvWipsNetworks;
    this.pbLoading = pbLoading;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WispNetworksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WispNetworksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the dialog's own root. Passing the parent still lets it
    // supply layout params, and attaching below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.wisp_networks_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WispNetworksDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The checks run in the order list, progress bar, textView27, textView28, textView30. If both
    // pbLoading and textView28 are missing, the message names pbLoading because the block exits at
    // the first failure.
    missingId: {
      id = R.id.lvWipsNetworks;
      ListView lvWipsNetworks = ViewBindings.findChildViewById(rootView, id);
      if (lvWipsNetworks == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new WispNetworksDialogBinding((LinearLayout) rootView, lvWipsNetworks, pbLoading,
          textView27, textView28, textView30);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
