/*
 * Ties the views of the fragment_segment_unregisted_device_policy_editor layout to typed fields.
 * inflate builds the tree and hands its root to bind, which looks up the five required children by
 * id. bind returns a binding only when all of them are present; otherwise it throws, naming the
 * first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNDivider;

public final class FragmentSegmentUnregistedDevicePolicyEditorBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the layout's top element must be a LinearLayout
   * because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPolicyConnections;

  @NonNull
  public final KNDivider policyTitle;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvCurrentPolicy;

  private FragmentSegmentUnregistedDevicePolicyEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPolicyConnections, @NonNull KNDivider policyTitle,
      @NonNull ScrollView svRoot, @NonNull Toolbar toolbar,
      @NonNull KNActionView tvCurrentPolicy) {
    this.rootView = rootView;
    this.llPolicyConnections = llPolicyConnections;
    this.policyTitle = policyTitle;
    this.svRoot = svRoot;
    this.toolbar = toolbar;
    this.tvCurrentPolicy = tvCurrentPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentUnregistedDevicePolicyEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentUnregistedDevicePolicyEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for the root's layout parameters. Passing false keeps the
    // returned view the layout root, which bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_segment_unregisted_device_policy_editor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentUnregistedDevicePolicyEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the missing view. Checks run in
    // declared order, so if both policyTitle and toolbar are absent, the message names
    // policyTitle.
    missingId: {
      id = R.id.llPolicyConnections;
      LinearLayout llPolicyConnections = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyConnections == null) {
        break missingId;
      }

      id = R.id.policyTitle;
      KNDivider policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPolicy;
      KNActionView tvCurrentPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPolicy == null) {
        break missingId;
      }

      return new FragmentSegmentUnregistedDevicePolicyEditorBinding((LinearLayout) rootView,
          llPolicyConnections, policyTitle, svRoot, toolbar, tvCurrentPolicy);
    }
    // The numeric id becomes its full resource name in the exception text, so a mismatch between
    // layout and ids shows up as soon as bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
