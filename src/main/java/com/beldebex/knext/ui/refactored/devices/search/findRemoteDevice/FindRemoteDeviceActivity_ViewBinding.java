/*
 * Binds the remote-device search activity: an optional cid label and a required find view whose
 * debounced taps call onFindClick. The constructor attaches the listener and keeps the find view
 * privately. unbind nulls the label field and then detaches that listener.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FindRemoteDeviceActivity_ViewBinding implements Unbinder {
  private FindRemoteDeviceActivity target;

  /**
   * The find view is not stored in any activity field, so this reference is the only way unbind
   * can reach it to remove the listener.
   */
  private View findClickView;

  public FindRemoteDeviceActivity_ViewBinding(FindRemoteDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindRemoteDeviceActivity_ViewBinding(final FindRemoteDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.cid = Utils.findOptionalViewAsType(source, R.id.cid, "field 'cid'", TextView.class);
    // This lookup is required even though cid is optional, so a layout without find makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.find, "method 'onFindClick'");
    findClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments, so the activity is not told which view was tapped.
        target.onFindClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindRemoteDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cid = null;

    // Detaching the listener drops the listener's captured reference to the activity.
    findClickView.setOnClickListener(null);
    findClickView = null;
  }
}
