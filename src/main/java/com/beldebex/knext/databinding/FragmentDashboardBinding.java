/*
 * Binds the dashboard layout to typed references. bind looks up, in this order, the profile icon,
 * an inner ConstraintLayout, the network settings icon, the included progress layout, the content
 * RecyclerView and the network name text, and both inflate overloads feed a freshly inflated root
 * into it. The progress layout is held as a nested LayoutProgressBinding rather than a raw view,
 * so callers reach its children through that object. If any child is missing, binding stops with a
 * NullPointerException that names its id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivNetworkSettings;

  /**
   * Wraps the included progress layout; bind builds it from the view with id layout_progress.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvDashboardContent;

  @NonNull
  public final TextView tvNetworkName;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnProfile, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView ivNetworkSettings, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView rvDashboardContent, @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.frameLayout = frameLayout;
    this.ivNetworkSettings = ivNetworkSettings;
    this.layoutProgress = layoutProgress;
    this.rvDashboardContent = rvDashboardContent;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the dashboard root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so after a break it names the first missing
    // child, in field order.
    missingId: {
      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivNetworkSettings;
      ImageView ivNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSettings == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // This is fetched as a plain View because LayoutProgressBinding.bind takes a View; the
      // nested binding is built only after this null check passes.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view such as
      // rv_dashboard_content is missing, this binding is discarded along with the exception.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_dashboard_content;
      RecyclerView rvDashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardContent == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all six children exist; a root of another
      // type fails here with ClassCastException.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, btnProfile, frameLayout,
          ivNetworkSettings, binding_layoutProgress, rvDashboardContent, tvNetworkName);
    }
    // For example, a missing rv_dashboard_content leaves id at that value, giving a message ending
    // in package:id/rv_dashboard_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
