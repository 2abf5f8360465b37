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

/**
 * The FragmentCifsBinding class is a view binding class that binds and holds all the views in the
 * "fragment_cifs" XML layout.
 */
public final class FragmentCifsBinding implements ViewBinding {
  /**
   * The root container for the views in the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once after bind has found it, so all stay non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final KNButtonView btnManageUsers;

  @NonNull
  public final KNButtonView btnSharedAccess;

  @NonNull
  public final KNEditText knetServerName;

  @NonNull
  public final KNEditText knetWorkingGroup;

  /**
   * llSharedAccess and llUsers are KNDivider views despite their prefix, while the matching
   * Container fields are the LinearLayouts.
   */
  @NonNull
  public final KNDivider llSharedAccess;

  @NonNull
  public final LinearLayout llSharedAccessContainer;

  @NonNull
  public final KNDivider llUsers;

  @NonNull
  public final LinearLayout llUsersContainer;

  @NonNull
  public final KNSwitch swActive;

  @NonNull
  public final KNSwitch swAnonymousAccess;

  @NonNull
  public final KNSwitch swAutoMount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a KNInfo despite its prefix; the lookup in bind must use the same type.
   */
  @NonNull
  public final KNInfo tvResourcesNotSelected;

  /**
   * Constructs a new FragmentCifsBinding object with the specified views.
   *
   * @param rootView The root container for the views in the layout.
   */
  private FragmentCifsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnManageUsers, @NonNull KNButtonView btnSharedAccess,
      @NonNull KNEditText knetServerName, @NonNull KNEditText knetWorkingGroup,
      @NonNull KNDivider llSharedAccess, @NonNull LinearLayout llSharedAccessContainer,
      @NonNull KNDivider llUsers, @NonNull LinearLayout llUsersContainer,
      @NonNull KNSwitch swActive, @NonNull KNSwitch swAnonymousAccess,
      @NonNull KNSwitch swAutoMount, @NonNull Toolbar toolbar,
      @NonNull KNInfo tvResourcesNotSelected) {
    // Private, so only bind constructs this, after every lookup has succeeded.
    this.rootView = rootView;
    this.btnManageUsers = btnManageUsers;
    this.btnSharedAccess = btnSharedAccess;
    this.knetServerName = knetServerName;
    this.knetWorkingGroup = knetWorkingGroup;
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
   * This method returns the root container for the views in the layout.
   *
   * @return The root container for the views in the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the layout root even when inflate attached it to a
    // parent.
    return rootView;
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return The inflated FragmentCifsBinding object.
   */
  @NonNull
  public static FragmentCifsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes, since there is nothing to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater and
   * parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent ViewGroup to attach the views to.
   * @param attachToParent A boolean value indicating whether to attach the views to the parent
   * ViewGroup.
   * @return The inflated FragmentCifsBinding object.
   */
  @NonNull
  public static FragmentCifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the layout root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_cifs, parent, false);
    // attachToParent true is valid only with a non-null parent, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the layout for the view binding to the specified view.
   *
   * @param rootView The root view of the layout.
   * @return The bound FragmentCifsBinding object.
   */
  @NonNull
  public static FragmentCifsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to the missing view.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing ID is ever
      // reported per call.
      id = R.id.btnManageUsers;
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

      id = R.id.knetWorkingGroup;
      KNEditText knetWorkingGroup = ViewBindings.findChildViewById(rootView, id);
      if (knetWorkingGroup == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // view was found.
      return new FragmentCifsBinding((ConstraintLayout) rootView, btnManageUsers, btnSharedAccess,
          knetServerName, knetWorkingGroup, llSharedAccess, llSharedAccessContainer, llUsers,
          llUsersContainer, swActive, swAnonymousAccess, swAutoMount, toolbar,
          tvResourcesNotSelected);
    }
    // Gives the full resource name of the ID that failed, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned unless all thirteen child views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
