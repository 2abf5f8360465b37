/*
 * Connects a NetworkFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and routes clicks on llConnections, llAddEthernet and
 * llAddNetwork to the fragment's onItemClick. unbind undoes this by nulling the view fields and
 * detaching the three listeners, and it works once per binding because it clears the stored target
 * first.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class NetworkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared,
   * and a second unbind then throws.
   */
  private NetworkFragment target;

  private View view2131296671;

  private View view2131296657;

  private View view2131296658;

  @UiThread
  public NetworkFragment_ViewBinding(final NetworkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description is used only in that error message.
    target.llInterfaces = Utils.findRequiredViewAsType(source, R.id.llInterfaces, "field 'llInterfaces'", LinearLayout.class);
    target.llEthernetList = Utils.findRequiredViewAsType(source, R.id.llEthernetList, "field 'llEthernetList'", LinearLayout.class);
    target.llNetworksList = Utils.findRequiredViewAsType(source, R.id.llNetworksList, "field 'llNetworksList'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOfflineState = Utils.findRequiredViewAsType(source, R.id.tvOfflineState, "field 'tvOfflineState'", TextView.class);
    // llConnections is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.llConnections, "field 'llConnections' and method 'onItemClick'");
    target.llConnections = Utils.castView(view, R.id.llConnections, "field 'llConnections'", LinearLayout.class);
    view2131296671 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; all three
    // listeners pass the tapped view to the same onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.pbSegment = Utils.findRequiredViewAsType(source, R.id.pbSegment, "field 'pbSegment'", ProgressBar.class);
    target.pbNetwork = Utils.findRequiredViewAsType(source, R.id.pbNetwork, "field 'pbNetwork'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.llAddEthernet, "method 'onItemClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddNetwork, "method 'onItemClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInterfaces = null;
    target.llEthernetList = null;
    target.llNetworksList = null;
    target.swipeRefreshLayout = null;
    target.tvOfflineState = null;
    target.llConnections = null;
    target.pbSegment = null;
    target.pbNetwork = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
