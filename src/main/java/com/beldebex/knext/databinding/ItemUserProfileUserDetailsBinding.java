/*
 * Wraps the item_user_profile_user_details layout in a holder exposing its ConstraintLayout root
 * and seven children: three KNActionView, three KNButtonView and one AppCompatImageView. Inflation
 * ends in bind, which resolves the children one by one in field order and either returns a fully
 * populated holder or throws naming the first id it could not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ItemUserProfileUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView btnAppTheme;

  @NonNull
  public final KNButtonView btnManageAccount;

  @NonNull
  public final KNActionView btnNotificationLanguage;

  @NonNull
  public final KNButtonView btnPrivacyPolicy;

  @NonNull
  public final KNButtonView btnTos;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final KNActionView tvUserName;

  private ItemUserProfileUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNActionView btnAppTheme, @NonNull KNButtonView btnManageAccount,
      @NonNull KNActionView btnNotificationLanguage, @NonNull KNButtonView btnPrivacyPolicy,
      @NonNull KNButtonView btnTos, @NonNull AppCompatImageView ivProfile,
      @NonNull KNActionView tvUserName) {
    this.rootView = rootView;
    this.btnAppTheme = btnAppTheme;
    this.btnManageAccount = btnManageAccount;
    this.btnNotificationLanguage = btnNotificationLanguage;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTos = btnTos;
    this.ivProfile = ivProfile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root; parent, if given, only
    // shapes its layout params, and addView below attaches it, needing parent non-null.
    View root = inflater.inflate(R.layout.item_user_profile_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: each sets id first, so any null jumps past the constructor
    // with id naming that view.
    missingId: {
      id = R.id.btnAppTheme;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      KNActionView btnAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnAppTheme == null) {
        break missingId;
      }

      id = R.id.btnManageAccount;
      KNButtonView btnManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnManageAccount == null) {
        break missingId;
      }

      id = R.id.btnNotificationLanguage;
      KNActionView btnNotificationLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationLanguage == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      KNButtonView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTos;
      KNButtonView btnTos = ViewBindings.findChildViewById(rootView, id);
      if (btnTos == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      KNActionView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException even
      // though all seven children resolved.
      return new ItemUserProfileUserDetailsBinding((ConstraintLayout) rootView, btnAppTheme,
          btnManageAccount, btnNotificationLanguage, btnPrivacyPolicy, btnTos, ivProfile,
          tvUserName);
    }
    // Example: if btnPrivacyPolicy and btnTos are both missing, the break happens at
    // btnPrivacyPolicy, so the message ends in id/btnPrivacyPolicy and btnTos is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
