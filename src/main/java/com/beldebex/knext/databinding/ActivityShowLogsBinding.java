/*
 * Binds the log-screen layout: bind finds a ListView and a SwipeRefreshLayout below a LinearLayout
 * root and returns them in a holder with final fields. Lookups run in order and stop at the first
 * missing view, which is reported by its resource name in a NullPointerException.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityShowLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLogs;

  @NonNull
  public final SwipeRefreshLayout srlMainLayout;

  private ActivityShowLogsBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLogs,
      @NonNull SwipeRefreshLayout srlMainLayout) {
    this.rootView = rootView;
    this.lvLogs = lvLogs;
    this.srlMainLayout = srlMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_logs, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the layout root, not the parent, as the
      // view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowLogsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that the error path after the block can name
    // whichever view was not found.
    int id;
    missingId: {
      id = R.id.lvLogs;
      ListView lvLogs = ViewBindings.findChildViewById(rootView, id);
      if (lvLogs == null) {
        // If lvLogs is absent, srlMainLayout is never searched for, and the message names lvLogs.
        break missingId;
      }

      id = R.id.srlMainLayout;
      SwipeRefreshLayout srlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMainLayout == null) {
        break missingId;
      }

      return new ActivityShowLogsBinding((LinearLayout) rootView, lvLogs, srlMainLayout);
    }
    // getResourceName gives the package:id/name form, so a missing srlMainLayout yields "Missing
    // required view with ID: " followed by its package:id/srlMainLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
