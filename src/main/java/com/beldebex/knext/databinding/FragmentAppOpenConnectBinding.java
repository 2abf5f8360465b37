/*
 * Holds typed references to the eleven child views of the fragment_app_open_connect layout under a
 * ConstraintLayout root: a toolbar, a button view, three action views, two edit fields, three
 * switches and a LinearLayout. The two inflate overloads inflate the layout and end in bind. bind
 * resolves the ids one by one and constructs the binding only when every view is present, so all
 * public fields are non-null for the object's lifetime. If a view is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentAppOpenConnectBinding implements ViewBinding {

  /**
   * Top-level view, returned by getRoot; typed as ConstraintLayout because bind casts the given
   * root to that class.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final KNButtonView btnManageUsers;

  @NonNull public final KNActionView knavSegmentAccess;

  @NonNull public final KNActionView knavServerAddress;

  @NonNull public final KNEditText knetPoolSize;

  @NonNull public final KNEditText knetPoolStart;

  @NonNull public final KNSwitch knswCamouflageMode;

  @NonNull public final KNSwitch knswMultiLogin;

  @NonNull public final KNSwitch knswNat;

  @NonNull public final KNActionView llUsers;

  @NonNull public final LinearLayout llUsersContainer;

  @NonNull public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only caller. bind reaches it only after all eleven
   * lookups succeed.
   */
  private FragmentAppOpenConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnManageUsers, @NonNull KNActionView knavSegmentAccess,
      @NonNull KNActionView knavServerAddress, @NonNull KNEditText knetPoolSize,
      @NonNull KNEditText knetPoolStart, @NonNull KNSwitch knswCamouflageMode,
      @NonNull KNSwitch knswMultiLogin, @NonNull KNSwitch knswNat, @NonNull KNActionView llUsers,
      @NonNull LinearLayout llUsersContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnManageUsers = btnManageUsers;
    this.knavSegmentAccess = knavSegmentAccess;
    this.knavServerAddress = knavServerAddress;
    this.knetPoolSize = knetPoolSize;
    this.knetPoolStart = knetPoolStart;
    this.knswCamouflageMode = knswCamouflageMode;
    this.knswMultiLogin = knswMultiLogin;
    this.knswNat = knswNat;
    this.llUsers = llUsers;
    this.llUsersContainer = llUsersContainer;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return type lets callers use the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. No layout params are built for the root, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentAppOpenConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since the root is added to it.
   */
  @NonNull
  public static FragmentAppOpenConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attaching is kept for the
    // addView below, because inflating with attach on would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_app_open_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere. That root must be a ConstraintLayout whose descendants carry
   * all eleven ids.
   */
  @NonNull
  public static FragmentAppOpenConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so with both btnManageUsers and toolbar missing, the
      // message names btnManageUsers.
      id = R.id.btnManageUsers;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches.
      KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnManageUsers == null) {
        break missingId;
      }

      id = R.id.knavSegmentAccess;
      KNActionView knavSegmentAccess = ViewBindings.findChildViewById(rootView, id);
      if (knavSegmentAccess == null) {
        break missingId;
      }

      id = R.id.knavServerAddress;
      KNActionView knavServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (knavServerAddress == null) {
        break missingId;
      }

      id = R.id.knetPoolSize;
      KNEditText knetPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (knetPoolSize == null) {
        break missingId;
      }

      id = R.id.knetPoolStart;
      KNEditText knetPoolStart = ViewBindings.findChildViewById(rootView, id);
      if (knetPoolStart == null) {
        break missingId;
      }

      id = R.id.knswCamouflageMode;
      KNSwitch knswCamouflageMode = ViewBindings.findChildViewById(rootView, id);
      if (knswCamouflageMode == null) {
        break missingId;
      }

      id = R.id.knswMultiLogin;
      KNSwitch knswMultiLogin = ViewBindings.findChildViewById(rootView, id);
      if (knswMultiLogin == null) {
        break missingId;
      }

      id = R.id.knswNat;
      KNSwitch knswNat = ViewBindings.findChildViewById(rootView, id);
      if (knswNat == null) {
        break missingId;
      }

      id = R.id.llUsers;
      // The lookup's type comes from this assignment. A view of a class other than KNActionView
      // under this id throws ClassCastException instead of taking the missing-view path.
      KNActionView llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.llUsersContainer;
      LinearLayout llUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsersContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so bind never yields a partly filled
      // binding.
      return new FragmentAppOpenConnectBinding((ConstraintLayout) rootView, btnManageUsers,
          knavSegmentAccess, knavServerAddress, knetPoolSize, knetPoolStart, knswCamouflageMode,
          knswMultiLogin, knswNat, llUsers, llUsersContainer, toolbar);
    }
    // getResourceName gives the package:type/entry name of the id that broke out of the block,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
