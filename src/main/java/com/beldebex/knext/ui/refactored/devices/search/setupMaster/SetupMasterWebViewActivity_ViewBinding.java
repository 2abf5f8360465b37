/*
 * Stores the web view of a setup activity in its webView field on construction and clears it in
 * unbind.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

import im.delight.android.webview.AdvancedWebView;

public final class SetupMasterWebViewActivity_ViewBinding implements Unbinder {
  private SetupMasterWebViewActivity target;

  public SetupMasterWebViewActivity_ViewBinding(SetupMasterWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupMasterWebViewActivity_ViewBinding(SetupMasterWebViewActivity target, View source) {
    this.target = target;

    // Optional lookup: null when the layout lacks this id, IllegalStateException if the view is
    // not an AdvancedWebView.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    SetupMasterWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a second unbind hits the check above.
    this.target = null;

    target.webView = null;
  }
}
