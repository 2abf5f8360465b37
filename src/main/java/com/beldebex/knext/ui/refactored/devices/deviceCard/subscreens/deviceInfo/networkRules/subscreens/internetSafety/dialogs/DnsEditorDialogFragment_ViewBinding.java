/*
 * Binds the address and domain inputs with their layouts, plus an interface spinner, of a
 * DnsEditorDialogFragment, and routes the cancel and save buttons to the fragment's
 * onClickListener. Every lookup is required, so the dialog layout must hold all seven ids or
 * construction throws. The five fragment fields are assigned here, while the two buttons stay in
 * this object. unbind, allowed once, nulls those fields and removes both listeners.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class DnsEditorDialogFragment_ViewBinding implements Unbinder {
  private DnsEditorDialogFragment target;

  private View btnCancel;

  private View btnSave;

  public DnsEditorDialogFragment_ViewBinding(final DnsEditorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", NextTextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextInputEditText.class);
    target.tilDomain = Utils.findRequiredViewAsType(source, R.id.tilDomain, "field 'tilDomain'", NextTextInputLayout.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", TextInputEditText.class);
    target.spIFace = Utils.findRequiredViewAsType(source, R.id.spIFace, "field 'spIFace'", Spinner.class);
    // The buttons are not fields of the fragment, since only their click method is bound, so their
    // views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickListener'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is nulled, so its fields can
    // still be cleared.
    DnsEditorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilAddress = null;
    target.etAddress = null;
    target.tilDomain = null;
    target.etDomain = null;
    target.spIFace = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
