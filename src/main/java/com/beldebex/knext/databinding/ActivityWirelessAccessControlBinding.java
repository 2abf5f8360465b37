/*
 * Gives typed access to the views of the activity_wireless_access_control layout through one
 * immutable object. Either inflate overload builds the tree and hands it to bind, which looks up
 * all thirteen child views by id before the private constructor stores them. A binding exists only
 * when every lookup succeeded, so each public field is non-null and sits below the LinearLayout
 * that getRoot returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class ActivityWirelessAccessControlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnAddDevice;

  @NonNull
  public final ImageView ivDevicesList;

  @NonNull
  public final KNDivider knDividerAccess;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final Group segmentWACData;

  @NonNull
  public final KNInfo tvBottomText;

  @NonNull
  public final TextView tvDevicesList;

  @NonNull
  public final KNActionView tvMethodSelection;

  @NonNull
  public final TextView tvNoWifi;

  @NonNull
  public final KNActionView tvSegmentSelection;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNone;

  /**
   * Only stores references and checks nothing, so bind must pass the views in parameter order.
   * tvMethodSelection and tvSegmentSelection share a type, as do the five TextViews, so swapping
   * two of them still compiles and binds the wrong view.
   */
  private ActivityWirelessAccessControlBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnAddDevice, @NonNull ImageView ivDevicesList,
      @NonNull KNDivider knDividerAccess, @NonNull RecyclerView rvDevices,
      @NonNull Group segmentWACData, @NonNull KNInfo tvBottomText, @NonNull TextView tvDevicesList,
      @NonNull KNActionView tvMethodSelection, @NonNull TextView tvNoWifi,
      @NonNull KNActionView tvSegmentSelection, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectNone) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.ivDevicesList = ivDevicesList;
    this.knDividerAccess = knDividerAccess;
    this.rvDevices = rvDevices;
    this.segmentWACData = segmentWACData;
    this.tvBottomText = tvBottomText;
    this.tvDevicesList = tvDevicesList;
    this.tvMethodSelection = tvMethodSelection;
    this.tvNoWifi = tvNoWifi;
    this.tvSegmentSelection = tvSegmentSelection;
    this.tvSelect = tvSelect;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNone = tvSelectNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root and attaches nothing,
    // so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root,
    // because attachToRoot is fixed at false. Attaching happens through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wireless_access_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any expected id fails here rather than
    // later in the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityWirelessAccessControlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, and only the return
    // ends it normally, so no binding is built from a partial set of views.
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.btnAddDevice;
      KNButtonView btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.ivDevicesList;
      ImageView ivDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicesList == null) {
        break missingId;
      }

      id = R.id.knDividerAccess;
      KNDivider knDividerAccess = ViewBindings.findChildViewById(rootView, id);
      if (knDividerAccess == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.segmentWACData;
      Group segmentWACData = ViewBindings.findChildViewById(rootView, id);
      if (segmentWACData == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      KNInfo tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvDevicesList;
      TextView tvDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesList == null) {
        break missingId;
      }

      id = R.id.tvMethodSelection;
      KNActionView tvMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodSelection == null) {
        break missingId;
      }

      id = R.id.tvNoWifi;
      TextView tvNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifi == null) {
        break missingId;
      }

      id = R.id.tvSegmentSelection;
      KNActionView tvSegmentSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentSelection == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectNone;
      TextView tvSelectNone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNone == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a LinearLayout
      // ends in ClassCastException instead of the missing-view message.
      return new ActivityWirelessAccessControlBinding((LinearLayout) rootView, btnAddDevice,
          ivDevicesList, knDividerAccess, rvDevices, segmentWACData, tvBottomText, tvDevicesList,
          tvMethodSelection, tvNoWifi, tvSegmentSelection, tvSelect, tvSelectAll, tvSelectNone);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName gives
    // the package:type/entry form, so a missing tvNoWifi is reported with a name ending in
    // id/tvNoWifi, and the unchecked exception propagates to the inflate caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
