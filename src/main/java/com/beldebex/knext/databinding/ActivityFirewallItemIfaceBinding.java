/*
 * Binds the activity_firewall_item_iface layout to a FrameLayout root and four required views:
 * llContainer, srlData, llRuleContainer and tvName. inflate builds the layout and passes its root
 * to bind, which looks the IDs up in that order. bind throws at the first one absent, naming it,
 * so a returned binding has every field set.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityFirewallItemIfaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwipeRefreshLayout srlData;

  @NonNull
  public final LinearLayout llRuleContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind after all four lookups succeeded, so every argument is non-null.
   */
  private ActivityFirewallItemIfaceBinding(@NonNull FrameLayout rootView_, @NonNull LinearLayout llContainer, @NonNull SwipeRefreshLayout srlData, @NonNull LinearLayout llRuleContainer, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.llContainer = llContainer;
    this.srlData = srlData;
    this.llRuleContainer = llRuleContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFirewallItemIfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallItemIfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_firewall_item_iface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallItemIfaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.llRuleContainer;
      // llRuleContainer and llContainer are distinct IDs; both are LinearLayout and both are
      // required.
      LinearLayout llRuleContainer = rootView.findViewById(id);
      if (llRuleContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      // A view with this ID that is not a TextView throws ClassCastException here rather than
      // reaching the missing-ID message.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityFirewallItemIfaceBinding((FrameLayout) rootView, llContainer, srlData, llRuleContainer, tvName);
    }
    // id is whichever of the four lookups broke out, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
