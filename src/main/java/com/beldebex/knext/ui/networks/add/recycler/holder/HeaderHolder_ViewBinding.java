/*
 * Connects the header row's views to the holder: it stores the name field and routes save-button
 * clicks to onSaveClick. unbind reverses both, and calling it twice throws.
 */
package com.beldebex.knext.ui.networks.add.recycler.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public class HeaderHolder_ViewBinding implements Unbinder {
  private HeaderHolder target;

  private View btnSaveView;

  @UiThread
  public HeaderHolder_ViewBinding(final HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.etNetworkName = Utils.findRequiredViewAsType(source, R.id.etNetworkName, "field 'etNetworkName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    // Kept so unbind can remove the click listener without looking the button up again.
    btnSaveView = view;
    // The debouncing listener drops clicks that come too quickly after one already handled, which
    // keeps a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNetworkName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
