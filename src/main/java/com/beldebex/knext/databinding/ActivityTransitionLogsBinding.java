/*
 * Binds the activity_transition_logs layout, exposing a `ListView` and a `SwipeRefreshLayout` as
 * typed fields. `inflate` builds the tree from the layout resource and passes the root to `bind`.
 * `bind` resolves both children by ID and returns a holder only when both are found, otherwise
 * throwing with the name of the first missing one.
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

public final class ActivityTransitionLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLogs;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private ActivityTransitionLogsBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLogs,
      @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lvLogs = lvLogs;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params here. If `attachToParent` is true, the root is added by
    // hand and `parent` must be non-null.
    View root = inflater.inflate(R.layout.activity_transition_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. `id` then still holds that view's ID, e.g. `R.id.srlRefresh`
    // when only the refresh layout is missing.
    missingId: {
      id = R.id.lvLogs;
      ListView lvLogs = ViewBindings.findChildViewById(rootView, id);
      if (lvLogs == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Casting throws `ClassCastException` unless the bound root is a `LinearLayout`.
      return new ActivityTransitionLogsBinding((LinearLayout) rootView, lvLogs, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
