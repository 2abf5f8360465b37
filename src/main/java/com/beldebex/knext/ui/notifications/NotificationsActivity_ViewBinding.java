/*
 * Connects the activity's container LinearLayout and SwipeRefreshLayout fields to views in its
 * window, and nulls both on unbind. Both lookups are required, not optional.
 */
package com.beldebex.knext.ui.notifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    // A missing R.id.llContainer throws during construction, with the field named in the message.
    // Binding then fails before srlData is assigned.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srlData, "field 'srlData'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.srlData = null;
  }
}
