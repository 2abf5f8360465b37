/*
 * Binds the activity_firewall layout to its FrameLayout root and two required children,
 * llContainer and srlData. inflate builds the layout and calls bind, which finds llContainer and
 * then srlData. At the first one absent, bind throws with that ID's resource name, so a returned
 * binding never has a null field.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityFirewallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwipeRefreshLayout srlData;

  private ActivityFirewallBinding(@NonNull FrameLayout rootView_, @NonNull LinearLayout llContainer, @NonNull SwipeRefreshLayout srlData) {
    this.rootView_ = rootView_;
    this.llContainer = llContainer;
    this.srlData = srlData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFirewallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search starts at rootView itself and covers all its descendants; if an ID appears more
      // than once, whichever match findViewById returns first is bound.
      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.srlData;
      SwipeRefreshLayout srlData = rootView.findViewById(id);
      if (srlData == null) {
        break missingId;
      }

      return new ActivityFirewallBinding((FrameLayout) rootView, llContainer, srlData);
    }
    // id holds whichever lookup broke out, llContainer or srlData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
