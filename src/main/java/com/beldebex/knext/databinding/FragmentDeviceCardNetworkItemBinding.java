/*
 * Binds one network row of a device card: a root LinearLayout, a status icon, an inner
 * LinearLayout, and three text views for description, error message and name. inflate parses the
 * row layout and passes its root to bind, which checks each child in field order. bind either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentDeviceCardNetworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This is found by id below the root, so it is a different view object from the one getRoot
   * returns, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvName;

  private FragmentDeviceCardNetworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvErrorMessage = tvErrorMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCardNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, for callers that add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCardNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view is always what comes back; attachToParent adds
    // it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_card_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCardNetworkItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so a break here reports the
    // first absent child even if later ones are also absent.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All five children are non-null at this point; only a root that is not a LinearLayout can
      // still fail, with ClassCastException from this cast.
      return new FragmentDeviceCardNetworkItemBinding((LinearLayout) rootView, ivStatus, llRoot,
          tvDesc, tvErrorMessage, tvName);
    }
    // For example, if tvErrorMessage is missing, id holds R.id.tvErrorMessage and the message ends
    // in package:id/tvErrorMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
