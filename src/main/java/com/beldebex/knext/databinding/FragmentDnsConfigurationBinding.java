/*
 * Binds the DNS configuration screen: a ConstraintLayout root holding two KNActionView items, an
 * add-profile KNButtonView, a KNProgressBar, a LinearLayout for custom profiles, a
 * NestedScrollView and a toolbar. The inflate overloads parse fragment_dns_configuration and
 * delegate to bind, which resolves the seven children in order and builds the binding only when
 * all of them exist. The fields are public and final, so callers read the views straight from the
 * binding after inflation, and getRoot returns the view to hand to the host.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class FragmentDnsConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView knaDescription;

  @NonNull
  public final KNActionView knaSystemProfile;

  @NonNull
  public final KNButtonView knbAddProfile;

  @NonNull
  public final KNProgressBar knpbLoading;

  @NonNull
  public final LinearLayout llCustomProfiles;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDnsConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNActionView knaDescription, @NonNull KNActionView knaSystemProfile,
      @NonNull KNButtonView knbAddProfile, @NonNull KNProgressBar knpbLoading,
      @NonNull LinearLayout llCustomProfiles, @NonNull NestedScrollView nsvContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.knaDescription = knaDescription;
    this.knaSystemProfile = knaSystemProfile;
    this.knbAddProfile = knbAddProfile;
    this.knpbLoading = knpbLoading;
    this.llCustomProfiles = llCustomProfiles;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; when attachToParent is
    // true, the root is added below, and a null parent would then fail.
    View root = inflater.inflate(R.layout.fragment_dns_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnsConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes the error below name exactly the child whose lookup
    // returned null first.
    missingId: {
      id = R.id.knaDescription;
      KNActionView knaDescription = ViewBindings.findChildViewById(rootView, id);
      if (knaDescription == null) {
        break missingId;
      }

      id = R.id.knaSystemProfile;
      KNActionView knaSystemProfile = ViewBindings.findChildViewById(rootView, id);
      if (knaSystemProfile == null) {
        break missingId;
      }

      id = R.id.knbAddProfile;
      KNButtonView knbAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (knbAddProfile == null) {
        break missingId;
      }

      id = R.id.knpbLoading;
      KNProgressBar knpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (knpbLoading == null) {
        break missingId;
      }

      id = R.id.llCustomProfiles;
      LinearLayout llCustomProfiles = ViewBindings.findChildViewById(rootView, id);
      if (llCustomProfiles == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // The id name toolbar can recur across layouts, but this lookup is scoped to rootView, so
      // only a toolbar inside this inflated tree can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last; if the root has another type, it throws
      // ClassCastException even though every child was found.
      return new FragmentDnsConfigurationBinding((ConstraintLayout) rootView, knaDescription,
          knaSystemProfile, knbAddProfile, knpbLoading, llCustomProfiles, nsvContent, toolbar);
    }
    // For example, a layout without knpbLoading stops at that lookup, and the message ends in
    // package:id/knpbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
