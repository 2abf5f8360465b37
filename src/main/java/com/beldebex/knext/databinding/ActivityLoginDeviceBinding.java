/*
 * Holds typed references to the views of the activity_login_device layout. inflate builds the tree
 * and hands its root to bind, which looks up each required child by id in a fixed order and throws
 * an exception naming the first one absent. The view found under incToolBar is passed to
 * ToolbarBinding.bind, so that field holds a nested binding rather than a view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class ActivityLoginDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KNButtonView connect;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding, not a view: the widgets inside the toolbar are reached through this object.
   */
  @NonNull
  public final ToolbarBinding incToolBar;

  @NonNull
  public final KNEditText knetPsw;

  @NonNull
  public final KNEditText knetUserName;

  @NonNull
  public final KNInfo tvError;

  private ActivityLoginDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull KNButtonView connect, @NonNull FrameLayout flContainer,
      @NonNull ToolbarBinding incToolBar, @NonNull KNEditText knetPsw,
      @NonNull KNEditText knetUserName, @NonNull KNInfo tvError) {
    this.rootView = rootView;
    this.connect = connect;
    this.flContainer = flContainer;
    this.incToolBar = incToolBar;
    this.knetPsw = knetPsw;
    this.knetUserName = knetUserName;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that the inflater returns the layout root, not the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_login_device, parent, false);
    // A non-null parent is required when attachToParent is true; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connect;
      KNButtonView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.incToolBar;
      // Looked up as a plain View because this id sits on the included layout's root. Only after
      // the null check is it handed to ToolbarBinding.bind, which runs before knetPsw and later
      // views are looked up.
      View incToolBar = ViewBindings.findChildViewById(rootView, id);
      if (incToolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_incToolBar = ToolbarBinding.bind(incToolBar);

      id = R.id.knetPsw;
      KNEditText knetPsw = ViewBindings.findChildViewById(rootView, id);
      if (knetPsw == null) {
        break missingId;
      }

      id = R.id.knetUserName;
      KNEditText knetUserName = ViewBindings.findChildViewById(rootView, id);
      if (knetUserName == null) {
        break missingId;
      }

      id = R.id.tvError;
      KNInfo tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here, after
      // all lookups have succeeded.
      return new ActivityLoginDeviceBinding((RelativeLayout) rootView, connect, flContainer,
          binding_incToolBar, knetPsw, knetUserName, tvError);
    }
    // id still holds the failed lookup. For example, if only tvError is missing, the message names
    // the tvError resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
