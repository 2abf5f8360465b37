/*
 * Binds the include-type dialog's radio group and VLAN id layout and field, and routes clicks on
 * both cancel and save to the single target.onClickListener, which must tell them apart by the
 * clicked view. The button views are kept so unbind() can detach their listeners.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class PortIncludeTypeDialogFragment_ViewBinding implements Unbinder {
  private PortIncludeTypeDialogFragment target;

  /**
   * Held only so unbind() can remove the listener set below.
   */
  private View btnCancelView;

  private View btnSaveView;

  public PortIncludeTypeDialogFragment_ViewBinding(final PortIncludeTypeDialogFragment target,
      View source) {
    this.target = target;

    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.tilVlanId = Utils.findRequiredViewAsType(source, R.id.tilVlanId, "field 'tilVlanId'", NextTextInputLayout.class);
    target.etVlanId = Utils.findRequiredViewAsType(source, R.id.etVlanId, "field 'etVlanId'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickListener'");
    btnCancelView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on cancel or save runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PortIncludeTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.tilVlanId = null;
    target.etVlanId = null;

    // Clearing the listeners drops the anonymous classes' references to the dialog, so the buttons
    // no longer keep it reachable after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
