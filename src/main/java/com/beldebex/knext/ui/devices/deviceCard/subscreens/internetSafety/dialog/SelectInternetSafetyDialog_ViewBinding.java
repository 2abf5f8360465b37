/*
 * Connects SelectInternetSafetyDialog to its inflated layout. The constructor fills the title and
 * list fields and sends tvEdit clicks to onEditClick, and unbind undoes all of it. unbind may run
 * once per binding; a second call throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SelectInternetSafetyDialog_ViewBinding implements Unbinder {
  private SelectInternetSafetyDialog target;

  private View tvEdit;

  @UiThread
  public SelectInternetSafetyDialog_ViewBinding(final SelectInternetSafetyDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or has another type, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onEditClick'");
    tvEdit = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap runs
    // onEditClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInternetSafetyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.listView = null;

    tvEdit.setOnClickListener(null);
    tvEdit = null;
  }
}
