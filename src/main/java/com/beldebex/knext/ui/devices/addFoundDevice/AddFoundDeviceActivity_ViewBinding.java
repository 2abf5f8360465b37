/*
 * Connects the activity's two text fields and its add button to views found by id in the window,
 * and undoes every link on unbind.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class AddFoundDeviceActivity_ViewBinding implements Unbinder {
  private AddFoundDeviceActivity target;

  /**
   * The button view is kept so that unbind can remove its listener.
   */
  private View view2131296350;

  @UiThread
  public AddFoundDeviceActivity_ViewBinding(AddFoundDeviceActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoundDeviceActivity_ViewBinding(final AddFoundDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvFoundedDeviceModel = Utils.findRequiredViewAsType(source, R.id.tvFoundedDeviceModel, "field 'tvFoundedDeviceModel'", TextView.class);
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.etDeviceName, "field 'etDeviceName'", EditText.class);
    view = Utils.findRequiredView(source, com.keenetic.kn.R.id.btnAdd, "method 'onAddClick'");
    view2131296350 = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not call
    // onAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFoundDeviceActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoundedDeviceModel = null;
    target.etDeviceName = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
