/*
 * Binds the port include-type dialog's radio group and VLAN id input, and sends Cancel and Save
 * clicks to the dialog's onClickListener, which receives the clicked view. Every lookup is
 * required, so binding throws if the dialog layout lacks one of these ids. Unbind nulls the three
 * fields and detaches both button listeners, and may run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog;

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

  private View viewBtnCancel;

  private View viewBtnSave;

  public PortIncludeTypeDialogFragment_ViewBinding(final PortIncludeTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.tilVlanId = Utils.findRequiredViewAsType(source, R.id.tilVlanId, "field 'tilVlanId'", NextTextInputLayout.class);
    target.etVlanId = Utils.findRequiredViewAsType(source, R.id.etVlanId, "field 'etVlanId'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickListener'");
    // The buttons have no field on the dialog, so this stored reference is the only way unbind can
    // reach them to remove the listener.
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    PortIncludeTypeDialogFragment target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.tilVlanId = null;
    target.etVlanId = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
