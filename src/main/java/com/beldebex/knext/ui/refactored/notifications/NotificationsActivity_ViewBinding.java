/*
 * Assigns the notifications container and the swipe-to-refresh layout of NotificationsActivity
 * from its window. Both lookups are required, so the constructor throws if the layout lacks either
 * id, and unbind nulls both fields once.
 */
package com.beldebex.knext.ui.refactored.notifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // The decor view root means the content view must already be set; otherwise the required
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    // Unlike an optional lookup, this throws IllegalStateException for a missing R.id.llContainer
    // or a wrong view type, so the field is never null after construction.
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
