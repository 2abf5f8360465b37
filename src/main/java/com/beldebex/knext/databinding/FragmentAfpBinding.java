/*
 * Holds typed references to the twelve child views of the fragment_afp layout, which sit under a
 * ConstraintLayout root. Callers either use one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root to bind directly. bind looks up each id in turn and
 * builds the object only when every view is found, so every public field is non-null for the
 * object's whole life. If a view is missing, bind throws a NullPointerException that names that
 * view's resource.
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
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentAfpBinding implements ViewBinding {

  /**
   * Top-level view of the layout, exposed through getRoot. It is typed as ConstraintLayout because
   * bind casts the given root to that class before calling the constructor.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final KNButtonView btnManageUsers;

  @NonNull public final KNButtonView btnSharedAccess;

  @NonNull public final KNEditText knetServerName;

  @NonNull public final KNDivider llSharedAccess;

  @NonNull public final LinearLayout llSharedAccessContainer;

  @NonNull public final KNDivider llUsers;

  @NonNull public final LinearLayout llUsersContainer;

  @NonNull public final KNSwitch swActive;

  @NonNull public final KNSwitch swAnonymousAccess;

  @NonNull public final KNSwitch swAutoMount;

  @NonNull public final Toolbar toolbar;

  @NonNull public final KNInfo tvResourcesNotSelected;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after all twelve lookups succeed, so no field is ever left null.
   */
  private FragmentAfpBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnManageUsers, @NonNull KNButtonView btnSharedAccess,
      @NonNull KNEditText knetServerName, @NonNull KNDivider llSharedAccess,
      @NonNull LinearLayout llSharedAccessContainer, @NonNull KNDivider llUsers,
      @NonNull LinearLayout llUsersContainer, @NonNull KNSwitch swActive,
      @NonNull KNSwitch swAnonymousAccess, @NonNull KNSwitch swAutoMount, @NonNull Toolbar toolbar,
      @NonNull KNInfo tvResourcesNotSelected) {
    this.rootView = rootView;
    this.btnManageUsers = btnManageUsers;
    this.btnSharedAccess = btnSharedAccess;
    this.knetServerName = knetServerName;
    this.llSharedAccess = llSharedAccess;
    this.llSharedAccessContainer = llSharedAccessContainer;
    this.llUsers = llUsers;
    this.llUsersContainer = llUsersContainer;
    this.swActive = swActive;
    this.swAnonymousAccess = swAnonymousAccess;
    this.swAutoMount = swAutoMount;
    this.toolbar = toolbar;
    this.tvResourcesNotSelected = tvResourcesNotSelected;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root and attaches nothing. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAfpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below because inflating with attach set to true would return the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_afp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a fragment's existing view. That root must be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentAfpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing only the first is
      // reported: with both btnManageUsers and toolbar absent, the message names btnManageUsers.
      id = R.id.btnManageUsers;
      // findChildViewById searches the views beneath rootView, not rootView itself. It returns
      // null instead of throwing when the id is absent, which is what lets each check break out of
      // the block.
      KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnManageUsers == null) {
        break missingId;
      }

      id = R.id.btnSharedAccess;
      KNButtonView btnSharedAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSharedAccess == null) {
        break missingId;
      }

      id = R.id.knetServerName;
      KNEditText knetServerName = ViewBindings.findChildViewById(rootView, id);
      if (knetServerName == null) {
        break missingId;
      }

      id = R.id.llSharedAccess;
      KNDivider llSharedAccess = ViewBindings.findChildViewById(rootView, id);
      if (llSharedAccess == null) {
        break missingId;
      }

      id = R.id.llSharedAccessContainer;
      LinearLayout llSharedAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSharedAccessContainer == null) {
        break missingId;
      }

      id = R.id.llUsers;
      KNDivider llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.llUsersContainer;
      LinearLayout llUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsersContainer == null) {
        break missingId;
      }

      id = R.id.swActive;
      KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      id = R.id.swAnonymousAccess;
      KNSwitch swAnonymousAccess = ViewBindings.findChildViewById(rootView, id);
      if (swAnonymousAccess == null) {
        break missingId;
      }

      id = R.id.swAutoMount;
      KNSwitch swAutoMount = ViewBindings.findChildViewById(rootView, id);
      if (swAutoMount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResourcesNotSelected;
      KNInfo tvResourcesNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesNotSelected == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so bind never returns a partly filled
      // binding.
      return new FragmentAfpBinding((ConstraintLayout) rootView, btnManageUsers, btnSharedAccess,
          knetServerName, llSharedAccess, llSharedAccessContainer, llUsers, llUsersContainer,
          swActive, swAnonymousAccess, swAutoMount, toolbar, tvResourcesNotSelected);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout id
    // was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
