/*
 * Binds the routing screen's four optional layout containers and its clear-all button onto the
 * activity, and clears them again. The containers may be null when the layout lacks them, but the
 * button is required, and its debounced click calls onClearAllRulesClicked. The button view is
 * also kept separately so that unbind can remove its listener after nulling the activity's fields.
 * unbind succeeds once and throws on any later call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class RoutingActivity_ViewBinding implements Unbinder {
  private RoutingActivity target;

  /**
   * Needed because target.btnClearAllRules is nulled before the listener is removed.
   */
  private View clearAllRulesView;

  public RoutingActivity_ViewBinding(RoutingActivity activity) {
    // Views are looked up immediately, so this must run after the activity's content view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  public RoutingActivity_ViewBinding(final RoutingActivity target, View source) {
    this.target = target;

    View view;
    // A null field means that container is not in the current layout, so callers must check these
    // before use.
    target.llStaticContainer = Utils.findOptionalViewAsType(source, R.id.llStaticContainer, "field 'llStaticContainer'", LinearLayout.class);
    target.llIpv4Container = Utils.findOptionalViewAsType(source, R.id.llIpv4Container, "field 'llIpv4Container'", LinearLayout.class);
    target.llIpv6Container = Utils.findOptionalViewAsType(source, R.id.llIpv6Container, "field 'llIpv6Container'", LinearLayout.class);
    target.llIpv6RootContainer = Utils.findOptionalViewAsType(source, R.id.llIpv6RootContainer, "field 'llIpv6RootContainer'", LinearLayout.class);
    // Throws IllegalStateException if btnClearAllRules is absent, unlike the container lookups
    // above.
    view = Utils.findRequiredView(source, R.id.btnClearAllRules, "method 'onClearAllRulesClicked'");
    target.btnClearAllRules = Utils.castView(view, R.id.btnClearAllRules, "field 'btnClearAllRules'", Button.class);
    clearAllRulesView = view;
    // Quick repeat taps are suppressed, so one gesture triggers one clear-all request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearAllRulesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoutingActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already-nulled clearAllRulesView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStaticContainer = null;
    target.llIpv4Container = null;
    target.llIpv6Container = null;
    target.llIpv6RootContainer = null;
    target.btnClearAllRules = null;

    clearAllRulesView.setOnClickListener(null);
    clearAllRulesView = null;
  }
}
