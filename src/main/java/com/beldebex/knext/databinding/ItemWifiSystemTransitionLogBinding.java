/*
 * Wraps the item_wifi_system_transition_log layout in a holder exposing its LinearLayout root and
 * one nested LinearLayout, llTransitionLog, found by id in bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemWifiSystemTransitionLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTransitionLog;

  private ItemWifiSystemTransitionLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTransitionLog) {
    this.rootView = rootView;
    this.llTransitionLog = llTransitionLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiSystemTransitionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiSystemTransitionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root LinearLayout; parent only sets its layout params, and
    // attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wifi_system_transition_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiSystemTransitionLogBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup in the labeled block: a miss breaks out with id still R.id.llTransitionLog,
    // so the message ends in id/llTransitionLog.
    missingId: {
      id = R.id.llTransitionLog;
      // findChildViewById searches below the root, so llTransitionLog is a nested view, never the
      // root itself.
      LinearLayout llTransitionLog = ViewBindings.findChildViewById(rootView, id);
      if (llTransitionLog == null) {
        break missingId;
      }

      return new ItemWifiSystemTransitionLogBinding((LinearLayout) rootView, llTransitionLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
