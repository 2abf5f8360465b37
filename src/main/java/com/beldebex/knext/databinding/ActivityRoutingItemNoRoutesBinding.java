/*
 * Wraps the activity_routing_item_no_routes layout, whose whole content is one TextView. It has no
 * children to look up, so bind only checks and casts the root, and getRoot returns it typed as
 * TextView.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_routing_item_no_routes.xml</code>.
 */
public final class ActivityRoutingItemNoRoutesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ActivityRoutingItemNoRoutesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingItemNoRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingItemNoRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the TextView itself. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_routing_item_no_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingItemNoRoutesBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException with the message "rootView". A non-null view
    // that is not a TextView fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRoutingItemNoRoutesBinding((TextView) rootView);
  }
}
