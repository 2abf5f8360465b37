/*
 * Wires ClientView's fields to views found by id in a source view and routes delete clicks to
 * onDeleteClick through a debouncing listener, while unbind reverses this by clearing the fields
 * and the click listener. The one-argument constructor uses the target itself as the source, and
 * unbind may run only once.
 */
package com.beldebex.knext.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ClientView_ViewBinding implements Unbinder {
  private ClientView target;

  private View view2131362101;

  @UiThread
  public ClientView_ViewBinding(ClientView target) {
    this(target, target);
  }

  @UiThread
  public ClientView_ViewBinding(final ClientView target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteClick'");
    target.delete = view;
    // The delete view is also kept in its own field so unbind can still detach its click listener
    // after target.delete is cleared.
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientView target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.name = null;
    target.delete = null;

    view2131362101.setOnClickListener(null);
    view2131362101 = null;
  }
}
