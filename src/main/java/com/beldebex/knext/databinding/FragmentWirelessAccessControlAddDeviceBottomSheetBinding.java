/*
 * Binds the add-device bottom sheet layout. Both inflate overloads build the tree from its layout
 * resource and always hand the root to bind. bind finds seven required children in a fixed order
 * and passes them to a private constructor that only stores them. Callers use the public final
 * fields, such as the two KNEditText inputs and the two KNButtonView buttons, and use getRoot for
 * the LinearLayout at the top. The toolbar is held directly as a Toolbar view rather than through
 * a nested binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentWirelessAccessControlAddDeviceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnCancel;

  /**
   * Held as a plain ImageView. Its layout id is btn_close, so the id and the field name differ in
   * form.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView btnRegister;

  @NonNull
  public final KNEditText etHostname;

  @NonNull
  public final KNEditText etMac;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentWirelessAccessControlAddDeviceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnCancel, @NonNull ImageView btnClose,
      @NonNull KNButtonView btnRegister, @NonNull KNEditText etHostname,
      @NonNull KNEditText etMac, @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRegister = btnRegister;
    this.etHostname = etHostname;
    this.etMac = etMac;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWirelessAccessControlAddDeviceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWirelessAccessControlAddDeviceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent only supplies layout params, and adding is
    // left to the branch below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wireless_access_control_add_device_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWirelessAccessControlAddDeviceBottomSheetBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order listed. If both etHostname and etMac are missing, id ends as the
      // etHostname id and only that one is reported.
      id = R.id.btnCancel;
      KNButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      KNButtonView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etHostname;
      KNEditText etHostname = ViewBindings.findChildViewById(rootView, id);
      if (etHostname == null) {
        break missingId;
      }

      id = R.id.etMac;
      KNEditText etMac = ViewBindings.findChildViewById(rootView, id);
      if (etMac == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. It throws ClassCastException, not the
      // missing-view exception, if the root has another type.
      return new FragmentWirelessAccessControlAddDeviceBottomSheetBinding((LinearLayout) rootView,
          btnCancel, btnClose, btnRegister, etHostname, etMac, toolbar, tvToolBar);
    }
    // Only reached through a break, so id always holds the id of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
