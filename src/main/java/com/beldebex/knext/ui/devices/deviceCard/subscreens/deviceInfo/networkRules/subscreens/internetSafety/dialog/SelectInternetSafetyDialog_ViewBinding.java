/*
 * Connects SelectInternetSafetyDialog to its layout: the title text view and the list view go into
 * the dialog's fields, and taps on the tvEdit view call the dialog's onEditClick. unbind clears
 * those fields and removes the click listener, and it may run only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class SelectInternetSafetyDialog_ViewBinding implements Unbinder {
  private SelectInternetSafetyDialog target;

  private View tvEditView;

  @UiThread
  public SelectInternetSafetyDialog_ViewBinding(final SelectInternetSafetyDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onEditClick'");
    // Kept so unbind can later detach the click listener from this view.
    tvEditView = view;
    // DebouncingOnClickListener ignores further taps until a re-enable posted to the main thread
    // has run, so a quick double tap calls onEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectInternetSafetyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
