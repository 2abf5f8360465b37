/*
 * Binds the fragment_content_filter_edit_item_custom_dns layout, whose root is a LinearLayout;
 * bind casts that root and exposes it both as llDnsProfiles and through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentContentFilterEditItemCustomDnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child found by id, so views added to llDnsProfiles become
   * children of the root.
   */
  @NonNull
  public final LinearLayout llDnsProfiles;

  private FragmentContentFilterEditItemCustomDnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDnsProfiles) {
    this.rootView = rootView;
    this.llDnsProfiles = llDnsProfiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemCustomDnsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemCustomDnsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching, if asked, happens at addView below, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_custom_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemCustomDnsBinding bind(@NonNull View rootView) {
    // Null is rejected here, since casting null to LinearLayout would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llDnsProfiles = (LinearLayout) rootView;

    return new FragmentContentFilterEditItemCustomDnsBinding((LinearLayout) rootView, llDnsProfiles);
  }
}
