/*
 * Turns the R.layout.fragment_vpn_sstp layout into an object with typed references to its root
 * ConstraintLayout and eleven child views, held in final fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both inflate
 * overloads end in bind. bind looks up every child by ID and calls the private constructor only
 * when all of them are found. As a result, an instance never holds a null view, and a layout that
 * lacks one of the IDs fails at bind time.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentVpnSstpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The cast in bind is what guarantees its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView avIFace;

  @NonNull
  public final KNButtonView btnManageUsers;

  @NonNull
  public final KNEditText etPoolSize;

  @NonNull
  public final KNEditText etPoolStart;

  @NonNull
  public final KNActionView llAddress;

  @NonNull
  public final KNDivider llUsers;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final KNSwitch swActive;

  @NonNull
  public final KNSwitch swMultiLogin;

  @NonNull
  public final KNSwitch swNat;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private FragmentVpnSstpBinding(@NonNull ConstraintLayout rootView, @NonNull KNActionView avIFace,
      @NonNull KNButtonView btnManageUsers, @NonNull KNEditText etPoolSize,
      @NonNull KNEditText etPoolStart, @NonNull KNActionView llAddress, @NonNull KNDivider llUsers,
      @NonNull RecyclerView rvUsers, @NonNull KNSwitch swActive, @NonNull KNSwitch swMultiLogin,
      @NonNull KNSwitch swNat, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avIFace = avIFace;
    this.btnManageUsers = btnManageUsers;
    this.etPoolSize = etPoolSize;
    this.etPoolStart = etPoolStart;
    this.llAddress = llAddress;
    this.llUsers = llUsers;
    this.rvUsers = rvUsers;
    this.swActive = swActive;
    this.swMultiLogin = swMultiLogin;
    this.swNat = swNat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSstpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    // The returned root is also left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSstpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams.
    // Attaching through the inflater would make it return the parent instead of the inflated root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_vpn_sstp, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnSstpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.avIFace;
      KNActionView avIFace = ViewBindings.findChildViewById(rootView, id);
      if (avIFace == null) {
        break missingId;
      }

      id = R.id.btnManageUsers;
      KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnManageUsers == null) {
        break missingId;
      }

      id = R.id.etPoolSize;
      KNEditText etPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (etPoolSize == null) {
        break missingId;
      }

      id = R.id.etPoolStart;
      KNEditText etPoolStart = ViewBindings.findChildViewById(rootView, id);
      if (etPoolStart == null) {
        break missingId;
      }

      id = R.id.llAddress;
      KNActionView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llUsers;
      KNDivider llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.swActive;
      KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      id = R.id.swMultiLogin;
      KNSwitch swMultiLogin = ViewBindings.findChildViewById(rootView, id);
      if (swMultiLogin == null) {
        break missingId;
      }

      id = R.id.swNat;
      KNSwitch swNat = ViewBindings.findChildViewById(rootView, id);
      if (swNat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentVpnSstpBinding((ConstraintLayout) rootView, avIFace, btnManageUsers,
          etPoolSize, etPoolStart, llAddress, llUsers, rvUsers, swActive, swMultiLogin, swNat,
          toolbar);
    }
    // id still holds the ID whose lookup failed, so only the first missing view in lookup order is
    // reported. For example, if swNat and toolbar are both absent, the loop stops at swNat. The
    // message then ends with a name of the form package:id/swNat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
