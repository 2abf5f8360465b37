/*
 * Binds the activity's SwipeRefreshLayout and ListView fields from its window and clears them on
 * unbind.
 */
package com.beldebex.knext.ui.others;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class ShowLogsActivity_ViewBinding implements Unbinder {
  private ShowLogsActivity target;

  public ShowLogsActivity_ViewBinding(ShowLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowLogsActivity_ViewBinding(ShowLogsActivity target, View source) {
    this.target = target;

    // The field srlMainLayout reads the id R.id.srlShowLogsContainer. Both lookups are optional,
    // so either field ends up null when the layout lacks its id.
    target.srlMainLayout = Utils.findOptionalViewAsType(source, R.id.srlShowLogsContainer, "field 'srlMainLayout'", SwipeRefreshLayout.class);
    target.lvLogs = Utils.findOptionalViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
  }

  @Override
  public void unbind() {
    ShowLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields makes any later unbind call throw.
    this.target = null;

    target.srlMainLayout = null;
    target.lvLogs = null;
  }
}
