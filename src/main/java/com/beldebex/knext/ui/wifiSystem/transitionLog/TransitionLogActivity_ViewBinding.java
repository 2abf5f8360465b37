/*
 * Binds the transition-log screen's refresh layout and log list to the activity's fields, and
 * clears them on unbind, which may be called only once.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TransitionLogActivity_ViewBinding implements Unbinder {
  private TransitionLogActivity target;

  public TransitionLogActivity_ViewBinding(TransitionLogActivity target) {
    // Searches the window's decor view, so it finds the views only after the content has been set;
    // otherwise both fields stay null.
    this(target, target.getWindow().getDecorView());
  }

  public TransitionLogActivity_ViewBinding(TransitionLogActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findOptionalViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvLogs = Utils.findOptionalViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
  }

  @Override
  public void unbind() {
    TransitionLogActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.lvLogs = null;
  }
}
