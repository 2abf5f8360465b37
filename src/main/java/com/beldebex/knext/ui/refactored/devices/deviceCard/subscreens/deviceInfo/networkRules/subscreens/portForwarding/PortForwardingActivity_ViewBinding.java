/*
 * Binds the port-forwarding screen's views and its clear-all click handler onto the activity's
 * fields, and clears them again. The three layout containers and the swipe-refresh layout are
 * optional lookups that come back null when the layout lacks them, while the clear-all button must
 * exist. The button is kept in its own field so that unbind can still detach its listener after
 * nulling the activity's fields, and unbind may succeed only once per binding.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class PortForwardingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the binding as already cleared.
   */
  private PortForwardingActivity target;

  private View clearAllRulesView;

  public PortForwardingActivity_ViewBinding(PortForwardingActivity activity) {
    // All lookups happen in the constructor, so the activity's content view must be in place
    // before this runs; the decor view covers the whole window, so ids anywhere in the content are
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public PortForwardingActivity_ViewBinding(final PortForwardingActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent, so the activity has to
    // null-check these containers.
    target.llStaticContainer = Utils.findOptionalViewAsType(source, R.id.llStaticContainer, "field 'llStaticContainer'", LinearLayout.class);
    target.llUpnpContainer = Utils.findOptionalViewAsType(source, R.id.llUpnpContainer, "field 'llUpnpContainer'", LinearLayout.class);
    target.llUpnpRootContainer = Utils.findOptionalViewAsType(source, R.id.llUpnpRootContainer, "field 'llUpnpRootContainer'", LinearLayout.class);
    // A required lookup throws IllegalStateException, naming the method, when the button is
    // missing; the same view is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btnClearAllRules, "method 'onClearAllRulesClicked'");
    target.btnClearAllRules = Utils.castView(view, R.id.btnClearAllRules, "field 'btnClearAllRules'", Button.class);
    clearAllRulesView = view;
    // Rapid repeat taps are dropped, so a double tap does not run onClearAllRulesClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearAllRulesClicked();
      }
    });
    target.srlData = Utils.findOptionalViewAsType(source, R.id.srlData, "field 'srlData'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PortForwardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStaticContainer = null;
    target.llUpnpContainer = null;
    target.llUpnpRootContainer = null;
    target.btnClearAllRules = null;
    target.srlData = null;

    // Removing the listener stops the button holding a reference to the activity through the
    // anonymous class.
    clearAllRulesView.setOnClickListener(null);
    clearAllRulesView = null;
  }
}
