/*
 * Connects the activity's webView field to the view with id R.id.webView. Binding fails if the
 * view is missing or is not an AdvancedWebView. The one-argument constructor looks the view up in
 * the window's decor view. unbind clears the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

import im.delight.android.webview.AdvancedWebView;

public class SetupMasterWebViewActivity_ViewBinding implements Unbinder {
  private SetupMasterWebViewActivity target;

  @UiThread
  public SetupMasterWebViewActivity_ViewBinding(SetupMasterWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupMasterWebViewActivity_ViewBinding(SetupMasterWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupMasterWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
