/*
 * Wires NetworksListActivity's annotated views and click methods to its layout and undoes the
 * wiring in unbind. The constructor looks up the recycler and the empty placeholder as required
 * views, then puts debouncing click listeners on the add-device and help buttons. It keeps those
 * two buttons so unbind can detach their listeners. Because unbind nulls the target, a second call
 * throws.
 */
package com.beldebex.knext.ui.networks.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class NetworksListActivity_ViewBinding implements Unbinder {
  private NetworksListActivity target;

  private View view7f0a00af;

  private View view7f0a01fb;

  @UiThread
  public NetworksListActivity_ViewBinding(NetworksListActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworksListActivity_ViewBinding(final NetworksListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class throws here, and the quoted field name appears
    // in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clNoDevices = Utils.findRequiredViewAsType(source, R.id.clNoDevices, "field 'clNoDevices'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddKeenetic, "method 'addKeenetic'");
    view7f0a00af = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one press starts
    // addKeenetic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addKeenetic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibHelp, "method 'onHelpClick'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworksListActivity target = this.target;
    // The null target is what marks bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clNoDevices = null;

    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
  }
}
