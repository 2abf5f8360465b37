/*
 * Binds the item_search_devices row layout, a LinearLayout with two text views and an image, to
 * typed fields. inflate creates the row from the layout and bind resolves each child by ID, so one
 * binding instance gives direct access to deviceType, name and type without repeated lookups. A
 * missing child makes bind throw instead.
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

public final class ItemSearchDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView type;

  private ItemSearchDevicesBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceType,
      @NonNull TextView name, @NonNull ImageView type) {
    this.rootView = rootView;
    this.deviceType = deviceType;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order deviceType, name, type; only the first missing one is
    // reported, since each failure breaks out at once.
    missingId: {
      TextView deviceType = ViewBindings.findChildViewById(rootView, R.id.deviceType);
      if (deviceType == null) {
        id = R.id.deviceType;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      ImageView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        id = R.id.type;
        break missingId;
      }

      return new ItemSearchDevicesBinding((LinearLayout) rootView, deviceType, name, type);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the absent view, for example ending in id/name when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
